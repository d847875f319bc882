/*
 * Registers Koin bindings for the file-operation features. MoveRepository, PathProvider and both
 * sort classes are single, so one instance is shared. The presenters are factories, so each
 * request builds a fresh one. Koin resolves each get() by parameter type, so a constructor change
 * needs its get() count changed to match.
 */
package app.files

import app.files.moveto.MoveRepository
import net.galvivik.helper.browser.settings.SettingsPresenter
import net.galvivik.helper.feature.files.children.downloads.menu.DownloadsMenuPresenter
import net.galvivik.helper.feature.rename.RenameFilePresenter
import net.galvivik.helper.feature.sort.SortPresenter
import net.galvivik.helper.feature.sharing.SharingPresenter
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter
import org.koin.core.module.Module
import org.koin.dsl.module
import sorting.SortSettings
import sorting.SortStateFlow
import storage.PathProvider

/** Move, delete, rename, share, sort, settings and the download menu. */
object FileOperationsModule {
    val module: Module = module {
        // Neither the preferences DataStore nor the FileRegistry is bound here, so some other
        // loaded module must supply both.
        single { MoveRepository(get(), get()) }
        single { PathProvider(get()) }
        single { SortSettings(get()) }
        single { SortStateFlow(get()) }
        factory { SortPresenter(get(), get(), get()) }
        factory { FileMoveToPresenter(get(), get(), get()) }
        factory { RenameFilePresenter(get(), get(), get(), get()) }
        factory { SharingPresenter(get(), get(), get(), get()) }
        factory { SettingsPresenter(get()) }
        factory { DownloadsMenuPresenter(get(), get()) }
    }
}
