/*
 * Loads a sub-account's game catalog, with an optional forced reload, and looks up a single game
 * by id.
 */
package my.beeline.hub.data.games

import my.beeline.hub.data.games.data.GameDto
import my.beeline.hub.data.games.data.GamesCatalogDto

interface GamesRepository {
    suspend fun getGameItems(subAccount: String, force: Boolean = false): GamesCatalogDto
    suspend fun getGame(subAccount: String, id: String): GameDto
}
