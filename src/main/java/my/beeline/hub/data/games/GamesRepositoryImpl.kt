package my.beeline.hub.data.games

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.games.data.GameDto
import my.beeline.hub.data.games.data.GamesCatalogDto

class GamesRepositoryImpl(
    private val gamesAPI: GamesAPI
) : GamesRepository {
    /**
     * The single cached catalog is kept together with the subAccount it was loaded for, so a
     * later call for another account reloads it.
     */
    var catalog: GamesCatalogDto? = null

    private var catalogSubAccount: String? = null

    override suspend fun getGame(subAccount: String, id: String): GameDto {
        // The id match ignores case. A missing game, or a null games list, throws
        // IllegalArgumentException.
        return getGameItems(subAccount).games?.find { it.id.equals(id, ignoreCase = true) }
            ?: throw IllegalArgumentException()
    }

    // Returns the cached catalog unless a reload is forced
    override suspend fun getGameItems(subAccount: String, force: Boolean) =
        withContext(Dispatchers.IO) {
            // A failed request leaves the previous cache unchanged and propagates the exception.
            catalog?.takeUnless { force || catalogSubAccount != subAccount }
                ?: gamesAPI.getGameCatalog(subAccount).also {
                    catalog = it
                    catalogSubAccount = subAccount
                }
        }
}
