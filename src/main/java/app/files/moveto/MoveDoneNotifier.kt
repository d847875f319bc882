package app.files.moveto

import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter

class MoveDoneNotifier(
    private val presenter: FileMoveToPresenter,
    private val paths: ArrayDeque<String>
) : suspend (Unit) -> Unit {

    override suspend operator fun invoke(unit: Unit) {

        // Reports the last path as the new location, then closes the dialog. paths must be
        // non-empty.
        with(presenter.viewState) {
            notifyPathMoved(paths.last())
            closeScreen()
        }
    }
}
