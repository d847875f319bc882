/*
 * Shows one page of the image viewer. It reads a URI string from its arguments, loads it into the
 * image view with Glide and forwards taps to the hosting ImageViewerActivity's presenter. Web URLs
 * are also passed to DownloadsRepository.download each time the view is created. newInstance is
 * how the argument is supplied.
 */
package imageviewer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import downloads.DownloadsRepository
import kotlinx.coroutines.flow.launchIn
import net.galvivik.helper.feature.imageviewer.ImageViewerActivity
import net.galvivik.helper.feature.imageviewer.databinding.FragmentViewPagerImagesBinding
import org.koin.android.ext.android.inject
import util.applyTransparentBackground

class ImageViewerFragment : Fragment() {

    private val binding by viewBinding(FragmentViewPagerImagesBinding::bind)

    private val repository: DownloadsRepository by inject()

    private var uri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null if the fragment was created without newInstance.
        uri = arguments?.getString(ARGUMENT_URI)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_view_pager_images, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The local copy lets the null check smart cast the mutable property.
        val uri = uri
        if (uri != null && (uri.startsWith("http://") || uri.startsWith("https://"))) {
            // The collection runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed, not when just its view is.
            repository.download(listOf(uri)).launchIn(lifecycleScope)
        }

        with(binding) {
            applyTransparentBackground(android.R.color.background_dark, imageViewImage)

            // Glide is bound to this fragment, so the load follows its lifecycle.
            Glide.with(this@ImageViewerFragment)
                .load(uri)
                .into(imageViewImage)
            // The safe cast means a tap does nothing when the host is not ImageViewerActivity.
            imageViewImage.setOnClickListener { (activity as? ImageViewerActivity)?.presenter?.onImageClick() }
        }
    }

    companion object {

        private const val ARGUMENT_URI = "argument_uri"

        /**
         * The Uri is stored as a string because the bundle holds it that way and onCreate reads it
         * back with getString.
         */
        fun newInstance(
            uri: Uri
        ) = ImageViewerFragment().apply {
            arguments = bundleOf(
                ARGUMENT_URI to uri.toString()
            )
        }
    }

}
