package app.files.moveto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

class ConfirmMoveAction(
    private val presenter: FileMoveToPresenter,
    private val folderStack: ArrayDeque<String>
) : (Unit) -> Flow<Unit> {
    override fun invoke(unit: Unit): Flow<Unit> {

        // When the download path is not being changed, one Unit is still emitted so the next
        // steps run. folderStack must be non-empty.
        return if (presenter.isChangeDownloadPath) {
            presenter.moveRepository.move(folderStack.last())
        } else {
            flowOf(Unit)
        }
    }
}
