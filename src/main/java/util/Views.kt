/*
 * Small view helpers: hide the soft keyboard for a view's window, and read a colour resource
 * through ContextCompat.
 */
package util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun Context.getColorCompat(id: Int) = ContextCompat.getColor(this, id)
