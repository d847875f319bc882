/*
 * Sends a click to the move-to presenter: viewId 0 means move here, any other value means back.
 */
package app.files.moveto

import android.view.View

class ViewClickListener(
    private val fragment: FileMoveToDialogFragment,
    private val viewId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (viewId == 0) fragment.presenter.onMoveHereClick() else fragment.presenter.onBackClick()
    }
}
