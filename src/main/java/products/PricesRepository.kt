/*
 * Exposes the user data streams for the RUSSIAN_REGION and TRIAL_AVAILABLE values.
 */
package products

import userdata.UserDataSource
import userdata.UserDataType

class PricesRepository(private val userDataSource: UserDataSource) {
    fun observeIsRussianRegion() = userDataSource.provideData(UserDataType.RUSSIAN_REGION)
    fun observeTrialAvailable() = userDataSource.provideData(UserDataType.TRIAL_AVAILABLE)
}
