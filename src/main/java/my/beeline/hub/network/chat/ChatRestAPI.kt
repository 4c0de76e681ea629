/*
 * Retrofit suspend calls to the chat backend: one fetches a chat access token, the other posts a
 * PredictWordRequest to get word predictions.
 */
package my.beeline.hub.network.chat

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import my.beeline.hub.data.models.chat.GetChatTokenResponse
import my.beeline.hub.data.models.chat.PredictWordRequest
import my.beeline.hub.data.models.chat.PredictWordsResponse

interface ChatRestAPI {

    /**
     * Retrofit leaves out query parameters whose value is null. bot and channel default to "DANA"
     * and "myBeeline" unless the caller overrides them.
     */
    @GET("web/get_access_token")
    suspend fun getAccessToken(
        @Query("account") phoneNumber: String,
        @Query("lang") language: String,
        @Query("statusCode") status: String?,
        @Query("subscriberType") subscriberType: String?,
        @Query("regionCode") regionCode: String?,
        @Query("countryCode") countryCode: String?,
        @Query("bot") botName: String = "DANA",
        @Query("channel") channel: String = "myBeeline",
    ): GetChatTokenResponse

    /**
     * The leading slash resolves this path from the host root, unlike the relative path above,
     * which follows the base URL's path.
     */
    @POST("/web/predict")
    suspend fun getPredictWords(@Body body: PredictWordRequest): PredictWordsResponse

}
