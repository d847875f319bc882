package net.galvivik.helper.lib.content.usecases

import app.files.BaseFlowViewModel
import content.ContentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/** The media that a post links to, read with the user's cookie; Empty(2) when it cannot be read. */
class GetInfoFromInstagramUseCase : BaseFlowViewModel<GetInfoFromInstagramUseCase.Params, ContentResult>() {
    data class Params(val url: String, val cookie: String)

    override fun keyedSourceFactory(): (Params) -> Flow<ContentResult> = { params ->
        flow { emit(PageContents.find(params.url, "", params.cookie)) }.catch { emit(ContentResult.Empty(2)) }
    }
}
