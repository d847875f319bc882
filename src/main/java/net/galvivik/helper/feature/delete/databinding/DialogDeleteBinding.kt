/*
 * Binds the delete dialog's root view, its file name text and its deleting progress indicator.
 */
package net.galvivik.helper.feature.delete.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R
import com.google.android.material.progressindicator.LinearProgressIndicator

class DialogDeleteBinding(
    private val rootView: View,
    val tvName: TextView,
    val piDeleting: LinearProgressIndicator
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * requireViewById throws if either id is missing from the layout, so bind fails at once
         * instead of holding nulls.
         */
        fun bind(view: View) = DialogDeleteBinding(view, view.requireViewById(R.id.tv_name), view.requireViewById(R.id.pi_deleting))
    }
}
