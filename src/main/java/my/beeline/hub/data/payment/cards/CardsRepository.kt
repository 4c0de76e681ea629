/*
 * Abstracts card operations for one account: listing its cards, and deleting or updating a single
 * card chosen by its integer id.
 */
package my.beeline.hub.data.payment.cards

import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import okhttp3.ResponseBody

interface CardsRepository {

    suspend fun getCards(
        account: String
    ): List<Card>

    suspend fun deleteCard(
        account: String,
        id: Int
    ): ResponseBody

    suspend fun putCard(
        account: String,
        id: Int,
        body: CardRequestBody
    ): ResponseBody

}
