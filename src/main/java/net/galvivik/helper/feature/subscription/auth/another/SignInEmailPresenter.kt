package net.galvivik.helper.feature.subscription.auth.another

import account.EmailValidator
import app.subscription2.InvoiceIdByEmailUseCase
import account.UserRepository
import android.content.Context
import auth.TokenStorage
import moxy.MvpPresenter
import net.galvivik.helper.feature.subscription.usecases.GetSubscriptionStatusUseCase
import app.signin.email.SignInEmailView

/**
 * Takes the same dependencies as SignInPresenter but overrides no callbacks, so attaching sends no
 * commands.
 */
class SignInEmailPresenter constructor(
    private val context: Context,
    private val invoiceIdByEmailUseCase: InvoiceIdByEmailUseCase,
    private val signInUseCase: GetSubscriptionStatusUseCase,
    private val userRepository: UserRepository,
    private val emailValidator: EmailValidator,
    private val tokenStorage: TokenStorage,
) : MvpPresenter<SignInEmailView>()
