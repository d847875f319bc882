/*
 * Video conversion screen built on BaseConvertFragment, using a Koin-supplied VideoPresenter
 * through Moxy. The convert button forwards clicks to that presenter. The presenter then calls
 * back to toggle progress and the button and to show speed and time. Banner visibility is passed
 * upward as a fragment result.
 */
package video.convert

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import compat.video.convert.VideoConvertPresenter
import converter.ConvertState
import media.BaseConvertFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.files.common.BaseMediaPresenter
import net.galvivik.helper.feature.files.children.video.VideoPresenter
import presenters.MediaItemPresenter
import org.koin.android.ext.android.get

class VideoConvertFragment : BaseConvertFragment() {

    override val presenter by moxyPresenter {
        get<VideoPresenter>()
    }

    override fun providePresenter(): BaseMediaPresenter = presenter

    /**
     * Each call builds a fresh VideoConvertPresenter wrapped around the given listener.
     */
    override fun createPresenter(listener: (Any?, Any?) -> Unit): MediaItemPresenter = VideoConvertPresenter(listener)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnConvert.setOnClickListener { presenter.onConvertClicked() }
    }

    override fun setBannerVisibility(visible: Boolean) {
        // The ktx setFragmentResult posts on parentFragmentManager. These key strings must match
        // what the parent listens for, or the banner change is dropped.
        setFragmentResult(
            "request_key_files_banner_visibility",
            bundleOf("bundle_key_banner_is_visible" to visible)
        )
    }

    override fun setProgressVisible(visible: Boolean) {
        // GONE also frees the layout space, unlike INVISIBLE.
        binding.llConverterProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Visibility and enabled state are set separately, so a hidden button can still be left
     * enabled.
     */
    override fun setConvertButtonState(isVisible: Boolean, isEnabled: Boolean) {
        binding.btnConvert.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.btnConvert.isEnabled = isEnabled
    }

    override fun showConvertInfo(convertData: ConvertState.ConvertData) {
        binding.tvSpeed.text = convertData.speed
        binding.tvTime.text = convertData.time
    }
}
