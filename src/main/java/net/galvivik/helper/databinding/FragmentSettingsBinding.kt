/*
 * Binds the settings screen: the toolbar, the download-path row with its icon and description, and
 * the theme and write-message texts. bind resolves all six with requireViewById, so a binding is
 * built only when every id exists. getRoot gives back the view it was bound to.
 */
package net.galvivik.helper.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R

class FragmentSettingsBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val llDownloadPath: View,
    val ivDownloadPath: ImageView,
    val tvDownloadPathDescription: TextView,
    val tvTheme: TextView,
    val tvWriteMessage: TextView
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = FragmentSettingsBinding(
            view, view.requireViewById(R.id.toolbar), view.requireViewById(R.id.ll_download_path),
            view.requireViewById(R.id.iv_download_path), view.requireViewById(R.id.tv_download_path_description),
            view.requireViewById(R.id.tv_theme), view.requireViewById(R.id.tv_write_message)
        )
    }
}
