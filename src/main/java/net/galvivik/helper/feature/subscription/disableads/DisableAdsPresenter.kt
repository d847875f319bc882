/*
 * A Moxy presenter for the subscription dialog view that only holds an Analytics reference and
 * adds no behaviour of its own.
 */
package net.galvivik.helper.feature.subscription.disableads

import subscriptiondialog.SubscriptionDialogView
import analytics.Analytics
import moxy.MvpPresenter

class DisableAdsPresenter(val analytics: Analytics) : MvpPresenter<SubscriptionDialogView>()
