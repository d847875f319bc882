/*
 * Koin module for the image viewer; both are factories, so each injection builds a new
 * ImageViewerPresenter or DownloadsRepository with arguments resolved from the graph.
 */
package imageviewer

import downloads.DownloadsRepository
import net.galvivik.helper.feature.imageviewer.ImageViewerPresenter
import org.koin.dsl.module

object ImageViewerModule {

    val module = module {

        factory { ImageViewerPresenter(get(), get()) }

        factory { DownloadsRepository(get()) }

    }
}
