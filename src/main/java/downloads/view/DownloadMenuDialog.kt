/*
 * Menu dialog for one download; the presenter calls the DownloadVisibilityView methods, which set
 * or hide the action button, and calls exit, which dismisses the dialog.
 */
package downloads.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import app.util.DialogScopeProvider
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.files.children.downloads.menu.DownloadsMenuPresenter
import org.koin.android.ext.android.get

/** The menu of one download: resume, pause or retry by its status, and cancel. */
class DownloadMenuDialog : MvpAppCompatDialogFragment(), DownloadVisibilityView {

    /**
     * Koin builds the presenter with parameters that DialogScopeProvider derives from this dialog.
     */
    val presenter by moxyPresenter { get<DownloadsMenuPresenter> { DialogScopeProvider.parametersFor(this) } }

    /**
     * Looked up on each access, so it works only while the view exists; requireView throws before
     * onCreateView or after the view is destroyed.
     */
    private val action get() = requireView().requireViewById<Button>(R.id.btn_download_action)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_download_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both buttons share one listener class; 0 marks the action button and 1 the cancel
        // button.
        action.setOnClickListener(DownloadMenuClickListener(this, 0))
        view.requireViewById<Button>(R.id.btn_download_cancel).setOnClickListener(DownloadMenuClickListener(this, 1))
    }

    /**
     * A null text hides the button; otherwise the button shows that text, e.g. setVisiblePause
     * shows downloads_resume.
     */
    private fun showAction(text: Int?) {
        action.isVisible = text != null
        text?.let(action::setText)
    }

    override fun exit() = dismiss()
    override fun setVisibleRunning() = showAction(R.string.downloads_pause)
    override fun setVisiblePause() = showAction(R.string.downloads_resume)
    override fun setVisibleError() = showAction(R.string.downloads_retry)
    override fun setVisiblePending() = showAction(null)
    override fun setVisiblePreparing() = showAction(null)
    override fun setVisibleConverting() = showAction(null)
}
