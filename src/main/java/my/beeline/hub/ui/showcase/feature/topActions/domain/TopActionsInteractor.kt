/*
 * Loads the top actions for the current sub-account from the showcase repository and converts the
 * result into the domain TopActions model through the mapper.
 */
package my.beeline.hub.ui.showcase.feature.topActions.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActions
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActionsMapper

class TopActionsInteractor(
    private val showcaseRepository: ShowcaseRepository,
    private val accountHolder: AccountHolder,
) {
    suspend fun getTopActions(): TopActions {
        // The sub-account is read at call time rather than at construction, so each request uses
        // whatever value the holder has then.
        val topActions = showcaseRepository.getTopActions(
            account = accountHolder.subAccount,
        )

        return TopActionsMapper.map(topActions)
    }
}
