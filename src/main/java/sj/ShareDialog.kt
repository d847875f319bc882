/*
 * Dialog fragment driven by SharingPresenter through the SharingView methods. The presenter first
 * sets the loading text, then the file names and title, and finally calls shareFiles with content
 * URIs. The share button does nothing itself and only forwards the click to the presenter.
 */
package sj

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import app.util.DialogScopeProvider
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.sharing.SharingPresenter
import org.koin.android.ext.android.get
import share.SharingItem
import share.SharingView

/** The share dialog: the files to send and a button that opens the system chooser. */
class ShareDialog : MvpAppCompatDialogFragment(), SharingView {

    /**
     * Koin builds SharingPresenter with the DialogScopeProvider parameters for this fragment, and
     * moxyPresenter keeps it across configuration changes.
     */
    val presenter by moxyPresenter { get<SharingPresenter> { DialogScopeProvider.parametersFor(this) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<Button>(R.id.btn_share).setOnClickListener { presenter.onShareClick() }
    }

    override fun showLoading() {
        // The view methods use requireView, so they must be called only while the fragment's view
        // exists.
        requireView().requireViewById<TextView>(R.id.tv_files).setText(R.string.files_share_loading)
    }

    override fun showItems(items: List<SharingItem>) {
        // File names are joined one per line, so an empty list leaves the text empty.
        requireView().requireViewById<TextView>(R.id.tv_files).text = items.joinToString("\n") { it.fileName }
    }

    override fun showTitle(title: String) {
        requireView().requireViewById<TextView>(R.id.tv_title).text = title
    }

    override fun shareFiles(uris: List<Uri>) {
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(send, getString(R.string.files_share)))
        // The dialog closes as soon as the chooser has been started.
        dismiss()
    }

    companion object {
        fun newInstance(requestKey: String, paths: List<String>) = ShareDialog().apply {
            // The paths are copied into an ArrayList so the bundle can store them as a list.
            arguments = bundleOf("argument_request_key" to requestKey, "argument_paths" to ArrayList(paths))
        }
    }
}
