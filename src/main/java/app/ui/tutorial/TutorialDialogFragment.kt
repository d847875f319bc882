/*
 * Shows the tutorial as a dimmed dialog and serves as the Moxy view for TutorialPresenter. Clicks
 * on the next and close controls go to the presenter, which moves through the steps by calling the
 * TutorialView methods here. Those methods only switch section visibility, dot tints, the clouds
 * menu item and the role of the next button. All view access goes through a lazily built binding
 * taken from requireView, so it works only once the fragment's view exists.
 */
package app.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import org.koin.android.ext.android.get
import androidx.fragment.app.Fragment
import com.example.savefromNew.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import by.kirich1409.viewbindingdelegate.viewBinding
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.MoxyKtxDelegate
import net.galvivik.helper.browser.tutorial.TutorialPresenter
import net.galvivik.helper.common.ui.MonitoringEditText
import net.galvivik.helper.databinding.DialogTutorialBinding
import net.galvivik.helper.lib.navbar.NavigationBar
import androidx.viewbinding.ViewBindings
import viewutil.ViewTint

class TutorialDialogFragment :
        MvpAppCompatDialogFragment(),
        TutorialView {

    // Presenter is stored under "<presenter class name>.presenter" and resolved from the scope
    internal val presenter: TutorialPresenter by MoxyKtxDelegate(
        mvpDelegate,
        TutorialPresenter::class.java.name + ".presenter"
    ) {
        // Factory lambda for the delegate; it resolves the presenter through Koin's get.
        get<TutorialPresenter>()
    }

    // Every view of the layout is required; the first missing one is reported by its resource name
    private val binding: DialogTutorialBinding by viewBinding { fragment: Fragment ->
        val root = fragment.requireView()

        // Searches root's descendants for the id, so a view outside this layout's tree counts as
        // missing.
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        val bottomNavigationBar = requireChild(R.id.bottom_navigation_bar) as NavigationBar
        val btnNext = requireChild(R.id.btn_next) as Button
        val clDownload = requireChild(R.id.cl_download) as ConstraintLayout
        val clFiles = requireChild(R.id.cl_files) as ConstraintLayout
        val clHome = requireChild(R.id.cl_home) as ConstraintLayout
        val clYoutube = requireChild(R.id.cl_youtube) as ConstraintLayout
        // Views from here on without a val are checked and cast but not kept, because
        // DialogTutorialBinding takes just twelve views, root included; a mismatched type still
        // throws ClassCastException.
        requireChild(R.id.et_url) as MonitoringEditText
        requireChild(R.id.fab) as FloatingActionButton
        val ivClose = requireChild(R.id.iv_close) as ImageView
        requireChild(R.id.iv_download) as ImageView
        val ivFirstDot = requireChild(R.id.iv_first_dot) as ImageView
        val ivFourthDot = requireChild(R.id.iv_fourth_dot) as ImageView
        val ivSecondDot = requireChild(R.id.iv_second_dot) as ImageView
        requireChild(R.id.iv_settings) as ImageView
        requireChild(R.id.iv_settings_yt) as ImageView
        val ivThirdDot = requireChild(R.id.iv_third_dot) as ImageView
        requireChild(R.id.tv_download_description) as TextView
        requireChild(R.id.tv_files_description) as TextView
        requireChild(R.id.tv_home_description) as TextView
        requireChild(R.id.tv_home_search_title) as TextView
        requireChild(R.id.tv_home_title_first) as TextView
        requireChild(R.id.tv_home_title_first_yt) as TextView
        requireChild(R.id.tv_home_title_second) as TextView
        requireChild(R.id.tv_home_title_second_yt) as TextView
        requireChild(R.id.tv_youtube_description) as TextView

        // The root itself must be a ConstraintLayout, or this cast throws.
        DialogTutorialBinding(
            root as ConstraintLayout,
            bottomNavigationBar,
            btnNext,
            clDownload,
            clFiles,
            clHome,
            clYoutube,
            ivClose,
            ivFirstDot,
            ivFourthDot,
            ivSecondDot,
            ivThirdDot
        )
    }

    override fun getTheme(): Int = R.style.TooltipDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // dialog is null when the fragment is not shown as a dialog, and then the dimming is
        // skipped. A dimAmount of 0.6 darkens what lies behind to 60%, and OR-ing in
        // FLAG_DIM_BEHIND keeps the existing flags.
        dialog?.window?.also { window ->
            val params = window.attributes
            params.dimAmount = 0.6f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // Only writing the params back makes the window apply them.
            window.attributes = params
        }
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return inflater.inflate(R.layout.dialog_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Marks the files item as selected, then passes the white color resource and the bar to
        // ViewTint.tint.
        binding.bottomNavigationBar.selectedItemId = R.id.navigation_files
        ViewTint.tint(android.R.color.white, binding.bottomNavigationBar)
        // Starting listener: the button reports onNextClicked until setupGotItButton replaces both
        // its label and its listener.
        binding.btnNext.setOnClickListener { presenter.onNextClicked() }
        binding.ivClose.setOnClickListener { presenter.onCloseClicked() }
    }

    // TutorialView implementation

    override fun setupGotItButton() {
        with(binding) {
            btnNext.text = resources.getText(R.string.onboarding_got_it)
            // Setting a new listener drops the onNextClicked one, so from now on clicks reach only
            // onGotItClicked.
            btnNext.setOnClickListener { presenter.onGotItClicked() }
        }
    }

    override fun close() {
        // Closes the dialog; TutorialView marks close as OneExecution, so it is not replayed on a
        // re-attached view.
        dismiss()
    }

    override fun setFourthDotVisible(visible: Boolean) {
        binding.ivFourthDot.isVisible = visible
    }

    override fun hideCloudsMenuItem() {
        // findItem gives null when the menu has no navigation_clouds item, and this line then
        // throws NullPointerException.
        binding.bottomNavigationBar.menu.findItem(R.id.navigation_clouds).isVisible = false
    }

    override fun setSectionVisibility(
        showHome: Boolean,
        showDownload: Boolean,
        showFiles: Boolean,
        showYoutube: Boolean
    ) {
        with(binding) {
            // Each section is set on its own, so several true arguments show several sections at
            // once.
            clHome.isVisible = showHome
            clDownload.isVisible = showDownload
            clFiles.isVisible = showFiles
            clYoutube.isVisible = showYoutube
        }
    }

    override fun disableDotColors() {
        // Gives all four dots the disabled color; a following white* call then highlights a single
        // dot.
        ViewTint.tint(R.color.controls_disabled, binding.ivFirstDot)
        ViewTint.tint(R.color.controls_disabled, binding.ivSecondDot)
        ViewTint.tint(R.color.controls_disabled, binding.ivThirdDot)
        ViewTint.tint(R.color.controls_disabled, binding.ivFourthDot)
    }

    override fun whiteFirstDot() {
        ViewTint.tint(android.R.color.white, binding.ivFirstDot)
    }

    override fun whiteSecondDot() {
        ViewTint.tint(android.R.color.white, binding.ivSecondDot)
    }

    override fun whiteThirdDot() {
        ViewTint.tint(android.R.color.white, binding.ivThirdDot)
    }

    override fun whiteFourthDot() {
        ViewTint.tint(android.R.color.white, binding.ivFourthDot)
    }

}
