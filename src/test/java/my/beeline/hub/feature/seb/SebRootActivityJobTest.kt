/*
 * Runs on the full app graph. It signs a user in and stores a dashboard that makes them a group
 * owner with room for invites. It then resolves an invite link through DeeplinkInteractor and
 * launches the last resulting screen as SebRootActivity. The test passes when the Compose tree
 * shows the translated contact-picker title.
 */
package my.beeline.hub.feature.seb

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import deeplink2.DeeplinkInteractor
import kotlinx.coroutines.runBlocking
import localization.Translator
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.texts
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.preferences.Preferences
import navigation4.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class SebRootActivityJobTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theGroupOwnersInviteLinkOpensTheSebContactPicker() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        val preferences = koin.get<Preferences>()
        // Credentials and the PIN are stored before AuthManager.auth() runs, so the sign-in is
        // complete before the link is handled.
        preferences.auth("7051234567", "token", "refresh", 3600)
        preferences.pin = "1111"
        koin.get<AuthManager>().auth()
        // The minimal dashboard JSON sets memberType group_owner, maxInviteSize 3 and no outgoing
        // invites; Gson leaves every other field at its default.
        preferences.dashboard = Gson().fromJson(
            """{"pricePlanShareDetails":{"memberType":"group_owner","maxInviteSize":3,"outgoingInvites":[]}}""",
            DashboardResponse::class.java,
        )

        val link = "https://links.example/seb/invite"
        // The cast fails the test right here if the interactor returns any outcome other than
        // Success.
        val outcome = runBlocking { koin.get<DeeplinkInteractor>().handleDeeplink(link) } as DeeplinkInteractor.Outcome.Success
        // Only the last screen of the outcome is launched.
        val screen = outcome.screens.last() as Screen
        val activity = Robolectric.buildActivity(SebRootActivity::class.java, screen.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val title = koin.get<Translator>().translate("seb.contact_picker.title")
        val texts = activity.composeNodes().flatMap { it.texts() }
        // The collected texts form the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains(title))
    }
}
