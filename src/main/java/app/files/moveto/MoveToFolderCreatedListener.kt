/*
 * Takes the create-folder dialog's result, stores the new path on the presenter (an empty string
 * if the key is missing) and selects that folder; other request keys are ignored.
 */
package app.files.moveto

import android.os.Bundle
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

class MoveToFolderCreatedListener(
    private val fragment: FileMoveToDialogFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, args: Bundle) {

        val presenter: FileMoveToPresenter = fragment.presenter

        when (requestKey) {
            "request_key_move_to_folder_created" -> {
                presenter.createdFolder = args.getString(CreateFolderDialogFragment.RESULT_KEY_PATH).orEmpty()
                presenter.selectFolder(presenter.createdFolder)
            }
        }
    }
}
