/*
 * Loads special offers for the current sub-account. execute reads the sub-account from
 * AccountHolder, fetches offers for it from ShowcaseRepository, and converts the response with
 * SpecialOffersMappers.map.
 */
package my.beeline.hub.ui.main.dashboard.viewmodels

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.main.offers.special_offer.models.SpecialOffers
import my.beeline.hub.ui.main.offers.special_offer.models.SpecialOffersMappers
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class GetSpecialOffersUseCase(
    private val showcaseRepository: ShowcaseRepository,
    private val accountHolder: AccountHolder
) {
    suspend fun execute(): SpecialOffers? {
        try {
            val subAccount = accountHolder.subAccount

            return SpecialOffersMappers.map(
                showcaseRepository.getSpecialOffers(subAccount)
            )
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this earlier catch the
            // generic handler below would swallow cancellation.
            throw e
        } catch (e: Exception) {
            // Coroutine cancellation is passed on above; any other error is only logged and
            // null is returned.
            Timber.e("Error while getting special offers: $e")
        }
        // Reached only after a non-cancellation error has been logged.
        return null
    }
}
