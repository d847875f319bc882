/*
 * Holds one file's name, path, extension, date, size and duration as a parcelable value; the
 * four-argument constructor fills size and duration with 0.
 */
package app.files

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileItem constructor(
    val name: String,
    val path: String,
    val extension: String,
    val date: Long,
    val size: Long,
    val duration: Long
) : Parcelable {

  constructor(
      name: String,
      path: String,
      extension: String,
      date: Long
  ) : this(name, path, extension, date, 0L, 0L)

}
