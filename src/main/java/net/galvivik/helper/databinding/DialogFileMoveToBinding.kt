/*
 * Gives the move-to dialog's toolbar, list and move-here button from one root view. bind uses
 * requireViewById, so it throws IllegalArgumentException at once if any of the three ids is
 * missing from the layout.
 */
package net.galvivik.helper.databinding

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.example.savefromNew.R

class DialogFileMoveToBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val rvMoveTo: RecyclerView,
    val btnMoveHere: Button
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = DialogFileMoveToBinding(
            view, view.requireViewById(R.id.toolbar), view.requireViewById(R.id.rv_move_to), view.requireViewById(R.id.btn_move_here)
        )
    }
}
