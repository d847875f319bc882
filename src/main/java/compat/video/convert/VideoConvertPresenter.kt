/*
 * A MediaItemPresenter that only forwards its two-argument listener to the base.
 */
package compat.video.convert

import presenters.MediaItemPresenter

class VideoConvertPresenter(listener: (Any?, Any?) -> Unit) : MediaItemPresenter(listener)
