/*
 * Shows the soft keyboard while the view holds focus and hides it otherwise. It decides from the
 * view's own hasFocus(), not the callback argument.
 */
package ui.focus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import extensions.hideKeyboard

class SoftInputFocusListener : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.hasFocus()) {
            with(v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                showSoftInput(v, InputMethodManager.SHOW_FORCED)
            }
        } else {
            v.hideKeyboard()
        }
    }

}
