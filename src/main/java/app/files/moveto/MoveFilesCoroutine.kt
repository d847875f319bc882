/*
 * Moves each path in presenter.pendingPaths into the folder at the top of folderStack by renaming
 * it, reports each file to FileUtils.notifyMoved and emits one Unit after the loop. For example,
 * /a/x.mp4 with /b on top of the stack is renamed to /b/x.mp4.
 */
package app.files.moveto

import app.util.FileUtils
import kotlinx.coroutines.flow.FlowCollector
import net.galvivik.helper.files.children.allfiles.moveto.FileMoveToPresenter
import java.io.File

class MoveFilesCoroutine(
    private val presenter: FileMoveToPresenter,
    private val folderStack: ArrayDeque<String>,
    private var targetFile: File?
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Unit>) {

        presenter.pendingPaths.forEach { path ->
            val file = File(path)
            // With an empty stack, targetFile keeps the constructor value or the value from the
            // previous file.
            if (folderStack.isNotEmpty()) {
                targetFile = File(folderStack.last(), file.name)
            }
            // A refused rename, a security or a null error on one file shows an error, and the loop
            // goes on with the rest.
            try {
                // notifyMoved is still called after a refused rename.
                if (!file.renameTo(targetFile)) presenter.viewState.showMoveError()
                FileUtils.notifyMoved(
                    presenter.context,
                    file.path,
                    targetFile
                )
            } catch (e: SecurityException) {
                presenter.viewState.showMoveError()
            } catch (e: NullPointerException) {
                presenter.viewState.showMoveError()
            }
        }
        // Emitted once, even if every file failed.
        collector.emit(Unit)
    }
}
