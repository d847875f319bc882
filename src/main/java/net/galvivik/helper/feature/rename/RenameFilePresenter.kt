/*
 * Renames a file on disk to a name the user types. The old name, path, request key and position
 * come from the argument Bundle. The name is checked and the file renamed in one condition. On
 * success FileUtils is told of the move, an analytics event is logged, and the new path is added
 * to FileRegistry before the result goes back to the view.
 */
package net.galvivik.helper.feature.rename

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import app.util.FileUtils
import kotlinx.coroutines.launch
import storage.FileRegistry
import moxy.MvpPresenter
import moxy.presenterScope
import java.io.File
import renamefile.RenameFileView

class RenameFilePresenter(
    private val context: Context,
    private val analytics: Analytics,
    private val fileRegistry: FileRegistry,
    args: Bundle
) : MvpPresenter<RenameFileView>() {

    companion object {
        /**
         * Matches any run of characters that are not word characters or < - _ = ( ) & # ~. A name
         * such as "a b" fails because of the space, and "a.b" fails because a dot is not allowed
         * in the typed name.
         */
        private val illegalCharsRegex = Regex("[^\\w<\\-_=()&#~]+")
    }

    /**
     * The three string arguments are required, and construction throws IllegalStateException if
     * any is missing.
     */
    private val fileName = checkNotNull(args.getString("argument_file_name")) { "Not found argument" }

    private val filePath = checkNotNull(args.getString("argument_file_path")) { "Not found argument" }

    private val requestKey = checkNotNull(args.getString("argument_request_key")) { "Not found argument" }

    /**
     * Defaults to 0 when absent and is passed back unchanged with the result.
     */
    private val position = args.getInt("argument_position")

    override fun onFirstViewAttach() {
        viewState.showFileName(fileName)
    }

    fun onRenameClick(name: String) {
        val file = File(filePath)
        // Keeps the old extension and drops empty parts: typing "b" for "/x/a.txt" gives
        // "/x/b.txt", and for "/x/a" it gives "/x/b" with no trailing dot.
        val target = File(file.parent, listOf(name, file.extension).filter { it.isNotEmpty() }.joinToString("."))
        // The checks short-circuit in order, so renameTo runs only once the name is non-empty,
        // allowed and not taken. Every failure, including renameTo returning false, shows the same
        // error.
        if (name.isEmpty() || illegalCharsRegex.containsMatchIn(name) || target.exists() || !file.renameTo(target)) {
            return viewState.showNameError()
        }
        FileUtils.notifyMoved(context, filePath, target)
        analytics.logEvent(event = "files_rename", params = mapOf("file_format" to target.extension))
        // Adding to the registry suspends, so it runs in presenterScope, and the view gets the
        // result only after the new path is added.
        presenterScope.launch {
            fileRegistry.add(target.path)
            viewState.sendRenamedResult(requestKey, position, target.path)
        }
    }

}
