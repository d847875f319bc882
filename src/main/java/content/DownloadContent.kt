/*
 * Parcelable content to download: a title and files, each an address with an optional MIME type.
 */
package content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DownloadContent(val title: String, val files: List<File>) : Parcelable {
    @Parcelize
    data class File(val url: String, val mimeType: String?) : Parcelable
}
