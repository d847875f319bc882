package search

import app.files.FileItem
import filesystem.FileSystemGateway
import java.io.File

/** Files and folders under a root whose names hold the query. */
class SearchRepository(private val gateway: FileSystemGateway) {
    fun search(root: String, query: String): List<FileItem> =
        if (query.isBlank()) emptyList()
        else File(root).walkTopDown().drop(1).filter { !it.isHidden && it.name.contains(query.trim(), ignoreCase = true) }
            .map(gateway::item).toList()
}
