package settings

import androidx.datastore.preferences.core.Preferences as d_2
import userdata.UserDataSource

// Formats the stored string set preference, or returns an empty string when it is unset.
object StringSetFormatter : (d_2) -> String {

    override fun invoke(preferences: d_2): String {
        val set = preferences[UserDataSource.stringSetKey]
        // An unset key yields an empty string, never null.
        return set?.let { it.sorted().toString() } ?: ""
    }
}
