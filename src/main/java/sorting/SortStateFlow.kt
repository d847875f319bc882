/*
 * Reads the sort type that SortSettings saved and orders file lists by it.
 */
package sorting

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.files.FileItem
import app.util.FileUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import sort.SortType

/** The saved sort type (newest first until one is chosen), and the order it gives a list. */
class SortStateFlow(private val dataStore: DataStore<Preferences>) {

    /**
     * valueOf throws if the stored name matches no SortType, and distinctUntilChanged drops
     * repeats caused by changes to other preferences.
     */
    fun observe(): Flow<SortType> = dataStore.data
        .map { prefs -> prefs[SortSettings.KEY]?.let(SortType::valueOf) ?: SortType.DATE }
        .distinctUntilChanged()

    companion object {
        /** Folders stay first. */
        fun sort(files: List<FileItem>, type: SortType): List<FileItem> = files.sortedWith(
            compareBy<FileItem> { !FileUtils.isFolder(it.extension) }.then(
                when (type) {
                    SortType.DATE -> compareByDescending { it.date }
                    // Lowercasing makes "b" sort before "C".
                    SortType.NAME -> compareBy { it.name.lowercase() }
                    SortType.SIZE -> compareByDescending { it.size }
                }
            )
        )
    }
}
