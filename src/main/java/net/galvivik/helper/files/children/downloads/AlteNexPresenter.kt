/*
 * Reuses the all-files browser with the download folder as its root, so going up stops there. Tab
 * position 5 hides the new-folder action, which only tab 0 shows, and is the index of the
 * downloads select-mode key.
 */
package net.galvivik.helper.files.children.downloads

import android.content.Context
import filesystem.FileSystemGateway
import ml.LayoutSettings
import model.FileModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import navigation.Navigator
import net.galvivik.helper.files.children.allfiles.BaseFilesPresenter
import net.galvivik.helper.files.common.MediaFilesViewState

/** The downloads tab: the all-files list rooted at the app's download folder. */
class AlteNexPresenter(context: Context, fileModel: FileModel, navigator: Lazy<Navigator>, layoutSettings: LayoutSettings, gateway: FileSystemGateway, downloadDir: String) :
    BaseFilesPresenter(context, fileModel, navigator, layoutSettings, gateway, downloadDir, 5)

/**
 * Gives it the shared media-files view state.
 */
class `AlteNexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MediaFilesViewState()
}
