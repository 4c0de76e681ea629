/*
 * Declares loading channels and movies for either an account or a device id, where forceUpdate
 * lets callers skip any cached movies.
 */
package my.beeline.hub.data.briretec

import app.money.ApiResult
import my.beeline.hub.data.briretec.models.channels.ChannelsResponse
import my.beeline.hub.data.briretec.models.movies.MoviesResponse

interface BriretecRepository {

    suspend fun getChannels(account: String, deviceId: String): ApiResult<ChannelsResponse>

    suspend fun getMovies(
        account: String,
        deviceId: String,
        forceUpdate: Boolean = false
    ): ApiResult<MoviesResponse>
}
