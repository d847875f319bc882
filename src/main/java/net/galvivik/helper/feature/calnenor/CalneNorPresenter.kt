package net.galvivik.helper.feature.calnenor

import analytics.Analytics
import android.os.Bundle
import collections.VideoCollection
import userdata.UserDataSource
import userdata.UserDataType
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import mvp.VideoCollectionsView
import calnenor.CalneNorUseCase

class CalneNorPresenter(
    private val collectionsRepository: CalneNorUseCase,
    private val settings: UserDataSource,
    private val analytics: Analytics
) : MvpPresenter<VideoCollectionsView>() {

    fun onItemClick(item: Any, payload: Bundle) {
        // Only VideoCollection items are expected here; any other type throws ClassCastException.
        val collection = item as VideoCollection
        viewState.openUrl(collection.url)
        analytics.logEvent("video_collections_click", emptyMap())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // flatMapLatest cancels the running collections flow whenever the feature flag emits
        // again, so turning it off stops updates.
        settings.provideData(UserDataType.VIDEO_COLLECTIONS)
            .flatMapLatest { enabled ->
                if (enabled) {
                    viewState.setContentVisible(true)
                    collectionsRepository.getCollections().onEach { (type, items) ->
                        // Collection type ordinal: 0 cooking, 1 for children, 2 music
                        when (type.ordinal) {
                            0 -> viewState.showCookingCollections(items)
                            1 -> viewState.showChildrenCollections(items)
                            2 -> viewState.showMusicCollections(items)
                        }
                    }
                } else {
                    // The content is hidden, and nothing is emitted while the feature is disabled.
                    viewState.setContentVisible(false)
                    flowOf()
                }
            }
            .launchIn(presenterScope)
    }
}
