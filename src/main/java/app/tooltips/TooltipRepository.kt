package app.tooltips

import kotlinx.coroutines.flow.first

class TooltipRepository(private val storage: TooltipStorage) {
    /** A tooltip is shown once. */
    suspend fun shouldShow(id: String) = !storage.isShown(id).first()
}
