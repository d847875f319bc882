package net.galvivik.helper.browser.home

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.example.savefromNew.R

/** The browser's download button: waits while a page is parsed, then is on when it holds media. */
class DownloadButton(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    enum class State(val text: Int) { LOADING(R.string.browser_loading), DISABLE(R.string.browser_no_media), ENABLE(R.string.browser_download) }

    var state = State.DISABLE
        set(value) {
            field = value
            isEnabled = value == State.ENABLE
            setText(value.text)
        }
}
