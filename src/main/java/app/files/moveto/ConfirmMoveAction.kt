package app.files.moveto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

class ConfirmMoveAction(
    private val presenter: FileMoveToPresenter,
    private val paths: ArrayDeque<String>
) : (Unit) -> Flow<Unit> {
    override fun invoke(unit: Unit): Flow<Unit> {

        // When moving is not allowed, one Unit is still emitted so the next steps run. paths must
        // be non-empty.
        return if (presenter.isMoveAllowed) {
            presenter.moveRepository.move(paths.last())
        } else {
            flowOf(Unit)
        }
    }
}
