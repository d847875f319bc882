/*
 * Lets the placeholder presenter close its screen; one-execution means never replayed.
 */
package app.clouds

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface InDevelopmentView : MvpView {

    @OneExecution
    fun navigateBack()

}
