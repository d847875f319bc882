/*
 * Reads the label preference, giving an empty string when the key is unset.
 */
package app.mediaobserver

import androidx.datastore.preferences.core.Preferences

@Suppress("FunctionName")
internal val ReadLabelString: (Preferences) -> String = { it[FileSource.LABEL_KEY] ?: "" }
