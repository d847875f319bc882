/*
 * Shows a pager of images with share and delete controls. The paths, start index and controls flag
 * come from the intent. The presenter is filled from those extras when Moxy creates it, and it
 * then drives the screen through the view methods here. Delete opens a dialog for the current
 * page, and its result comes back under REQUEST_KEY_DELETE.
 */
package net.galvivik.helper.feature.imageviewer

import app.bridge.MultiCallbackAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import com.example.savefromNew.R
import delete.DeleteFileDialog
import imageviewer.ImageViewerPagerAdapter
import imageviewer.ImageViewerView
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.imageviewer.databinding.ActivityImageViewerBinding
import org.koin.android.ext.android.get

class ImageViewerActivity : MvpAppCompatActivity(), ImageViewerView {

    /**
     * Inflated lazily with no parent, then set as the content view in onCreate.
     */
    val binding by lazy { ActivityImageViewerBinding.bind(layoutInflater.inflate(R.layout.activity_image_viewer, null)) }

    val presenter: ImageViewerPresenter by moxyPresenter {
        // Runs only when Moxy creates the presenter. Missing extras give an empty list (so
        // progress shows), index 0 and visible controls.
        get<ImageViewerPresenter>().apply {
            images.addAll(intent.getStringArrayListExtra(EXTRA_PATHS).orEmpty())
            startIndex = intent.getIntExtra(EXTRA_INDEX, 0)
            controlsVisible = intent.getBooleanExtra(EXTRA_CONTROLS, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A deleted image leaves the pager; an emptied list shows progress.
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_DELETE, this, MultiCallbackAdapter(this, 0))
        // Shares the image on the page currently shown.
        binding.btnShare.setOnClickListener { presenter.onShareClick(binding.pager.currentItem) }
        binding.btnDelete.setOnClickListener {
            // Deletes only the current image; the dialog reports back under REQUEST_KEY_DELETE.
            DeleteFileDialog.newInstance(REQUEST_KEY_DELETE, listOf(presenter.images[binding.pager.currentItem])).show(supportFragmentManager, null)
        }
    }

    override fun showImages(images: List<String>) {
        binding.pbLoading.isVisible = false
        binding.pager.isVisible = true
        // Creates a new adapter with the given list on each call.
        binding.pager.adapter = ImageViewerPagerAdapter(this, images)
    }

    override fun setControlsVisible(visible: Boolean) {
        binding.llControls.isVisible = visible
        // The system bars follow the controls, so hiding the controls gives a full-screen view.
        WindowInsetsControllerCompat(window, binding.root).run {
            if (visible) show(WindowInsetsCompat.Type.systemBars()) else hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    /**
     * Jumps to the page without the scroll animation.
     */
    override fun showPage(index: Int) = binding.pager.setCurrentItem(index, false)

    /**
     * The read grant lets the chosen app open the content URI.
     */
    override fun shareFile(uri: Uri) = startActivity(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null)
    )

    override fun showProgress() {
        binding.pager.isVisible = false
        binding.pbLoading.isVisible = true
    }

    override fun showError(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    companion object {
        const val REQUEST_KEY_DELETE = "request_key_delete_image"
        private const val EXTRA_PATHS = "extra_paths"
        private const val EXTRA_INDEX = "extra_index"
        private const val EXTRA_CONTROLS = "extra_controls_visible"

        // paths is an ArrayList because putStringArrayListExtra requires one.
        fun newIntent(context: Context, paths: ArrayList<String>, index: Int, controlsVisible: Boolean): Intent =
            Intent(context, ImageViewerActivity::class.java)
                .putStringArrayListExtra(EXTRA_PATHS, paths)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_CONTROLS, controlsVisible)
    }
}
