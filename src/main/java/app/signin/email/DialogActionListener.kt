/*
 * A click listener bound to one dialog; with any mode other than 2, clicks do nothing.
 */
package app.signin.email

import android.content.DialogInterface
import android.view.View

/** Mode 2 dismisses the dialog. */
class DialogActionListener(private val dialog: DialogInterface, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 2) dialog.dismiss()
    }
}
