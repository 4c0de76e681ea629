/*
 * Opens the hitter playlist screen under Robolectric with its own Koin graph and a fake HitterApi,
 * then reads the Compose tree to check what the screen shows and which melodies were requested.
 * startHitterKoin must run before each activity is built, and tearDown stops Koin so the next test
 * can start it again. The fake answers the device-id overloads with data, apart from the melody
 * link, and fails every account-based overload with 401.
 */
package my.beeline.hub.hitter

import my.beeline.hub.app.texts
import my.beeline.hub.app.composeNodes
import my.beeline.hub.hitter.di.hitterModule
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.coredata.accountprefs.AccountHolder
import app.device3.TokenProvider
import app.money.ApiResult
import app.money.Failure
import app.money.Success
import my.beeline.hub.activityBasics
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.data.hitter.HitterApi
import my.beeline.hub.data.hitter.HitterRepository
import my.beeline.hub.data.hitter.HitterRepositoryImpl
import my.beeline.hub.data.hitter.models.MelodiesResponse
import my.beeline.hub.data.hitter.models.MelodyDto
import my.beeline.hub.data.hitter.models.MelodyLinkResponse
import my.beeline.hub.data.hitter.models.PlaylistResponse
import my.beeline.hub.data.hitter.models.PlaylistsResponse
import my.beeline.hub.dynamic_feature.HitterFacade
import my.beeline.hub.metadata.AppIdStartupService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HitterActivityTest {
    /**
     * Log of device-based getMelodies calls as "melodies <playlistId> <deviceId>". The first test
     * expects exactly one entry, so a repeated or missing request fails it.
     */
    private val asked = mutableListOf<String>()
    /**
     * Returned both inside the playlists list and by getPlaylist, so "Top hits" can reach the
     * screen from either call.
     */
    private val top = PlaylistResponse(42, "Top hits", "https://img/42.png", 2, null)
    /**
     * Only the deviceId overloads return Success, and getMelodyLink fails with 404 even with a
     * device id. The screen's content can therefore only come through the device-id calls.
     */
    private val api = object : HitterApi {
        override suspend fun getHitterPlaylists(account: String, scopeId: String?): ApiResult<PlaylistsResponse> = Failure(401, null)
        override suspend fun getHitterPlaylists(deviceId: String) =
            Success(PlaylistsResponse(null, null, listOf(top, PlaylistResponse(7, "Chill", "https://img/7.png", 5, null))))
        override suspend fun getMelodies(playlistId: String, deviceId: String) = Success(MelodiesResponse(listOf(
            MelodyDto("m1", "Summer Song", "Aria", "https://img/m1.png"),
            MelodyDto("m2", "Night Drive", "Bolt", null),
        ))).also { asked += "melodies $playlistId $deviceId" }
        override suspend fun getMelodies(playlistId: String): ApiResult<MelodiesResponse> = Failure(401, null)
        override suspend fun getMelodyLink(melodyId: String, deviceId: String): ApiResult<MelodyLinkResponse> = Failure(404, null)
        override suspend fun getMelodyLink(melodyId: String): ApiResult<MelodyLinkResponse> = Failure(401, null)
        override suspend fun getPlaylist(playlistId: String, deviceId: String) = Success(top)
        override suspend fun getPlaylist(playlistId: String): ApiResult<PlaylistResponse> = Failure(401, null)
    }

    private fun startHitterKoin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Runs before startKoin, so it has already run when the modules' definitions are created.
        AppIdStartupService(app.packageName).startup()
        startKoin {
            // the app loads hitterModule once a process (injectFeatures); this test starts its own Koin
            modules(activityBasics(app), hitterModule, module {
                // Analytics get a reporter that drops every screen, event and user-data call, so
                // nothing is sent.
                single {
                    ShowcaseAnalytics(object : AnalyticsReporter {
                        override fun reportScreen(screenName: String) = Unit
                        override fun reportEvent(event: Event) = Unit
                        override fun sendUserData(userData: AnalyticsUserData) = Unit
                    }, get())
                }
                single<HitterRepository> {
                    // The repository gets the fake API, an AccountHolder whose account and
                    // subAccount are empty strings, and a TokenProvider that always answers dev-1.
                    // That is where the dev-1 in asked comes from.
                    HitterRepositoryImpl(api, object : AccountHolder {
                        override val account = ""
                        override val subAccount get() = ""
                    }, TokenProvider { "dev-1" })
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun thePlaylistScreenListsTheMelodiesOfTheAskedPlaylistAndTheOtherPlaylists() {
        startHitterKoin()

        // frames run only as the clock moves, so the endless loading shimmer can't hold the looper
        ShadowChoreographer.setPaused(true)
        // The intent carries playlist id 42, which is the id of top, so the screen asks for that
        // playlist's melodies.
        val activity = Robolectric.buildActivity(HitterActivity::class.java, HitterFacade.getHitterActivityIntent("42")).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // 200 steps of 16 ms move the paused clock 3.2 seconds in frame-sized steps. This gives
        // the loading work and the paused frames time to load and draw.
        repeat(200) { looper.idleFor(Duration.ofMillis(16)) }

        // Collects the text of every Compose node. containsAll ignores order and extra texts, so
        // only presence is checked.
        val texts = activity.composeNodes().flatMap { it.texts() }
        assertEquals(listOf("melodies 42 dev-1"), asked)
        // Expected texts are the playlist title, the literal hitter.track.list, both melodies'
        // titles and artists, and the other playlist's title Chill.
        assertTrue(texts.toString(), texts.containsAll(listOf("Top hits", "hitter.track.list", "Summer Song", "Aria", "Night Drive", "Bolt", "Chill")))
    }

    @Test
    fun thePlaylistScreenOpensASecondTime() {
        startHitterKoin()

        ShadowChoreographer.setPaused(true)
        val looper = shadowOf(Looper.getMainLooper())
        // the user leaves the screen and opens it again in the same process
        Robolectric.buildActivity(HitterActivity::class.java, HitterFacade.getHitterActivityIntent("42")).setup().pause().stop().destroy()
        val again = Robolectric.buildActivity(HitterActivity::class.java, HitterFacade.getHitterActivityIntent("42")).setup().get()
        repeat(200) { looper.idleFor(Duration.ofMillis(16)) }

        val texts = again.composeNodes().flatMap { it.texts() }
        // Only the title and one melody are checked here; asked is not asserted.
        assertTrue(texts.toString(), texts.containsAll(listOf("Top hits", "Summer Song")))
    }
}
