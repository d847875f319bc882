package app.util

import android.view.View
import androidx.core.view.doOnNextLayout

/**
 * Runs after the view's next layout, which it asks for, posted (so a layout it asks for is not lost). Every call
 * waits for a layout, so the actions run in call order: a later list never lands before an earlier one.
 */
fun View.runWhenLaidOut(action: () -> Unit) {
    doOnNextLayout { post(action) }
    requestLayout()
}
