package net.galvivik.helper.lib.content.usecases

import app.files.BaseFlowViewModel
import content.ContentResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The contents of a page, from its body (fetched when not given); fails when it holds none. */
class ParseFromSavefromUseCase : BaseFlowViewModel<ParseFromSavefromUseCase.Params, ContentResult>() {
    data class Params(val url: String, val pageBody: String)

    override fun keyedSourceFactory(): (Params) -> Flow<ContentResult> = { params ->
        flow {
            val result = PageContents.find(params.url, params.pageBody)
            if (result is ContentResult.Empty) error("No media found")
            emit(result)
        }
    }
}
