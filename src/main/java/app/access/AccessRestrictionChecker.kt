package app.access

import account.AccountEvent
import blocking.BlockDataSource
import syritro.ProblemType
import status2.ResultState

class AccessRestrictionChecker(
    private val dataSource: BlockDataSource,
    private val status: ResultState
) : BlockRepository {
    override suspend fun unblock(phoneNumber: String): Boolean {
        // A null success flag from the data source counts as a failed unblock, so callers always
        // get a definite Boolean.
        return dataSource.requestUnblock(phoneNumber).success ?: false
    }

    override fun getDataSource(): AccountEvent {
        // Only a negative balance carries an amount; login-blocked and every other status map to
        // the same voluntary event.
        return when (status.status) {
            ProblemType.NEGATIVE_BALANCE -> {
                val amount = status.amount
                AccountEvent.Balance2(amount, null)
            }
            ProblemType.LOGIN_BLOCKED -> AccountEvent.Voluntary(null)
            else -> AccountEvent.Voluntary(null) // Default case
        }
    }
}
