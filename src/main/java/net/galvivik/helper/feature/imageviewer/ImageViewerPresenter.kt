/*
 * Holds the image viewer's state and turns it into view commands. The activity sets the paths,
 * start page and controls flag before first attach. A tap toggles the controls, and share turns
 * the path at an index into a file URI.
 */
package net.galvivik.helper.feature.imageviewer

import analytics.Analytics
import android.content.Context
import app.files.AppConfig
import app.util.FileUtils
import base.BaseViewState
import com.example.savefromNew.R
import imageviewer.ImageViewerView
import moxy.MvpPresenter
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import java.io.File

class ImageViewerPresenter(private val context: Context, private val analytics: Analytics) : MvpPresenter<ImageViewerView>() {

    @JvmField
    val images = ArrayList<String>()
    var startIndex = 0
    var controlsVisible = true

    override fun onFirstViewAttach() {
        analytics.logEvent("image_viewer_open", mapOf("count" to images.size))
        viewState.setControlsVisible(controlsVisible)
        // With no images, only progress shows and no page is chosen.
        if (images.isEmpty()) return viewState.showProgress()
        viewState.showImages(images)
        // An out-of-range start index shows an error and is then clamped: with 5 images, 7 opens
        // page 4 and -1 opens page 0.
        if (startIndex !in images.indices) viewState.showError(context.getString(R.string.image_viewer_no_image))
        viewState.showPage(startIndex.coerceIn(images.indices))
    }

    /** A tap on the image shows or hides the share and delete controls. */
    fun onImageClick() {
        controlsVisible = !controlsVisible
        viewState.setControlsVisible(controlsVisible)
    }

    /**
     * index must be a valid position in images.
     */
    fun onShareClick(index: Int) = viewState.shareFile(FileUtils.getFileUri(context, AppConfig().packageName, File(images[index])))
}

class `ImageViewerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ImageViewerViewState()
}

class ImageViewerViewState : BaseViewState<ImageViewerView>(), ImageViewerView {
    /**
     * The copy is made each time the command runs, so the view never holds the presenter's own
     * list.
     */
    override fun showImages(images: List<String>) = single("showImages") { it.showImages(ArrayList(images)) }
    override fun setControlsVisible(visible: Boolean) = single("setControlsVisible") { it.setControlsVisible(visible) }
    override fun showPage(index: Int) = once("showPage") { it.showPage(index) }
    override fun shareFile(uri: android.net.Uri) = once("shareFile") { it.shareFile(uri) }
    override fun showProgress() = once("showProgress") { it.showProgress() }
    override fun showError(message: String) = once("showError") { it.showError(message) }
}
