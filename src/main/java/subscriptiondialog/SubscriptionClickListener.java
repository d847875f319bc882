/*
 * Click handler for the subscription dialog whose mode picks one of three actions on the dialog's
 * presenter, each ending with a request to the view state to exit. Mode 0 opens the sign-in
 * dialog, mode 1 logs a click event and opens the subscription dialog with that same event name as
 * its source, and any other mode logs a close event.
 */
package subscriptiondialog;

import android.view.View;

import net.galvivik.helper.feature.subscription.disableads.DisableAdsPresenter;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int mode;
    public final SubscriptionDialog owner;

    public SubscriptionClickListener(SubscriptionDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // One empty map serves as the event parameters for both logging branches.
        Map<String, Object> params = MapsKt.emptyMap();
        // Only 0 and 1 are special; every other value, negative or large, takes the close path.
        switch (mode) {
            case 0: {
                // The presenter comes from the dialog's delegate, and mode 0 logs no event.
                DisableAdsPresenter presenter = owner.getPresenter();
                presenter.getViewState().showSignInDialog();
                presenter.getViewState().exit();
                return;
            }
            case 1: {
                DisableAdsPresenter presenter = owner.getPresenter();
                presenter.getAnalytics().logEvent("subscription_disable_ads_click", params);
                presenter.getViewState().showSubscriptionDialog("subscription_disable_ads_click");
                // Exit is requested after the show call, so both commands reach the view state in
                // that order.
                presenter.getViewState().exit();
                return;
            }
            default: {
                DisableAdsPresenter presenter = owner.getPresenter();
                presenter.getAnalytics().logEvent("subscription_disable_ads_close", params);
                presenter.getViewState().exit();
                return;
            }
        }
    }
}
