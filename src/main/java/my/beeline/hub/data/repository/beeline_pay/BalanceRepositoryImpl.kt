/*
 * Fulfils BalanceRepository by passing each call straight to the injected SimplyApi and returning
 * its result untouched.
 */
package my.beeline.hub.data.repository.beeline_pay

import my.beeline.hub.network.SimplyApi

class BalanceRepositoryImpl(
    private val api: SimplyApi
) : BalanceRepository {

    override suspend fun getBalance() = api.getBalance()


    override suspend fun getAttachState() = api.getAttachState()
}
