/*
 * Shows a tooltip overlay in a dimmed dialog whose presenter decides when the tooltip appears and
 * when the dialog closes. showTooltip reveals the tooltip and makes the whole root close it on
 * tap.
 */
package ui.tooltips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.util.DialogScopeProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.tooltips.TooltipsPresenter
import net.galvivik.helper.feature.tooltips.databinding.DialogTooltipBinding
import org.koin.android.ext.android.get

class TooltipsDialogFragment : MvpAppCompatDialogFragment(), TooltipsView {

    private val binding: DialogTooltipBinding by viewBinding(DialogTooltipBinding::bind)
    /**
     * The parameters from DialogScopeProvider become the presenter's first constructor argument in
     * TooltipsModule.
     */
    private val presenter: TooltipsPresenter by moxyPresenter { get<TooltipsPresenter> { DialogScopeProvider.parametersFor(this) } }

    override fun close() {
        dismiss()
    }

    override fun showTooltip() {
        binding.clPlayerTooltip.isVisible = true
        // Any tap on the root works only after the tooltip is shown, and it asks the presenter to
        // close rather than dismissing directly.
        binding.root.setOnClickListener {
            presenter.onCloseTooltip()
        }
    }

    override fun getTheme(): Int {
        return R.style.TooltipDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let { window ->
            val params = window.attributes
            // 0.6 darkens what lies behind by 60%. OR-ing FLAG_DIM_BEHIND keeps the existing
            // flags, and without that flag the dim amount has no effect.
            params.dimAmount = 0.6f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params
        }
        return inflater.inflate(R.layout.dialog_tooltip, container, false)
    }

    companion object {
        /**
         * The tooltip id is stored only as the "tooltip_id" argument, and this class never reads
         * it itself.
         */
        fun newInstance(tooltipId: String) = TooltipsDialogFragment().apply { arguments = bundleOf("tooltip_id" to tooltipId) }
    }
}
