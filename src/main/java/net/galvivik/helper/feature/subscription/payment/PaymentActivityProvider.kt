/*
 * Wraps a PaymentActivity in a function that creates its Koin activity scope on each call.
 */
package net.galvivik.helper.feature.subscription.payment

import org.koin.androidx.scope.createActivityScope

class PaymentActivityProvider(private val activity: PaymentActivity): () -> Any {
    override fun invoke(): Any = activity.createActivityScope()
}
