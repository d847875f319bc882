/*
 * Moxy view for the disable-ads dialog, in which every command runs once.
 */
package subscriptiondialog

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface SubscriptionDialogView : MvpView {
    @OneExecution fun showSubscriptionDialog(source: String)
    @OneExecution fun exit()
    @OneExecution fun showSignInDialog()
}
