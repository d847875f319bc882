/*
 * Shows the files to be shared and hands their URIs to the view when the user confirms. Paths come
 * from the argument Bundle. The URIs are built once, at construction: each path is mapped,
 * PathPredicate drops some, and UriMapper converts the rest. So the shared set can be smaller than
 * the shown list.
 */
package net.galvivik.helper.feature.sharing

import analytics.Analytics
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.example.savefromNew.R
import app.util.FileUtils
import moxy.MvpPresenter
import share.PathMapper
import share.PathPredicate
import share.SharingItem
import share.SharingView
import share.UriMapper
import storage.PathProvider
import java.io.File

class SharingPresenter(
    val context: Context,
    private val analytics: Analytics,
    val pathProvider: PathProvider,
    args: Bundle
) : MvpPresenter<SharingView>() {

    /**
     * A missing list gives an empty screen and an empty share rather than an error.
     */
    private val paths: List<String> = args.getStringArrayList("argument_paths") ?: emptyList()

    private val requestKey: String = args.getString("argument_request_key", "")

    private val uris: List<Uri> = paths.asSequence()
        .map(PathMapper)
        .filter(PathPredicate)
        .map(UriMapper(this))
        .toList()

    override fun onFirstViewAttach() {
        viewState.showLoading()

        // Items are built from the raw paths, not the filtered URIs.
        viewState.showItems(paths.map {
            SharingItem(
                fileSize = File(it).length(),
                fileName = FileUtils.getFileName(it),
                filePath = it,
                fileExtension = FileUtils.getFileExtension(it)
            )
        })

        // The path count both picks the plural form and fills it in, so 3 paths select the form
        // for 3.
        viewState.showTitle(context.resources.getQuantityString(R.plurals.app_files, paths.size, paths.size))
    }

    fun onShareClick() {
        // The logged count is the number of URIs left after filtering, which can be lower than the
        // number of paths.
        analytics.logEvent(event = "files_share", params = mapOf("count" to uris.size))
        viewState.shareFiles(uris)
    }

}
