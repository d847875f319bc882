package calnenor

import collections.VideoCollection
import kotlinx.coroutines.flow.Flow

interface CalneNorUseCase {
    fun getCollections(): Flow<Pair<GetYtCalneNorUseCase.VideoCollectionType, List<VideoCollection>>>
}
