/*
 * Dialog that builds one single-choice row per SortType in a vertical LinearLayout. Each click
 * goes to ClickDispatcher together with the row's type, and SortPresenter replies through
 * showSortState and close.
 */
package sort

import android.os.Bundle
import app.bridge.ClickDispatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.LinearLayout
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.sort.SortPresenter
import org.koin.android.ext.android.get
import sortview.SortView

/** The sort choices; the saved one is checked, and a click saves the new one. */
class SortDialog : MvpAppCompatDialogFragment(), SortView {

    val presenter by moxyPresenter { get<SortPresenter>() }

    /**
     * The rows are read back from the root's children, so their order is the SortType.values()
     * order used in onCreateView.
     */
    private val rows get() = (requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) as CheckedTextView } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            SortType.values().forEach { type ->
                val row = inflater.inflate(android.R.layout.simple_list_item_single_choice, this, false) as CheckedTextView
                row.setText(type.title)
                row.setOnClickListener(ClickDispatcher(3, this@SortDialog, type))
                addView(row)
            }
        }

    /**
     * The row index is compared with the ordinal: for NAME (ordinal 1) only the second row is
     * checked.
     */
    override fun showSortState(type: SortType) = rows.forEachIndexed { i, row -> row.isChecked = i == type.ordinal }

    override fun close() = dismiss()
}
