/*
 * Reads a folder into FileItem rows for the files lists.
 */
package filesystem

import app.files.FileItem
import java.io.File

/** A folder's entries, folders first, each by name. */
class FileSystemGateway {
    /**
     * A missing or non-folder path yields an empty list; since false sorts before true, folders
     * come first.
     */
    fun list(path: String): List<FileItem> = File(path).listFiles().orEmpty()
        .filterNot { it.isHidden }
        .sortedWith(compareBy({ !it.isDirectory }, { it.name.lowercase() }))
        .map(::item)

    fun item(file: File) = FileItem(
        file.name, file.path, if (file.isDirectory) "folder" else file.extension, file.lastModified(), file.length(), 0L,
    )
}
