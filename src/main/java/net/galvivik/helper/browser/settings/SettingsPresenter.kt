/*
 * Shows the download folder in two ways: first the stored path, read once from MoveRepository,
 * then each path the picker reports back under the change request key.
 */
package net.galvivik.helper.browser.settings

import app.files.moveto.MoveRepository
import com.example.savefromNew.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import settings.SettingsView

class SettingsPresenter(private val moveRepository: MoveRepository) : MvpPresenter<SettingsView>() {

    override fun onFirstViewAttach() {
        // A result without result_key_download_path shows as an empty path.
        viewState.listenForResults(setOf("request_key_download_path_changed")) { _, result ->
            viewState.showDownloadPath(R.drawable.ic_fileops_folder, result.getString("result_key_download_path").orEmpty())
        }
        presenterScope.launch {
            // first() takes only the current value; later changes reach the screen through the
            // result listener instead.
            viewState.showDownloadPath(R.drawable.ic_fileops_folder, moveRepository.downloadPath().first())
        }
    }

    fun onBackClick() = viewState.goBack()

    fun onDownloadPathClick() = viewState.showPickerDialog()

    fun onThemeClick() = viewState.showChoiceDialog()

    fun onSupportClick() = viewState.openSupport()
}
