package oh

import android.app.Activity
import android.content.DialogInterface

/** Closes the screen when the dialog's button is pressed (mode 1). */
class DialogClickListener(private val activity: Activity, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (mode == 1) activity.finish()
    }
}
