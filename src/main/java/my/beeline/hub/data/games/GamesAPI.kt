/*
 * Retrofit declaration that fetches the game catalog for one sub-account. The sub-account fills
 * the path segment, and the suspend call returns the parsed catalog.
 */
package my.beeline.hub.data.games

import my.beeline.hub.data.games.data.GamesCatalogDto
import retrofit2.http.GET
import retrofit2.http.Path

interface GamesAPI {
    @GET("api/v1/games/{subAccount}/catalog")
    suspend fun getGameCatalog(
        @Path(
            value = "subAccount"
        )
        subAccount: String
    ): GamesCatalogDto
}
