/*
 * Plain data for one shareable file: its size, name, path and extension.
 */
package share

data class SharingItem(val fileSize: Long, val fileName: String, val filePath: String, val fileExtension: String)
