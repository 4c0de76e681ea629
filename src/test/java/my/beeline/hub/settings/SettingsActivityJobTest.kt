package my.beeline.hub.settings

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.TimeUnit
import com.google.android.material.tabs.TabLayout
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.SettingsScreen
import my.beeline.hub.settings.di.settingsModule
import my.beeline.hub.ui.oldsettings.SettingsFragment
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.ChooseLangBottomSheetDialog
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import my.beeline.hub.feature.root.impl.RootActivity

/** The settings screen of a signed-in mobile user. */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
class SettingsActivityJobTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /** Signed in as [account] (with a PIN), the settings answered from the server (its logout with [logoutCode]), the page opened as SettingsScreen opens it. */
    private fun openSettings(account: String, logoutCode: Int = 200, recommendedVersion: String = ""): SettingsActivity {
        val app = RuntimeEnvironment.getApplication()
        val settings = """{"userProfile":{"firstName":"Anna","secondName":"Doe","language":"ru","fullName":"Doe Anna"},""" +
            """"availableLanguages":[{"code":"ru","name":"Русский"},{"code":"kk","name":"Қазақша"}],"isClientPushAllowed":true}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(if (request.path!!.endsWith("/settings")) settings else if (request.path!!.endsWith("/health-status")) """{"isAlive":true}""" else "{}")
                    .setResponseCode(if (request.path!!.endsWith("/logout")) logoutCode else 200)
        }
        (app as App).reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        loadKoinModules(settingsModule) // the page loads it once a process (injectFeatures); each test starts a new Koin
        GlobalContext.get().get<Preferences>().run {
            auth(account, "access", "refresh", 3600); pin = "1111"
            if (recommendedVersion.isNotEmpty()) setCheckedVersionName(recommendedVersion)
        }

        val activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsScreen().getActivityIntent(app)).setup().get()
        repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }

    /**
     * SettingsScreen opens the page on its profile tab, beside the application and accounts tabs; the application tab's
     * language row offers the answer's languages, and the one picked is sent to the server.
     */
    @Test
    fun opensOnProfileAndSendsPickedLanguage() {
        val activity = openSettings("7001234567")
        val looper = shadowOf(Looper.getMainLooper())
        val tabs = activity.findViewById<TabLayout>(R.id.pages_tab_layout)!!
        assertEquals(listOf("Profile", "Application", "Accounts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.findViewById<ViewPager2>(R.id.settings_view_pager)!!
        val pages = activity.supportFragmentManager.fragments.single().childFragmentManager
        assertEquals(0, pager.currentItem)
        assertEquals(ProfileFragment::class.java, pages.fragments.first()::class.java)

        pager.setCurrentItem(1, false)
        looper.idle()
        val settings = activity.supportFragmentManager.fragments.single() as NewSettingsFragment
        repeat(100) { if (settings.viewModel.availableLanguages.isEmpty()) { Thread.sleep(100); looper.idle() } } // the answer comes on another thread

        val page = pages.fragments.filterIsInstance<SettingsApplicationFragment>().single()
        page.requireView().findViewById<View>(R.id.lang_constraint_layout)!!.performClick()
        looper.idle()
        val sheet = page.parentFragmentManager.fragments.filterIsInstance<ChooseLangBottomSheetDialog>().single()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.getChildAt(1).performClick()
        val puts = mutableListOf<String>()
        repeat(100) { if (puts.none { "\"language\":\"kk\"" in it }) { Thread.sleep(100); looper.idle(); generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.filter { it.method == "PUT" }.forEach { puts += it.body.readUtf8() } } }
        assertTrue(puts.toString(), puts.any { "\"language\":\"kk\"" in it })
    }

    /** Signed in as 7001234567, the application tab's exit confirmed; the server answers the logout with [code]. */
    private fun exitConfirmed(code: Int): SettingsActivity {
        val activity = openSettings("7001234567", logoutCode = code)
        val looper = shadowOf(Looper.getMainLooper())
        activity.findViewById<ViewPager2>(R.id.settings_view_pager)!!.setCurrentItem(1, false)
        looper.idle()
        val page = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<SettingsApplicationFragment>().single()
        page.requireView().findViewById<View>(R.id.tv_exit)!!.performClick()
        looper.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val preferences = GlobalContext.get().get<Preferences>()
        repeat(100) { if (preferences.isAuth) { Thread.sleep(100); looper.idle() } }
        looper.idle()
        assertTrue(generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/api/v3/auth/7001234567/logout" })
        return activity
    }

    /** The application tab's exit, confirmed, tells the server and signs the user out to the app's start. */
    @Test
    fun confirmedExitSignsOutToTheStart() {
        val activity = exitConfirmed(200)
        assertTrue(!GlobalContext.get().get<Preferences>().isAuth)
        assertEquals(RootActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** A logout the server refuses still signs the user out on the phone. */
    @Test
    fun aRefusedLogoutStillSignsOut() {
        val activity = exitConfirmed(500)
        assertTrue(!GlobalContext.get().get<Preferences>().isAuth)
        assertEquals(RootActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** A fixed-line account (its number starts with 0) gets the older settings page, which names the user by the login label. */
    @Test
    fun fixedLineAccountGetsTheOlderPage() {
        val activity = openSettings("0001234567")

        val page = activity.supportFragmentManager.fragments.single() as SettingsFragment
        var texts = emptyList<String>()
        repeat(100) { if ("login" !in texts) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); texts = page.requireView().texts() } }
        assertTrue(texts.toString(), "login" in texts && "0001234567" in texts)
    }

    /** The older page shows its update banner when the recommended version adds a part to the installed one (2.9.1 over 2.9). */
    @Test
    fun olderPageShowsTheUpdateForALongerRecommendedVersion() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.9"
        val activity = openSettings("0001234567", recommendedVersion = "2.9.1")

        val page = activity.supportFragmentManager.fragments.single() as SettingsFragment
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.cl_update)!!.visibility)
    }
}
