/*
 * Binds the update screen: the update button, the info block, and the download block with its
 * progress bar and text. Every lookup uses requireViewById, which throws when an id is absent.
 */
package net.galvivik.helper.feature.update.databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R

class ActivityUpdateBinding(private val root: View) : ViewBinding {
    val btnUpdate: Button = root.requireViewById(R.id.btn_update)
    val pbDownloading: ProgressBar = root.requireViewById(R.id.pb_downloading)
    val tvProgress: TextView = root.requireViewById(R.id.tv_progress)
    val llInfo: View = root.requireViewById(R.id.ll_info)
    val llProgress: View = root.requireViewById(R.id.ll_progress)

    override fun getRoot() = root

    companion object {
        fun bind(view: View) = ActivityUpdateBinding(view)
    }
}
