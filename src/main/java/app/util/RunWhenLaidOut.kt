package app.util

import android.view.View
import androidx.core.view.doOnNextLayout

/** Runs now if the view is laid out, else after its next layout (posted, so a layout it asks for is not lost). */
fun View.runWhenLaidOut(action: () -> Unit) {
    if (isLaidOut && !isLayoutRequested) action() else doOnNextLayout { post(action) }
}
