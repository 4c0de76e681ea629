/*
 * Emits the result of resolving one track's stream URL into a FlowCollector of
 * Resource<List<Track>>. When sessionStore reports visible, the list goes out unchanged as
 * Success. Otherwise NoInternet is emitted first, the track whose id equals trackId is resolved
 * through TrackUrlResolver, and a copy of the list holding the resolved Track is emitted as
 * Success. An exception raised on the way becomes one Resource.Error, with its message taken from
 * resolver.resources or from the HTTP error body.
 */
package app.domain.mapper

import kotlinx.coroutines.flow.FlowCollector
import kz.brivarix.hitter_domain.entities.NoMp3ReceivedException
import kz.brivarix.hitter_domain.entities.Track
import org.json.JSONObject
import my.beeline.hub.data.models.custom.Resource
import retrofit2.HttpException
import util.UtilRetry
import java.io.IOException

class FreemiumAudioReceiver(
    private val resolver: TrackUrlResolver,
    private val tracks: ArrayList<Track>,
    private val trackId: String,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke(flow: FlowCollector<Resource<List<Track>>>) {
        if (resolver.sessionStore.isVisible()) {
            flow.emit(Resource.Success(tracks))
            return
        }
        val noInternetError = resolver.resources.getString(R.string.player_no_internet_message)
        val connectionError = resolver.resources.getString(R.string.error_connection_message)
        val generalError = resolver.resources.getString(R.string.player_no_internet_message)
        try {
            // An empty list ends the call with nothing emitted, not even NoInternet.
            if (tracks.isEmpty()) return

            val updatedTracks = tracks.toMutableList()
            flow.emit(Resource.NoInternet())

            for (i in tracks.indices) {
                // Only the requested track is resolved, and only when it has no URL or its cached URL may be replaced
                if (tracks[i].id != trackId || updatedTracks[i].hasStreamUrl() && !forceRefresh && !Track.canRequestStreamUrl(updatedTracks[i].streamUrl)) continue
                // Only NoMp3ReceivedException is passed as retryOn; if it still escapes UtilRetry,
                // the catch below emits the error with code 1995.
                updatedTracks[i] = UtilRetry.retry(maxAttempts = 3, delayMs = 1000L, retryOn = NoMp3ReceivedException::class.java) {
                    resolver.resolveTrackUrl(tracks[i])
                }
            }
            if (updatedTracks.isNotEmpty()) flow.emit(Resource.Success(updatedTracks))
        } catch (e: HttpException) {
            // The body's JSON "message" is used when it is present and non-empty. A missing body,
            // non-JSON text or a body like {"error":1}, where optString gives "", falls back to
            // noInternetError.
            val errorMessage = e.response()?.errorBody()?.string()?.let {
                try {
                    JSONObject(it).optString("message").takeIf { msg -> msg.isNotEmpty() }
                } catch (e: Exception) {
                    null
                }
            } ?: noInternetError
            flow.emit(Resource.Error(message = errorMessage, cause = e))
        } catch (e: IOException) {
            flow.emit(Resource.Error(message = connectionError, cause = e))
        } catch (_: NoMp3ReceivedException) {
            flow.emit(Resource.Error("", code = 1995))
        } catch (e: Exception) {
            flow.emit(Resource.Error(message = generalError, cause = e))
        }
    }
}
