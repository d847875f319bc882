/*
 * Shows three lists of video collections (cooking, for children and music) and passes item clicks
 * to the presenter. onViewCreated makes one adapter per list, each wired to the presenter's
 * onItemClick, and attaches them to the lists in the layout. The presenter then calls the show
 * methods through the view interface, and each reveals its header and gives the items to the
 * matching adapter. URLs are not opened here but sent as an event through the view model shared
 * with the activity.
 */
package net.galvivik.helper.feature.calnenor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import collections.VideoCollection
import collections.VideoCollectionsAdapter
import com.example.savefromNew.R
import event.OpenUrlEvent
import app.files.MainViewModel
import moxy.ktx.moxyPresenter
import mvp.VideoCollectionsView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CalneNorFragment : BaseFragment(R.layout.fragment_video_collections),
    VideoCollectionsView {

    private val binding by viewBinding(BindingFactory())

    private val presenter by moxyPresenter { get<VideoCollectionsPresenter>() }

    /**
     * Scoped to the activity, so events sent here reach whatever observes that activity's model.
     */
    private val viewModel by activityViewModel<MainViewModel>()

    /**
     * Adapters stay null until onViewCreated; the safe calls in the show methods drop items that
     * arrive before then.
     */
    private var cookingAdapter: VideoCollectionsAdapter? = null
    private var childrenAdapter: VideoCollectionsAdapter? = null
    private var musicAdapter: VideoCollectionsAdapter? = null

    override fun showCookingCollections(items: List<VideoCollection>) {
        binding.tvHeaderCooking.isVisible = true
        cookingAdapter?.submit(items)
        // The whole list is rebound after the new items are given to the adapter.
        cookingAdapter?.notifyDataSetChanged()
    }

    override fun showChildrenCollections(items: List<VideoCollection>) {
        binding.tvHeaderForChildren.isVisible = true
        childrenAdapter?.submit(items)
        childrenAdapter?.notifyDataSetChanged()
    }

    override fun showMusicCollections(items: List<VideoCollection>) {
        binding.tvHeaderMusic.isVisible = true
        musicAdapter?.submit(items)
        musicAdapter?.notifyDataSetChanged()
    }

    override fun openUrl(url: String) {
        viewModel.sendEvent(OpenUrlEvent(url))
    }

    override fun setContentVisible(visible: Boolean) {
        // Hides or shows the whole layout root, headers included, as the feature setting switches.
        binding.root.isVisible = visible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cookingAdapter = VideoCollectionsAdapter(presenter::onItemClick)
        childrenAdapter = VideoCollectionsAdapter(presenter::onItemClick)
        musicAdapter = VideoCollectionsAdapter(presenter::onItemClick)

        with(binding) {
            rvCookingCollection.adapter = cookingAdapter
            rvForChildrenCollection.adapter = childrenAdapter
            rvMusicCollection.adapter = musicAdapter
        }
    }
}
