/*
 * Drives a dialog offering Google or email sign-in. On first attach it builds a GoogleSignInClient
 * that asks for an ID token and email, and the view then launches its sign-in intent. The result
 * returns through onActivityResult, which passes the account task to success and failure
 * callbacks. The client is signed out when the presenter is destroyed.
 */
package net.galvivik.helper.feature.subscription.auth.google

import app.subscription2.ParamsFlowFactory
import app.subscription2.InvoiceIdByEmailUseCase
import app.subscription2.SubscriptionRepository
import android.content.Context
import android.content.Intent
import app.subscription.OfferRepository
import com.example.savefromNew.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import moxy.MvpPresenter
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import signin.SignInView

class SignInPresenter(
    @JvmField val context: Context,
    val invoiceIdByEmailUseCase: InvoiceIdByEmailUseCase,
    val getSubscriptionStatusUseCase: GetSubscriptionStatusUseCase,
    val subscriptionRepository: SubscriptionRepository,
    val paramsFlowFactory: ParamsFlowFactory,
    val offerRepository: OfferRepository,
) : MvpPresenter<SignInView>() {

    /**
     * Null until onFirstViewAttach runs, so a Google click before then does nothing.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    override fun onFirstViewAttach() {
        // The ID token is requested for the client id held in the firebase_client_id string
        // resource.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.firebase_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(context, gso)
        viewState.showLoading(false)
    }

    fun onGoogleSignInClick() {
        googleSignInClient?.let { viewState.launchSignInIntent(it.signInIntent) }
    }

    fun onEmailSignInClick() {
        // Opens the email flow before this dialog closes.
        viewState.showEmailSignIn()
        viewState.closeDialog()
    }

    fun onCancelClick() = viewState.closeDialog()

    fun onActivityResult(data: Intent?) {
        // Success and failure go to separate callbacks, and each is given this presenter.
        GoogleSignIn.getSignedInAccountFromIntent(data)
            .addOnSuccessListener(signin.SignInSuccessListener(0, signin.SignInSuccessHandler(this)))
            .addOnFailureListener(app.bridge.MultiCallbackAdapter(this, 6))
    }

    override fun onDestroy() {
        // Signing out clears the cached Google account, so the next sign-in asks for an account
        // again.
        googleSignInClient?.signOut()
    }
}
