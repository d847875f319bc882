/*
 * Shows video collections only while a user data setting is enabled, and sends each collection
 * group to the view method for its type. On first attach it collects the setting flow in the
 * presenter scope. flatMapLatest switches to the collections flow while the setting is enabled and
 * to an empty flow while it is disabled, cancelling the previous inner flow whenever the setting
 * changes. A click opens the collection's URL through the view and logs an analytics event.
 */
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
import calnenor.GetYtVideoCollectionsUseCase.VideoCollectionType
import calnenor.VideoCollectionsUseCase

class VideoCollectionsPresenter(
    private val collectionsUseCase: VideoCollectionsUseCase,
    private val userDataSource: UserDataSource,
    private val analytics: Analytics
) : MvpPresenter<VideoCollectionsView>() {

    fun onItemClick(item: Any, payload: Bundle) {
        // The cast throws if an adapter passes an item that is not a VideoCollection.
        val collection = item as VideoCollection
        viewState.openUrl(collection.url)
        analytics.logEvent("video_collections_click", emptyMap())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Run once per presenter, so a view that attaches again gets its state from Moxy's view
        // state rather than from a new subscription.
        userDataSource.provideData(UserDataType.VIDEO_COLLECTIONS)
            .flatMapLatest { enabled ->
                if (enabled) {
                    viewState.setContentVisible(true)
                    // Each emission is a pair of collection type and its items; the type picks
                    // which list and header are filled.
                    collectionsUseCase.getCollections().onEach { (type, items) ->
                        when (type) {
                            VideoCollectionType.COOKING -> viewState.showCookingCollections(items)
                            VideoCollectionType.FOR_CHILDREN -> viewState.showChildrenCollections(items)
                            VideoCollectionType.MUSIC -> viewState.showMusicCollections(items)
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
