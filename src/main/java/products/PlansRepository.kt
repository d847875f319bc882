/*
 * Exposes the user data stream for the ADS_UNLOCKED value.
 */
package products

import userdata.UserDataSource
import userdata.UserDataType

class PlansRepository(private val userDataSource: UserDataSource) {
    fun observeIsAdsUnlocked() = userDataSource.provideData(UserDataType.ADS_UNLOCKED)
}
