/*
 * A ContentAdapter whose rows pass each clicked item and its Bundle to onClick.
 */
package pl

import android.os.Bundle
import gh.ContentAdapter
import presenters.MediaItemPresenter

class HeaderAdapter(onClick: (Any, Bundle) -> Unit) : ContentAdapter(MediaItemPresenter { item, bundle -> onClick(item!!, bundle as Bundle) })
