package app.tooltips

import userdata.UserDataSource

/** Keeps which tooltips were shown, among the user's seen one-time screens. */
class TooltipStorage(private val userData: UserDataSource) {
    fun isShown(id: String) = userData.isSeen("tooltip_$id")

    suspend fun setShown(id: String) = userData.setSeen("tooltip_$id")
}
