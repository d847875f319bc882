/*
 * provide returns an empty flow, which completes at once without emitting anything.
 */
package products

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class ProductsInteractor(private val pricesRepository: PricesRepository, private val plansRepository: PlansRepository) {
    fun provide(): Flow<Unit> = emptyFlow()
}
