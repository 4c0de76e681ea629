/*
 * Loads data from the account data source and maps it into Games. Any non-Success reply or thrown
 * exception is collapsed into the single Error case.
 */
package app.games

import app.datasource.AccountDataSource
import app.games2.Games
import app.money.Success
import app.misc.UiHelpers
import kotlin.coroutines.cancellation.CancellationException
import my.beeline.hub.showcase.models.games.ShowcaseGamesResponse

class GamesLookup(private val api: AccountDataSource) {
    suspend fun fetchGames(): GamesResult {
        return try {
            val result = api.getSettings()
            if (result is Success<*>) {
                GamesResult.Success(UiHelpers.mapGames(result.value as ShowcaseGamesResponse))
            } else {
                GamesResult.Error
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of becoming Error.
            throw e
        } catch (e: Exception) {
            // This also covers a ClassCastException when the success value is not a
            // ShowcaseGamesResponse.
            GamesResult.Error
        }
    }

    sealed interface GamesResult {
        data class Success(val games: Games) : GamesResult
        data object Error : GamesResult
    }
}
