/*
 * Tests HitterRepositoryImpl's playlist caching with a fake API that records which endpoint each
 * playlist fetch used. While the sub-account is empty, playlists come from the device-id endpoint;
 * once it is set, they come from the account endpoint. Repeated unforced reads and playlist
 * lookups are served from the cache. A failed forced refresh returns null without dropping the
 * cached value.
 */
package my.beeline.hub.data.hitter

import my.beeline.hub.coredata.accountprefs.AccountHolder
import app.device3.TokenProvider
import app.money.ApiResult
import app.money.Failure
import app.money.Success
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.hitter.models.MelodiesResponse
import my.beeline.hub.data.hitter.models.MelodyLinkResponse
import my.beeline.hub.data.hitter.models.PlaylistResponse
import my.beeline.hub.data.hitter.models.PlaylistsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class HitterRepositoryImplTest {
    /**
     * Holds one entry per playlist-list fetch, as "device id" or "auth account", plus one per
     * single-playlist fetch.
     */
    private val calls = mutableListOf<String>()
    /**
     * Mutable, so the test can turn the next fetch into a failure.
     */
    private var playlists: ApiResult<PlaylistsResponse> =
        Success(PlaylistsResponse(null, null, listOf(PlaylistResponse(42, "Top", null, 3, null))))
    /**
     * The sub-account is read through a getter, so changing this mid-test switches the repository
     * to the signed-in endpoint.
     */
    private var signedIn = ""
    private val api = object : HitterApi {
        override suspend fun getHitterPlaylists(account: String, scopeId: String?) = playlists.also { calls += "auth $account" }
        override suspend fun getHitterPlaylists(deviceId: String) = playlists.also { calls += "device $deviceId" }
        override suspend fun getMelodies(playlistId: String, deviceId: String): ApiResult<MelodiesResponse> = Failure(404, null)
        override suspend fun getMelodies(playlistId: String): ApiResult<MelodiesResponse> = Failure(404, null)
        override suspend fun getMelodyLink(melodyId: String, deviceId: String): ApiResult<MelodyLinkResponse> = Failure(404, null)
        override suspend fun getMelodyLink(melodyId: String): ApiResult<MelodyLinkResponse> = Failure(404, null)
        // Single-playlist fetches fail and are recorded, so a successful getPlaylist must come
        // from the cached list.
        override suspend fun getPlaylist(playlistId: String, deviceId: String): ApiResult<PlaylistResponse> = Failure<PlaylistResponse>(404, null).also { calls += "playlist $playlistId" }
        override suspend fun getPlaylist(playlistId: String): ApiResult<PlaylistResponse> = Failure<PlaylistResponse>(404, null).also { calls += "playlist $playlistId" }
    }
    private val repository: HitterRepository = HitterRepositoryImpl(api, object : AccountHolder {
        override val account = "7001112233"
        override val subAccount get() = signedIn
    }, TokenProvider { "dev-1" })

    @Test
    fun playlistsAreCachedPerDeviceUntilAForcedRefreshAndAFailedRefreshKeepsTheCache() = runBlocking {
        val first = repository.getAllPlaylists(false)
        // The second unforced call returns the very same object, and no extra fetch is recorded.
        assertSame(first, repository.getAllPlaylists(false))
        assertEquals("Top", repository.getPlaylist("42")?.title)

        signedIn = "7001112233"
        playlists = Failure(500, null)
        // The forced refresh hits the account endpoint, gets a 500 and returns null.
        assertNull(repository.getAllPlaylists(true))
        assertSame(first, repository.getAllPlaylists(false))
        // Exactly two fetches happened, and no single-playlist request was made.
        assertEquals(listOf("device dev-1", "auth 7001112233"), calls)
    }
}
