/*
 * A media tab whose content adapter uses the item presenter a subclass builds, in place of the
 * plain MediaItemPresenter that MediaTabFragment uses.
 */
package media

import android.os.Bundle
import converter.ConvertState
import converter.ConvertView
import gh.ContentAdapter
import mediafiles.MediaTabFragment
import net.galvivik.helper.files.common.BaseMediaPresenter
import presenters.MediaItemPresenter

/** A media tab with a convert button and its progress row. */
abstract class BaseConvertFragment : MediaTabFragment(), ConvertView {
    abstract fun providePresenter(): BaseMediaPresenter

    abstract fun createPresenter(listener: (Any?, Any?) -> Unit): MediaItemPresenter

    /**
     * The subclass presenter's callback takes nullable values: the item is asserted non-null and
     * the second value cast to Bundle, so a null item or a non-Bundle throws.
     */
    override fun createContentAdapter(itemClick: (Any, Bundle) -> Unit) =
        ContentAdapter(createPresenter { item, bundle -> itemClick(item!!, bundle as Bundle) })

    override fun setBannerVisibility(visible: Boolean) = Unit
    override fun setConvertButtonState(isVisible: Boolean, isEnabled: Boolean) = Unit
    override fun showConvertInfo(convertData: ConvertState.ConvertData) = Unit
}
