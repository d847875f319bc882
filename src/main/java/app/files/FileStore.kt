package app.files

import kotlinx.coroutines.flow.MutableStateFlow

class FileStore {
  private val storedFiles = ArrayList<FileItem>()
  val files: List<FileItem> get() = storedFiles

  val itemState = MutableStateFlow<List<FileItem>>(ArrayList())

  /**
   * Replaces earlier contents and publishes them to itemState; later changes to files are not seen.
   */
  fun setFiles(files: List<FileItem>) {
    this.storedFiles.clear()
    this.storedFiles.addAll(files)
    itemState.value = ArrayList(files)
  }
}
