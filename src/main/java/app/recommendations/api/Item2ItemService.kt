/*
 * Retrofit interface with one suspend GET call that fetches recommended tracks for a given track
 * id.
 */
package app.recommendations.api

import retrofit2.http.GET
import retrofit2.http.Query
import app.model.SearchedTracksResponse

interface Item2ItemService {
    @GET("media/recsys/item2item")
    suspend fun fetchItemRecommendations(
        @Query("track") trackId: String
    ): SearchedTracksResponse
}
