/*
 * Classifies files by lowercase extension and builds the text, icon and title shown for list rows
 * from that classification. It also tells the media scanner about deleted and moved paths. It
 * holds serialization and shared-flow helpers that do not touch files. isRemovable joins the three
 * media checks, and isSupported adds folders and PDF to them. describeFile and iconForFileType
 * pick their output through the same checks. The only state is the constant extension sets and one
 * shared empty descriptor array.
 */
package app.util

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.format.Formatter
import androidx.core.content.FileProvider
import app.files.FileItem
import com.example.savefromNew.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.descriptors.SerialDescriptor

object FileUtils {
    /**
     * The sets hold lowercase entries, and the is* checks lowercase their input first, so "MP4"
     * matches.
     */
    private val VIDEO = setOf("mp4", "m4v", "mkv", "webm", "3gp", "avi", "mov", "flv", "ts")
    private val AUDIO = setOf("mp3", "m4a", "aac", "wav", "ogg", "oga", "opus", "flac", "wma")
    private val IMAGE = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

    fun isVideo(ext: String) = ext.lowercase() in VIDEO
    fun isAudio(ext: String) = ext.lowercase() in AUDIO
    fun isImage(ext: String) = ext.lowercase() in IMAGE
    fun isPdf(ext: String) = ext.equals("pdf", ignoreCase = true)
    /**
     * Unlike the media checks, the folder marker is compared case-sensitively.
     */
    fun isFolder(ext: String) = ext == "folder"

    /** Media files, whose media-store entries go when they are deleted. */
    fun isRemovable(ext: String) = isVideo(ext) || isAudio(ext) || isImage(ext)
    fun isSupported(ext: String) = isFolder(ext) || isRemovable(ext) || isPdf(ext)

    fun getFileName(path: String) = path.substringAfterLast('/')
    /**
     * The extension is read from the file name alone, so a dot in a parent folder is ignored:
     * "dir.v1/clip.MP4" gives "MP4", and a name without a dot gives "".
     */
    fun getFileExtension(path: String) = getFileName(path).substringAfterLast('.', "")
    fun getFileUri(context: Context, authority: String, file: File): Uri = FileProvider.getUriForFile(context, authority, file)

    /** Media-scanner notices: the scanner drops the entries of gone paths and adds the new ones. */
    fun delete(file: File, context: Context) = scan(context, file.path)
    /**
     * Scanning the old path drops its stale entry, and scanning the new path adds it; a null
     * newFile scans only the old path.
     */
    fun notifyMoved(context: Context, oldPath: String, newFile: File?) = scan(context, oldPath, newFile?.path)

    /**
     * Null paths are filtered out before the scan, so callers may pass an absent destination.
     */
    private fun scan(context: Context, vararg paths: String?) =
        MediaScannerConnection.scanFile(context, paths.filterNotNull().toTypedArray(), null, null)

    val EMPTY_DESCRIPTORS = arrayOf<SerialDescriptor>()

    /**
     * Applies the same argument checks as the MutableSharedFlow factory, then passes on replay and
     * a buffer capacity clamped against Int overflow.
     */
    fun <T> mutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): MutableSharedFlow<T> {
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }
        // Example: replay 1 with extraBufferCapacity Int.MAX_VALUE overflows to a negative sum, so
        // the capacity becomes Int.MAX_VALUE and the extra buffer passed on is Int.MAX_VALUE - 1.
        val total = replay + extraBufferCapacity
        // An overflowing sum means an effectively unlimited buffer
        val bufferCapacity = if (total < 0) Int.MAX_VALUE else total
        return MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow)
    }

    /**
     * Adds the element name for every index
     * from 0 up to elementsCount - 1.
     */
    fun serialNames(descriptor: SerialDescriptor): Set<String> {
        val set = HashSet<String>(descriptor.elementsCount)
        val count = descriptor.elementsCount
        for (i in 0 until count) {
            set.add(descriptor.getElementName(i))
        }
        return set
    }

    /**
     * A null list and an empty list both return the shared EMPTY_DESCRIPTORS array, so no new
     * array is made for them.
     */
    fun compactArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> {
        val nonEmpty = if (list.isNullOrEmpty()) null else list
        return nonEmpty?.toTypedArray() ?: EMPTY_DESCRIPTORS
    }

    /**
     * Each source value is emitted first and then passed to next. When next returns a Flow, that
     * flow is collected to completion before the following source value, and its values are
     * discarded.
     */
    fun <T> chainFlow(source: Flow<T>, next: (T) -> Any?): Flow<T> = flow {
        source.collect { emit(it); (next(it) as? Flow<*>)?.collect {} }
    }

    fun countFiles(path: String): Int {
        // Only direct children are counted; a missing path or a non-directory makes listFiles
        // return null, which gives 0.
        return File(path).listFiles()?.size ?: 0
    }

    /**
     * A folder shows its child count with a label; any other file shows its date as
     * day.month.year, a dash, and its size as formatted by Formatter.
     */
    fun describeFile(fileItem: FileItem, context: Context): String {
        return if (FileUtils.isFolder(fileItem.extension)) {
            val folderItemCount = countFiles(fileItem.path)
            "$folderItemCount ${context.getString(R.string.files_folder_count)}"
        } else {
            val sdf = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val string = sdf.format(Date(fileItem.date)) + " - " + "${Formatter.formatFileSize(context, fileItem.size)}"
            string
        }
    }

    /**
     * The checks run in order and the first match wins; an unknown or empty extension gets the
     * document icon.
     */
    fun iconForFileType(fileExt: String) = when {
        FileUtils.isAudio(fileExt) -> R.drawable.ic_app_type_audio
        FileUtils.isVideo(fileExt) -> R.drawable.ic_app_type_video
        FileUtils.isImage(fileExt) -> R.drawable.ic_app_type_image
        FileUtils.isPdf(fileExt) -> R.drawable.ic_app_type_pdf
        FileUtils.isFolder(fileExt) -> R.drawable.ic_app_type_folder
        else -> R.drawable.ic_app_type_document
    }

    fun folderTitle(context: Context, path: String): String {
        // Takes the last path segment and drops a ".folder" suffix, so "/x/_photos.folder" becomes
        // "_photos".
        var fileFolder = path.substringAfterLast("/").removeSuffix(".folder")
        fileFolder = if (fileFolder.isNotEmpty()) {
            // The pattern removes non-word characters and underscores, so "_photos" leaves
            // "photos". Its first letter p is found at index 1 of the name and uppercased there,
            // giving "_Photos".
            val filteredText = Pattern.compile("[\\W_]+").matcher(fileFolder).replaceAll("");
            // The first letter or digit left after stripping symbols is uppercased in its
            // place; with none left, the first character is.
            val first = filteredText.firstOrNull() ?: fileFolder[0]
            val result = first.uppercaseChar()
            val index = fileFolder.indexOf(first)
            fileFolder.replaceRange(index, index + 1, result.toString())
        } else {
            // An empty segment, as for a path ending in '/', falls back to the files navigation
            // title.
            context.getString(R.string.navigation_files)
        }
        return fileFolder
    }

    /**
     * Throws IllegalStateException when the classifier is not a KClass.
     */
    fun kclass(type: KType): KClass<*> {
        // A generic type parameter has a KTypeParameter classifier, so it takes the throwing
        // branch.
        val classifier = type.classifier
        if (classifier !is KClass<*>) {
            throw IllegalStateException("Only KClass supported as classifier, got $classifier")
        }
        return classifier
    }

    fun serializerNotFoundMessage(kClass: KClass<*>): String {
        // A null simpleName falls back to a placeholder in the message.
        val name = kClass.simpleName
        return "Serializer for class '" + (name ?: "<local class name not available>") +
            "' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    }

    // 1 -> 2, 2 -> 3, 3 -> 4, anything else -> 1
    fun cycleNext(value: Int): Int {
        return when (value) {
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 1
        }
    }
}
