package net.galvivik.helper.feature.rename

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import storage.FileRegistry
import moxy.MvpPresenter
import renamefile.RenameFileView

class RenameFilePresenter constructor(
    private val context: Context,
    private val analytics: Analytics,
    private val fileRepository: FileRegistry,
    args: Bundle
) : MvpPresenter<RenameFileView>() {

    companion object {
        /**
         * Matches each run of characters other than word characters and < - _ = ( ) & # ~, so "a
         * b.c" has two matches.
         */
        private val illegalCharsRegex = Regex("[^\\w<\\-_=()&#~]+")
    }

    /**
     * A missing key throws IllegalStateException, so the presenter cannot be built without it.
     */
    private val fileName = checkNotNull(args.getString("argument_file_name")) { "Not found argument" }

    private val filePath = checkNotNull(args.getString("argument_file_path")) { "Not found argument" }

    private val requestKey = checkNotNull(args.getString("argument_request_key")) { "Not found argument" }

    /**
     * An absent position reads as 0.
     */
    private val position = args.getInt("argument_position")

    override fun onFirstViewAttach() {
        viewState.showFileName(fileName)
    }

}
