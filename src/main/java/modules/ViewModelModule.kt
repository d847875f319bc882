/*
 * Gathers the file-operation, clouds, image viewer, PDF, player and browser-screen modules, and
 * declares MainViewModel, so Koin builds one per ViewModel owner.
 */
package modules

import app.files.FileOperationsModule
import app.files.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelModule {
    val module: Module = module {
        includes(FileOperationsModule.module)
        includes(app.clouds.CloudsModule.module, imageviewer.ImageViewerModule.module, app.pdf.PdfModule.pdfModule, net.galvivik.helper.feature.player.PlayerModule.module)
        viewModel { MainViewModel() }
        includes(BrowserScreensModule.module)
    }
}
