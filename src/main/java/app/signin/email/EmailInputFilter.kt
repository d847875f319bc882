/*
 * Filters every edit to the field, altering only insertions that contain whitespace.
 */
package app.signin.email

import android.text.InputFilter
import android.text.Spanned

/** Keeps white space out of the e-mail field. */
class EmailInputFilter : InputFilter {
    /**
     * Null keeps the insertion as typed; otherwise pasting "a b" inserts "ab".
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? =
        if (source.subSequence(start, end).any { it.isWhitespace() }) source.subSequence(start, end).filterNot { it.isWhitespace() } else null
}
