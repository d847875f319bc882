package net.galvivik.helper.lib.content.usecases

import app.files.BaseFlowViewModel
import content.ContentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** The media that a video page links to; Empty(2) when it cannot be read. */
class GetInfoFromYoutubeUseCase : BaseFlowViewModel<String, ContentResult>() {
    override fun keyedSourceFactory(): (String) -> Flow<ContentResult> = { url ->
        flow { emit(PageContents.find(url, "")) }.catch { emit(ContentResult.Empty(2)) }
    }
}
