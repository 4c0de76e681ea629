/*
 * Checks the messenger root screen's first visit against fake servers held in Koin: the fake
 * messenger API records each call in order and answers with encrypted JSON, and the fake
 * notifications API and other stubs let the screen's dependencies resolve. The fragment is added
 * to a Robolectric activity, and the test waits until both the registration and the configuration
 * have been requested. It then checks that the onboarding dialog is shown, the first-seen flag is
 * cleared, and the decrypted account and server values are stored in Prefs. Koin is stopped after
 * each test so the next one can start it again.
 */
package my.beeline.hub.feature.messenger.ui.root

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.talvotra.api.ChatManager
import my.beeline.hub.beta.BetaService
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.notifications.NotificationsApi
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.data.notifications.models.CategoriesResponse
import my.beeline.hub.data.notifications.models.NotificationCategoryDto
import my.beeline.hub.data.notifications.models.NotificationsResponse
import my.beeline.hub.data.notifications.models.ReadMessageIds
import my.beeline.hub.feature.messenger.api.NotificationsScreenProvider
import my.beeline.hub.feature.messenger.api.model.DateFormatter
import my.beeline.hub.feature.messenger.api.model.MessagesMapper
import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.Prefs
import my.beeline.hub.R
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.contacts.data.LocalContactRepository
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.data.preferences.messenger.MessengerPreferences
import my.beeline.hub.feature.messenger.EncriptionUtils
import my.beeline.hub.feature.messenger.api.MessengerRootScreenProvider
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.feature.messenger.data.MessengerApi
import my.beeline.hub.feature.messenger.data.model.registration.RegistrationEncryptedConfig
import my.beeline.hub.feature.messenger.data.model.registration.RegistrationRequest
import my.beeline.hub.feature.messenger.di.messengerModule
import my.beeline.hub.feature.messenger.ui.onboarding.MessengerOnBoardingDialog
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.BeeFragmentScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.idleUntil
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

@RunWith(AppTestRunner::class)
class MessengerFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theFirstVisitShowsTheOnboardingRegistersTheDeviceAndThenLoadsTheConfigurationWithTheAccountsKey() {
        // FlyCommons is initialized before anything runs that may use it; the Prefs reads at the
        // end of the test come from the same library.
        FlyCommons.initialize(app)
        // Each fake endpoint appends its name here, so the list records both which requests were
        // made and their order.
        val calls = mutableListOf<String>()
        // the messenger server: the account is encrypted with the key of the number, the configuration with the key of the account
        val server = object : MessengerApi {
            override suspend fun register(request: RegistrationRequest): ApiResult<RegistrationEncryptedConfig> {
                calls += "register"
                // The username answered here, 77011234567, is the number 7011234567 with an extra
                // leading 7. The config answer below is encrypted with the key made from this
                // username, so the screen must use the registered username rather than the phone
                // number to decrypt it.
                return answer("""{"username":"77011234567","password":"secret"}""", EncriptionUtils.makeShaKey("7011234567"))
            }
            override suspend fun getConfig(): ApiResult<RegistrationEncryptedConfig> {
                calls += "config"
                return answer("""{"xmppDomain":"chat.example","adminUser":"admin","xmppPort":5222}""", EncriptionUtils.makeShaKey("77011234567"))
            }
            // Throws if it is called, so a contact sync during this flow fails the test.
            override suspend fun syncContacts(body: my.beeline.hub.feature.messenger.data.model.ContactPayload) = error("unused")
        }
        val notifications = object : NotificationsApi {
            override suspend fun getCategories(account: String, subAccount: String) = CategoriesResponse(emptyList())
            // Only the categories, mark-as-read and delete calls are answered; the two paged
            // fetches throw if they are reached.
            override suspend fun getNotifications(account: String, subAccount: String, page: Int, size: Int): NotificationsResponse = error("unused")
            override suspend fun getCategoryNotifications(account: String, subAccount: String, categoryId: Long, page: Int, size: Int): NotificationCategoryDto = error("unused")
            override suspend fun markAsRead(account: String, subAccount: String, ids: ReadMessageIds) = Unit
            override suspend fun deleteNotifications(account: String, subAccount: String, ids: ReadMessageIds) = Unit
        }
        // The chat library's static context is set before Koin starts and before any messenger
        // code can need it.
        ChatManager.applicationContext = app
        startKoin {
            androidContext(app)
            modules(messengerModule, module {
                // The phone number matches the key used in the register answer, and the token is
                // what the final assertion expects to find copied into Prefs.
                single<Preferences> { PreferencesImpl(app, Gson()).apply { phoneNumber = "7011234567"; authToken = "token" } }
                single<MessengerApi> { server }
                single { Router() }
                // Every lookup returns its key, so screen texts equal their localization keys.
                single<LocalizationManager> { object : LocalizationManager { override fun getString(key: String) = key } }
                single<LocalContactRepository> { object : LocalContactRepository { override suspend fun getContact() = emptyList<KazContactModel>() } }
                single<OnlineChatBotScreenProvider> { object : OnlineChatBotScreenProvider { override fun getScreen(args: OnlineChatBotScreenProvider.Args) = Screen() } }
                // Account and sub-account are both the phone number, which the notification
                // sources read.
                single<AccountHolder> { object : AccountHolder { override val account = "7011234567"; override val subAccount = "7011234567" } }
                single<NotificationsApi> { notifications }
                single { NotificationsRepository(get(), get()) }
                single { UnreadMessagesCountSource(get(), get()) }
                single { MessagesMapper(DateFormatter(get()), get()) }
                single { BetaService(app) }
                single<NotificationsScreenProvider> { object : NotificationsScreenProvider { override fun getScreen(args: NotificationsScreenProvider.Args) = Screen() } }
                single<AnalyticsReporter> {
                    object : AnalyticsReporter {
                        override fun reportScreen(screenName: String) = Unit
                        override fun reportEvent(event: Event) = Unit
                        override fun sendUserData(userData: AnalyticsUserData) = Unit
                    }
                }
            })
        }
        // Asks the messenger module for the root screen and casts it to a fragment screen; the
        // cast fails the test if the provider returns another screen type.
        val screen = org.koin.core.context.GlobalContext.get().get<MessengerRootScreenProvider>().getScreen() as BeeFragmentScreen
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is applied before the fragment is added, so its views inflate with the app
        // theme.
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, screen.getFragment(FragmentFactory())!!).commitNow()
        // Waits for both requests, which are made off the test's call stack.
        idleUntil { calls.size >= 2 }
        // Runs the remaining main-looper work, such as showing the dialog, after the network
        // answers arrive.
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)!!
        assertTrue(fragment.childFragmentManager.fragments.any { it is MessengerOnBoardingDialog })
        // The first-seen flag must be cleared once the onboarding has been shown.
        assertFalse(org.koin.core.context.GlobalContext.get().get<MessengerPreferences>().isFirstSeen)
        assertEquals(listOf("register", "config"), calls)
        assertEquals("77011234567", Prefs.getString("username"))
        assertEquals("chat.example", Prefs.getString("xmppDomain"))
        // The server sent adminUser "admin" and xmppDomain "chat.example"; the stored value joins
        // them as "admin" + "@" + "chat.example".
        assertEquals("admin@chat.example", Prefs.getString("adminUser"))
        assertEquals("token", Prefs.getString("BEELINE_TOKEN_AUTH"))
    }

    /**
     * Builds a successful API result: the JSON is URL-encoded as UTF-8, encrypted with the given
     * key and wrapped with status 200, so the decryption has to reverse both steps.
     */
    private fun answer(json: String, key: String): ApiResult<RegistrationEncryptedConfig> =
        ApiSuccess(RegistrationEncryptedConfig(EncriptionUtils.encryptString(URLEncoder.encode(json, "UTF-8"), key), null, 200))
}
