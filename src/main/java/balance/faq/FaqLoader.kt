/*
 * Loads FAQ items from the repository and returns a two-case result: the mapped items when the
 * response is a Success, or the single Error object for any other response, which carries no
 * cause.
 */
package balance.faq

import app.money.Success
import my.beeline.hub.data.models.b2b.zenlaLin.B2BZenlaLinFaqItem
import my.beeline.hub.data.models.b2b.zenlaLin.mapItems
import my.beeline.hub.data.repository.b2b.zenlaLin.B2BZenlaLinRepository

class FaqLoader(
    val repository: B2BZenlaLinRepository
) {
    suspend fun load(): FaqResult {
        return when (val faq = repository.getB2BZenlaLinFaqItems()) {
            is Success -> FaqResult.Success(faq.value.mapItems())
            else -> FaqResult.Error

        }
    }

    sealed interface FaqResult {
        data class Success(val faqItems: List<B2BZenlaLinFaqItem>) : FaqResult
        data object Error : FaqResult
    }
}
