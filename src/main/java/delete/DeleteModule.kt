/*
 * Koin definitions for the delete feature. Each request builds a new presenter or use case.
 */
package delete

import app.files.FileStore
import storage.FileRegistry
import net.galvivik.helper.feature.delete.DeleteFilePresenter
import org.koin.dsl.module

val deleteModule = module {
    factory {
        // The arguments are three injected values, then the FileStore and the DeleteFilesUseCase.
        DeleteFilePresenter(
            get(),
            get(),
            get(),
            get<FileStore>(),
            get<DeleteFilesUseCase>(),
        )
    }

    factory { DeleteFilesUseCase(get(), get<FileRegistry>()) }
}
