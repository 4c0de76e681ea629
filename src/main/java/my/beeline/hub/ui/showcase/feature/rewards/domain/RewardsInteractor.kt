/*
 * Fetches rewards for the current account's subAccount from the showcase repository. The response
 * is converted into the Rewards domain model through RewardsMapper.
 */
package my.beeline.hub.ui.showcase.feature.rewards.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Rewards
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.RewardsMapper

class RewardsInteractor(
    private val showcaseRepository: ShowcaseRepository,
    private val accountHolder: AccountHolder
) {

    suspend fun getRewards(): Rewards {
        // Suspends until the repository returns. Any exception from the fetch or the mapping
        // propagates to the caller uncaught.
        return RewardsMapper.map(
            showcaseRepository.getRewards(accountHolder.subAccount)
        )
    }
}
