/*
 * Uses the public device-id endpoints when the account is empty and the account endpoints
 * otherwise, always without a Scope-Id. Channels are fetched on every call. The first successful
 * movies response is kept in memory and returned until forceUpdate is set.
 */
package my.beeline.hub.data.briretec

import app.money.ApiResult
import app.money.Success
import my.beeline.hub.data.briretec.models.channels.ChannelsResponse
import my.beeline.hub.data.briretec.models.movies.MoviesResponse

class BriretecRepositoryImpl(
    private val briretecApi: BriretecApi
) : BriretecRepository {

    /**
     * Ignores account and deviceId, so a later call for a different account gets the stored movies
     * unless forceUpdate is true.
     */
    private var moviesResponse: MoviesResponse? = null

    override suspend fun getChannels(
        account: String,
        deviceId: String
    ): ApiResult<ChannelsResponse> {
        return if (account.isEmpty()) {
            briretecApi.getChannelsPublic(
                deviceId = deviceId,
                scopeId = null
            )
        } else {
            briretecApi.getChannels(
                account = account,
                scopeId = null
            )
        }
    }

    override suspend fun getMovies(
        account: String,
        deviceId: String,
        forceUpdate: Boolean
    ): ApiResult<MoviesResponse> {
        // Copied into a local so the null check smart-casts it for Success(moviesResponse).
        val moviesResponse = moviesResponse
        return if (moviesResponse == null || forceUpdate) {
            val result = if (account.isEmpty()) {
                briretecApi.getMoviesPublic(
                    deviceId = deviceId,
                    scopeId = null
                )
            } else {
                briretecApi.getMovies(
                    account = account,
                    scopeId = null
                )
            }
            if (result is Success) {
                this.moviesResponse = result.value
            }
            result
        } else {
            Success(moviesResponse)
        }
    }
}
