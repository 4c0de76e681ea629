/*
 * Builds an exchange order from two deep-link query parameters and sends it through the exchange
 * repository, using the account and sub-account held by the account holder.
 */
package my.beeline.hub.sebdomain.order_factory.create.exchange

import android.net.Uri
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.coredata.models.CreateOrderResponse
import my.beeline.hub.exchangedata.dto.ExchangeCreateOrderDto
import my.beeline.hub.exchangedata.repository.ExchangeRepository
import my.beeline.hub.sebdomain.order_factory.create.OrderCreatorStrategy

internal class ExchangeOrderCreator(
    private val exchangeRepository: ExchangeRepository,
    private val accountHolder: AccountHolder,
) : OrderCreatorStrategy<CreateOrderResponse> {

    override suspend fun createOrder(deepLink: Uri): CreateOrderResponse? {

        // Both parameters must be present, or the !! throws, and a non-numeric step count makes
        // toInt throw NumberFormatException, so such links fail before any request is made.
        val numberOfExchangeSteps = deepLink.getQueryParameter("numberOfExchangeSteps")!!.toInt()
        val exchangeTarget = deepLink.getQueryParameter("exchangeTarget")!!

        return exchangeRepository.createOrder(
            account = accountHolder.account,
            subAccount = accountHolder.subAccount,
            requestDto = ExchangeCreateOrderDto(
                numberOfExchangeSteps,
                exchangeTarget
            )
        )
    }
}
