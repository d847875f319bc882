package delete

import android.content.Context
import app.files.BaseFlowViewModel
import storage.FileRegistry
import app.util.FileUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.io.IOException

class DeleteFilesUseCase(
    private val context: Context,
    private val fileRegistry: FileRegistry,
) : BaseFlowViewModel<List<String>, Boolean>() {

    override fun keyedSourceFactory(): (List<String>) -> Flow<Boolean> = { files ->
        flow {
            // An empty list deletes nothing and reports failure.
            if (files.isEmpty()) return@flow emit(false)

            delay(200L)
            files.forEach {
                val file = File(it)
                // Fallback order: recursive delete, then the canonical path, then the app-private
                // file itself when the file lies in the app's own files folder.
                if (!file.deleteRecursively()) {
                    try {
                        file.canonicalFile.delete()
                    } catch (e: IOException) {
                        // falls through to the app-private storage fallback below
                    }
                    if (file.exists() && file.absoluteFile.parentFile == context.applicationContext.filesDir) {
                        context.applicationContext.deleteFile(file.name)
                    }
                }

                // Runs even when the earlier steps failed.
                if (FileUtils.isRemovable(file.extension)) {
                    FileUtils.delete(file, context)
                    fileRegistry.add(file.path)
                }
            }
            // Reports false if some file could not be removed.
            emit(files.none { File(it).exists() })
        }
    }
}
