package settings

import androidx.datastore.preferences.core.Preferences
import userdata.UserDataSource

// Formats the stored string set preference, or returns an empty string when it is unset.
object StringSetFormatter : (Preferences) -> String {

    override fun invoke(preferences: Preferences): String {
        val set = preferences[UserDataSource.stringSetKey]
        // An unset key yields an empty string, never null.
        return set?.let { it.sorted().toString() } ?: ""
    }
}
