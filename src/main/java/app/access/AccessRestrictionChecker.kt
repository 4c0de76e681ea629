/*
 * Adapts the SyriTro API and a ResultState to BlockRepository: unblocking goes to the API, and the
 * block type comes from the status's problem type.
 */
package app.access

import my.beeline.android.syritro.api.SyriTroApi
import my.beeline.android.syritro.features.block.model.SyriTroBlockType
import syritro.ProblemType
import status2.ResultState

class AccessRestrictionChecker(
    private val dataSource: SyriTroApi,
    private val status: ResultState
) : BlockRepository {
    override suspend fun unblock(phoneNumber: String): Boolean {
        // A null result from the API counts as a failed unblock.
        return dataSource.unblock(phoneNumber).result ?: false
    }

    override fun getDataSource(): SyriTroBlockType {
        // Only NEGATIVE_BALANCE carries the amount; LOGIN_BLOCKED and every other status map to
        // Voluntary with no detail.
        return when (status.status) {
            ProblemType.NEGATIVE_BALANCE -> {
                val amount = status.amount
                SyriTroBlockType.Balance(amount, null)
            }
            ProblemType.LOGIN_BLOCKED -> SyriTroBlockType.Voluntary(null)
            else -> SyriTroBlockType.Voluntary(null) // Default case
        }
    }
}
