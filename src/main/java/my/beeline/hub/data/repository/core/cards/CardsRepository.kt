/*
 * Declares card operations for an account: listing its cards, and putting or deleting one
 * addressed by payId, each returning LiveData that reports progress and outcome as a Resource.
 */
package my.beeline.hub.data.repository.core.cards

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import okhttp3.ResponseBody

interface CardsRepository {
    fun getCards(account: String): LiveData<Resource<List<Card>>>

    fun putCard(account: String, payId: Int, body: CardRequestBody): LiveData<Resource<ResponseBody>>

    fun deleteCard(account: String, payId: Int): LiveData<Resource<ResponseBody>>
}
