/*
 * Exposes the user data source's ROBOKASSA entry unchanged to callers that observe it.
 */
package app.subscription2

import userdata.UserDataSource
import userdata.UserDataType

class TransactionRepository(private val userDataSource: UserDataSource) {
    fun observeRobokassaEnabled() = userDataSource.provideData(UserDataType.ROBOKASSA)
}
