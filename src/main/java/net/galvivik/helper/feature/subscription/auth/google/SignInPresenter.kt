package net.galvivik.helper.feature.subscription.auth.google

import account.EmailValidator
import app.subscription2.InvoiceIdByEmailUseCase
import account.UserRepository
import android.content.Context
import auth.TokenStorage
import com.example.savefromNew.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import moxy.MvpPresenter
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import signin.SignInView

class SignInPresenter(
    private val context: Context,
    private val invoiceIdByEmailUseCase: InvoiceIdByEmailUseCase,
    private val signInUseCase: GetSubscriptionStatusUseCase,
    private val userRepository: UserRepository,
    private val emailValidator: EmailValidator,
    private val tokenStorage: TokenStorage,
) : MvpPresenter<SignInView>() {

    private var googleSignInClient: GoogleSignInClient? = null

    override fun onFirstViewAttach() {
        // Asks Google for an ID token issued for firebase_client_id, plus the account email.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.firebase_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(context, gso)
        // Sign-in starts disabled.
        viewState.setSignInEnabled(false)
    }

    /**
     * Safe-call covers a presenter destroyed before any view attached. Signing out stops later
     * sign-ins reusing this account.
     */
    override fun onDestroy() {
        googleSignInClient?.signOut()
    }
}
