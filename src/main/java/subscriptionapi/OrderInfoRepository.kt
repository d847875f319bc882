/*
 * Retrofit interface with three suspend GET calls: an order lookup by invoice, e-mail and
 * provider, and two robokassa lookups.
 */
package subscriptionapi

import net.galvivik.helper.feature.subscription.usecases.GetBluesnapOrderInfoUseCase
import net.galvivik.helper.feature.subscription.usecases.GetRobokassaOrderInfoUseCase
import retrofit2.http.GET
import retrofit2.http.Query

/** The billing service's order-info API; its address is the setting billing_api_url. */
interface OrderInfoRepository {
    /**
     * Sends invoiceId, email and provider as query parameters of the order request.
     */
    @GET("order")
    suspend fun fetchOrderInfo(
        @Query("invoiceId") invoiceId: String,
        @Query("email") email: String,
        @Query("provider") provider: String,
    ): GetBluesnapOrderInfoUseCase.Order

    @GET("robokassa/order")
    suspend fun getOrderInfo(@Query("invoiceId") invoiceId: String): GetRobokassaOrderInfoUseCase.Order

    /**
     * The subscription lookup takes an id and an e-mail, and returns the same Order type as the
     * robokassa order lookup.
     */
    @GET("robokassa/subscription")
    suspend fun getSubscriptionInfo(@Query("id") id: String, @Query("email") email: String): GetRobokassaOrderInfoUseCase.Order
}
