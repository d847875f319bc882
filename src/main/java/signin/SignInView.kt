package signin

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface SignInView : MvpView {
    @OneExecution fun showMessage(message: String)
    @OneExecution fun launchSignInIntent(signInIntent: Intent)
    @AddToEndSingle fun showLoading(isVisible: Boolean)
    @OneExecution fun onGoogleSignInClick()
    @OneExecution fun showPaywall()
    @OneExecution fun closeDialog()
    @OneExecution fun showSubscriptionActivated(trialColor: Int, description: String)
}
