/*
 * Fetches the services showcase for the current sub-account from the showcase repository and
 * converts the result into the Services domain model through ServicesMapper.
 */
package my.beeline.hub.ui.showcase.feature.services.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.feature.services.domain.model.Services
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesMapper

class ServicesInteractor(
    private val showcaseRepository: ShowcaseRepository,
    private val accountHolder: AccountHolder
) {
    /**
     * subAccount is read anew on every call rather than cached in this class.
     */
    suspend fun getServices(): Services {
        return ServicesMapper.map(showcaseRepository.getServices(accountHolder.subAccount))
    }
}
