package app.util

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object FileUtils {
    private val VIDEO = setOf("mp4", "m4v", "mkv", "webm", "3gp", "avi", "mov", "flv", "ts")
    private val AUDIO = setOf("mp3", "m4a", "aac", "wav", "ogg", "oga", "opus", "flac", "wma")
    private val IMAGE = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

    fun isVideo(ext: String) = ext.lowercase() in VIDEO
    fun isAudio(ext: String) = ext.lowercase() in AUDIO
    fun isImage(ext: String) = ext.lowercase() in IMAGE
    fun isPdf(ext: String) = ext.equals("pdf", ignoreCase = true)
    fun isFolder(ext: String) = ext == "folder"

    /** Media files, whose media-store entries go when they are deleted. */
    fun isRemovable(ext: String) = isVideo(ext) || isAudio(ext) || isImage(ext)
    fun isSupported(ext: String) = isFolder(ext) || isRemovable(ext) || isPdf(ext)

    fun getFileName(path: String) = path.substringAfterLast('/')
    fun getFileExtension(path: String) = getFileName(path).substringAfterLast('.', "")
    fun getFileUri(context: Context, authority: String, file: File): Uri = FileProvider.getUriForFile(context, authority, file)

    /** Media-scanner notices: the scanner drops the entries of gone paths and adds the new ones. */
    fun delete(file: File, context: Context) = scan(context, file.path)
    fun notifyMoved(context: Context, oldPath: String, newFile: File?) = scan(context, oldPath, newFile?.path)

    private fun scan(context: Context, vararg paths: String?) =
        MediaScannerConnection.scanFile(context, paths.filterNotNull().toTypedArray(), null, null)
}
