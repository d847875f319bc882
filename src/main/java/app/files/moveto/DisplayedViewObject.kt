/*
 * A sealed row type with two data-class cases, folders and videos, sharing name, path, extension
 * and a Long date; a when over it needs no else.
 */
package app.files.moveto

sealed class DisplayedViewObject {
    abstract val name: String
    abstract val path: String
    abstract val extension: String
    abstract val date: Long
}

data class FolderViewObject(
    override val name: String,
    override val path: String,
    override val extension: String,
    override val date: Long
) : DisplayedViewObject()

data class VideoViewObject(
    override val name: String,
    override val path: String,
    override val extension: String,
    override val date: Long
) : DisplayedViewObject()
