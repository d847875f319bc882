/*
 * Dialog fragment whose presenter, DisableAdsPresenter, comes from Koin through moxyPresenter.
 * Each button click goes to a SubscriptionClickListener that is given this fragment and an index.
 * The SubscriptionDialogView calls open the prices dialog or the sign-in dialog, or dismiss this
 * one.
 */
package subscriptiondialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.subscription.prices.SubscriptionPricesDialog
import com.example.savefromNew.R
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import net.galvivik.helper.feature.subscription.disableads.DisableAdsPresenter
import org.koin.android.ext.android.get
import signin.SignInDialogFragment

/** The "disable ads" offer: sign in, open the paywall, or close. */
class SubscriptionDialog : MvpAppCompatDialogFragment(), SubscriptionDialogView {

    val presenter by moxyPresenter { get<DisableAdsPresenter>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_disable_ads, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each button gets its own index: 0 for sign-in, 1 for disable ads, 2 for close.
        view.requireViewById<View>(R.id.btn_sign_in).setOnClickListener(SubscriptionClickListener(this, 0))
        view.requireViewById<View>(R.id.btn_disable_ads).setOnClickListener(SubscriptionClickListener(this, 1))
        view.requireViewById<View>(R.id.iv_close).setOnClickListener(SubscriptionClickListener(this, 2))
    }

    /**
     * Both dialogs are shown on parentFragmentManager, so they are siblings of this dialog rather
     * than its children and are not removed when it is dismissed.
     */
    override fun showSubscriptionDialog(source: String) =
        SubscriptionPricesDialog.newInstance(source, false).show(parentFragmentManager, null)

    override fun exit() = dismiss()

    override fun showSignInDialog() = SignInDialogFragment().show(parentFragmentManager, null)
}
