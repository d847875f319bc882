package model

import app.files.FileItem
import app.files.moveto.MoveRepository
import app.mediaobserver.FileSource
import app.util.FileUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import net.galvivik.helper.lib.downloads.service.DownloadService
import sorting.SortStateFlow
import storage.FileRegistry

/** The media lists: one MediaStore type each; documents are the other files MediaStore knows. */
class FileModel(
    private val fileSource: FileSource,
    private val fileRegistry: FileRegistry,
    private val sortStateFlow: SortStateFlow,
    private val downloadService: DownloadService,
    private val moveRepository: MoveRepository,
) {
    fun media(type: FileSource.MediaType): Flow<List<FileItem>> = fileSource.files(type)

    fun documents(): Flow<List<FileItem>> = fileSource.files(FileSource.MediaType.All).map { files ->
        files.filter { it.extension.isNotEmpty() && !FileUtils.isRemovable(it.extension) }
    }

    /** A list in the saved sort order, again whenever the sort type changes. */
    fun sorted(files: Flow<List<FileItem>>) = combine(files, sortStateFlow.observe(), SortStateFlow::sort)

    /** The downloads not done yet (queued, running, paused or failed) of the type's files. */
    fun downloads(type: FileSource.MediaType?) = downloadService.observeUnfinished().map { rows ->
        rows.filter {
            when (type) {
                FileSource.MediaType.Audio -> FileUtils.isAudio(it.extension)
                FileSource.MediaType.Images -> FileUtils.isImage(it.extension)
                FileSource.MediaType.Video -> FileUtils.isVideo(it.extension)
                else -> !FileUtils.isRemovable(it.extension)
            }
        }
    }

    /** The download folder chosen in settings (the storage root until one is chosen), again whenever it changes. */
    fun downloadFolder(): Flow<String> = moveRepository.downloadPath()

    fun isDownloaded(file: FileItem, downloadFolder: String) = file.path.startsWith("$downloadFolder/")
}
