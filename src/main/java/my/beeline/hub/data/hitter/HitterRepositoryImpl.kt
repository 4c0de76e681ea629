/*
 * Serves playlist and melody data from HitterApi. For every call it chooses between the deviceId
 * endpoints and the account ones by whether accountHolder.subAccount is empty. The device id is
 * read once at construction. The playlist list is kept in memory after a successful fetch, and
 * getPlaylist searches it before going to the network. Any ApiResult other than Success is turned
 * into null.
 */
package my.beeline.hub.data.hitter

import my.beeline.hub.coredata.accountprefs.AccountHolder
import app.device3.TokenProvider
import app.money.Success
import my.beeline.hub.data.hitter.models.MelodiesResponse
import my.beeline.hub.data.hitter.models.MelodyLinkResponse
import my.beeline.hub.data.hitter.models.PlaylistResponse
import my.beeline.hub.data.hitter.models.PlaylistsResponse

class HitterRepositoryImpl(
    private val hitterApi: HitterApi,
    private val accountHolder: AccountHolder,
    deviceIdProvider: TokenProvider
):
    HitterRepository {

    private val deviceId = deviceIdProvider.getDeviceId()


    /**
     * Last successful getAllPlaylists result. It is replaced only on Success, so a failed refresh
     * returns null but keeps the older list for later non-forced calls and for getPlaylist
     * lookups.
     */
    private var playlistsData:PlaylistsResponse?=null

    private fun getAccount(): String {
       return accountHolder.subAccount
    }

    override suspend fun getAllPlaylists(forceUpdate:Boolean): PlaylistsResponse? {
        // Example: after one successful load, getAllPlaylists() returns the stored list with no
        // request, while getAllPlaylists(true) always goes to the network.
        if (playlistsData!=null && !forceUpdate) return playlistsData
        // An empty subAccount selects the deviceId endpoint. Otherwise the account goes in the
        // path with no Scope-Id.
        val response = if (getAccount().isEmpty()) {
            hitterApi.getHitterPlaylists(deviceId)
        } else {
            hitterApi.getHitterPlaylists(getAccount(),null)
        }
        var result: PlaylistsResponse? = null
        if (response is Success) {
            playlistsData = response.value
            result = playlistsData
        }
        return result
    }

    override suspend fun getMelodies(playlistId: String): MelodiesResponse? {
        val response = if (getAccount().isEmpty()) {
            hitterApi.getMelodies(playlistId, deviceId)
        } else {
            hitterApi.getMelodies(playlistId)
        }
        var result: MelodiesResponse? = null
        if (response is Success) {
            result = response.value
        }
        return result
    }

    override suspend fun getMelodyLink(melodyId: String): MelodyLinkResponse? {
        val response = if (getAccount().isEmpty()){
            hitterApi.getMelodyLink(melodyId,deviceId)
        } else {
            hitterApi.getMelodyLink(melodyId)
        }
        var result: MelodyLinkResponse? = null
        if (response is Success) {
            result = response.value
        }
        return result
    }

    override suspend fun getPlaylist(playlistId: String): PlaylistResponse? {
        //Если уже получали плейлисты, не ходим заново
        playlistsData?.playlists?.find { "${it.id}"==playlistId}?.let{return it}

        val response = if (getAccount().isEmpty()){
            hitterApi.getPlaylist(playlistId, deviceId)
        } else {
            hitterApi.getPlaylist(playlistId)
        }
        var result: PlaylistResponse? = null
        if (response is Success) {
            result = response.value
        }
        return result
    }
}
