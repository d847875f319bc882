package app.clouds

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Moxy runs these commands once; the latest visibility call is replayed on reattach.
 */
@OneExecution
interface CloudsView : MvpView {

    @AddToEndSingle
    fun showInDevelopment(show: Boolean)

    fun openInDevelopment()

}
