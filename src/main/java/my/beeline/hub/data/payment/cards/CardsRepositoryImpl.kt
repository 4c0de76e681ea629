/*
 * Implements CardsRepository by forwarding each call unchanged to PaymentNetworkApi, so HTTP
 * failures surface as the API's exceptions.
 */
package my.beeline.hub.data.payment.cards

import android.annotation.SuppressLint
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import my.beeline.hub.data.payment.PaymentNetworkApi
import okhttp3.ResponseBody

/**
 * Only silences the lint check for ignored results and has no runtime effect.
 */
@SuppressLint("CheckResult")
class CardsRepositoryImpl(
    val api: PaymentNetworkApi
) : CardsRepository {

    /**
     * Relies on the API's default argument, so the paymentMethods=true query is always sent.
     */
    override suspend fun getCards(account: String): List<Card> =
        api.getCards(account)

    override suspend fun deleteCard(account: String, id: Int): ResponseBody =
        api.deleteCard(account, id)


    override suspend fun putCard(
        account: String,
        id: Int,
        body: CardRequestBody
    ): ResponseBody =
        api.putCard(account, id, body)

}
