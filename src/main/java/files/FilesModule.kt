/*
 * Koin module for the files feature, pulling in the delete module. It shares singletons for file
 * sources, file system access, search and layout settings, and declares factories for models and
 * presenters. Each presenter is built anew per request, while the four singles are shared.
 */
package files

import app.files.moveto.MoveRepository
import app.mediaobserver.FileSource
import delete.deleteModule
import filesystem.FileSystemGateway
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ml.LayoutSettings
import modules.FilesPresenterFactory
import modules.ModelFactory
import modules.SearchMenuPresenterFactory
import modules.SearchPresenterFactory
import modules.StorageModelFactory
import net.galvivik.helper.feature.files.NewFilesPresenter
import net.galvivik.helper.feature.files.children.video.VideoPresenter
import net.galvivik.helper.feature.removeduplicates.DuplicatesInDevelopmentPresenter
import net.galvivik.helper.feature.removeduplicates.RemoveDuplicatesPresenter
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import net.galvivik.helper.files.children.downloads.AlteNexPresenter
import net.galvivik.helper.files.common.BaseMediaPresenter
import org.koin.core.qualifier.named
import org.koin.dsl.module
import search.SearchRepository
import storage.StorageModel

/** The files tab: its data, its two forms, the lists behind their tabs, search and remove duplicates. */
object FilesModule {
    val module = module {
        includes(deleteModule)
        single { FileSource(get()) }
        single { FileSystemGateway() }
        single { SearchRepository(get()) }
        single { LayoutSettings(get()) }
        factory(definition = ModelFactory())
        factory(definition = StorageModelFactory())
        factory(definition = FilesPresenterFactory())
        factory(definition = SearchPresenterFactory())
        factory(definition = SearchMenuPresenterFactory())
        factory { NewFilesPresenter(get(), get(), get(), get()) }
        // inject() hands over a lazy lookup, so that dependency resolves only when first used.
        factory { VideoPresenter(get(), get(), inject(), get()) }
        // Named entries are fetched by qualifier, e.g. DocumentsFragment asks for
        // named("documents"); the media type and number differ per tab.
        factory(named("audio")) { BaseMediaPresenter(get(), get(), inject(), get(), FileSource.MediaType.Audio, 2) }
        factory(named("images")) { BaseMediaPresenter(get(), get(), inject(), get(), FileSource.MediaType.Images, 3) }
        // Documents pass null instead of a media type.
        factory(named("documents")) { BaseMediaPresenter(get(), get(), inject(), get(), null, 4) }
        // The root path is read again each time this factory runs.
        factory { BaseFilesPresenter(get(), get(), inject(), get(), get(), get<StorageModel>().rootPath()) }
        // runBlocking halts the resolving thread until downloadPath emits its first value; if that
        // flow never emits, resolution hangs.
        factory { AlteNexPresenter(get(), get(), inject(), get(), get(), runBlocking { get<MoveRepository>().downloadPath().first() }) }
        factory { RemoveDuplicatesPresenter() }
        factory { DuplicatesInDevelopmentPresenter() }
    }
}
