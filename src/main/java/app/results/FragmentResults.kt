package app.results

import android.os.Bundle
import androidx.fragment.app.Fragment

object FragmentResults {

    /** requestKeys maps each key to true when the result comes from a child fragment, false when from a sibling. */
    class Listener {
        val requestKeys = mutableMapOf<String, Boolean>()
        var onResult: (String, Bundle) -> Unit = { _, _ -> }

        fun requestKey(key: String, fromChild: Boolean = true) {
            requestKeys[key] = fromChild
        }
    }

    fun fragmentListener(fragment: Fragment, block: Listener.() -> Unit) {
        val listener = Listener().apply(block)
        listener.requestKeys.forEach { (key, fromChild) ->
            val manager = if (fromChild) fragment.childFragmentManager else fragment.parentFragmentManager
            manager.setFragmentResultListener(key, fragment) { k, b -> listener.onResult(k, b) }
        }
    }
}
