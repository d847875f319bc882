package app.files

import kotlinx.coroutines.flow.MutableStateFlow

class FileStore {
  private val books = ArrayList<FileItem>()
  val files: List<FileItem> get() = books

  val itemState = MutableStateFlow<List<FileItem>>(ArrayList())

  /**
   * Replaces earlier contents and publishes them to itemState; later changes to files are not seen.
   */
  fun setFiles(files: List<FileItem>) {
    this.books.clear()
    this.books.addAll(files)
    itemState.value = ArrayList(files)
  }
}
