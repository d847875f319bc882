package links

import android.content.Intent
import android.net.Uri

/** A link with a scheme opens as a view intent; anything else resolves to nothing. */
class IntentResolver {
    fun resolve(link: String): Intent? =
        Uri.parse(link).takeIf { it.scheme != null }?.let { Intent(Intent.ACTION_VIEW, it) }
}
