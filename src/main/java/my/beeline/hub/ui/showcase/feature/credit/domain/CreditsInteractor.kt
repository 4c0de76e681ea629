/*
 * Fetches credit info for the account holder's sub-account from the showcase repository and
 * converts it into a Credit through CreditsMapper.
 */
package my.beeline.hub.ui.showcase.feature.credit.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.feature.credit.domain.model.Credit
import my.beeline.hub.ui.showcase.feature.credit.domain.model.CreditsMapper

class CreditsInteractor(
    private val showcaseRepository: ShowcaseRepository,
    private val accountHolder: AccountHolder
) {

    /**
     * Mapping throws IllegalStateException if the title, subtitle or web view URL is null or
     * empty.
     */
    suspend fun getCreditInformation(): Credit {
        return CreditsMapper.map(
            showcaseRepository.getCreditInfo(accountHolder.subAccount)
        )
    }

}
