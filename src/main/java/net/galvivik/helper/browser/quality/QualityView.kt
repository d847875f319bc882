/*
 * An MvpView with no methods of its own.
 */
package net.galvivik.helper.browser.quality

import moxy.MvpView

interface QualityView : MvpView
