/*
 * Supplies a flow pairing each video collection type with its collections.
 */
package calnenor

import collections.VideoCollection
import kotlinx.coroutines.flow.Flow

interface VideoCollectionsUseCase {
    fun getCollections(): Flow<Pair<GetYtVideoCollectionsUseCase.VideoCollectionType, List<VideoCollection>>>
}
