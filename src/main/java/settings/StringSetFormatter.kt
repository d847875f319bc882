package settings

import util.collections.s_2
import u0.d_2
import userdata.UserDataSource

// Formats the stored string set preference, or returns an empty string when it is unset.
object StringSetFormatter : (d_2) -> String {

    override fun invoke(preferences: d_2): String {
        val set = preferences.b(UserDataSource.stringSetKey)
        // An unset key yields an empty string, never null.
        return set?.let { s_2.e0(it).toString() } ?: ""
    }
}
