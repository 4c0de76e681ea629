/*
 * Fetches the games showcase for the current sub-account from the repository and turns the
 * response into the domain Games model through GamesMapper.
 */
package my.beeline.hub.ui.showcase.feature.games.domain

import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.showcase.ShowcaseRepository
import my.beeline.hub.ui.showcase.feature.games.domain.model.Games
import my.beeline.hub.ui.showcase.feature.games.domain.model.GamesMapper

class GamesInteractor(
    private val showcaseRepository: ShowcaseRepository,
    private val accountHolder: AccountHolder
) {
    suspend fun getGames(): Games {
        // Nothing is caught here, so any failure from the repository reaches the caller unchanged.
        val response = showcaseRepository.getGames(accountHolder.subAccount)
        return GamesMapper.map(response)
    }
}
