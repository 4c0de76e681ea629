/*
 * Builds NotificationListViewModel from real use cases, repository and mapper, with fakes for the
 * network API, analytics, localization and screen providers. The fake API returns two categories.
 * After the main looper idles, the state must start with an online-chat row whose texts are
 * localization keys, followed by both categories in order. Clicking the second category must build
 * a notifications screen from its id, name and unread count and report exactly one analytics
 * event. The test checks the screen provider's calls rather than router commands.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.beta.BetaService
import my.beeline.hub.coredata.accountprefs.AccountHolder
import my.beeline.hub.data.notifications.NotificationsApi
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.notifications.UnreadMessagesCountSource
import my.beeline.hub.data.notifications.models.CategoriesResponse
import my.beeline.hub.data.notifications.models.CategoryDto
import my.beeline.hub.data.notifications.models.NotificationCategoryDto
import my.beeline.hub.data.notifications.models.NotificationsResponse
import my.beeline.hub.data.notifications.models.ReadMessageIds
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.feature.messenger.api.NotificationsScreenProvider
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.feature.messenger.api.model.DateFormatter
import my.beeline.hub.feature.messenger.api.model.MessagesMapper
import my.beeline.hub.feature.messenger.api.notificationlist.model.NotificationItem
import my.beeline.hub.feature.messenger.domain.IsBetaEnabledUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.GetNotificationListUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.GetUnreadCountUpdatesUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NavigateToNotificationCategoryUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NavigateToOnlineChatUseCase
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NotificationListNavigationUseCases
import my.beeline.hub.feature.messenger.ui.notificationlist.domain.NotificationListUseCases
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationListViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Only categories, markAsRead and delete are answered; the paged notification calls throw
     * error("unused"), so the test fails if the list fetches them.
     */
    private val server = object : NotificationsApi {
        override suspend fun getCategories(account: String, subAccount: String) = CategoriesResponse(
            listOf(CategoryDto("news", null, 1L, "News", 0, null), CategoryDto("bonus", null, 2L, "Bonus", 3, null))
        )
        override suspend fun getNotifications(account: String, subAccount: String, page: Int, size: Int): NotificationsResponse = error("unused")
        override suspend fun getCategoryNotifications(account: String, subAccount: String, categoryId: Long, page: Int, size: Int): NotificationCategoryDto = error("unused")
        override suspend fun markAsRead(account: String, subAccount: String, ids: ReadMessageIds) = Unit
        override suspend fun deleteNotifications(account: String, subAccount: String, ids: ReadMessageIds) = Unit
    }
    /**
     * A real PreferencesImpl on the application context, with the subAccount that accountHolder
     * reads.
     */
    private val preferences = PreferencesImpl(app, Gson()).apply { subAccount = "7011234567" }
    private val accountHolder = object : AccountHolder {
        override val account = "7011234567"
        // A getter rather than a stored value, so it always returns the current
        // preferences.subAccount.
        override val subAccount get() = preferences.subAccount
    }
    /**
     * Returning the key means the expected row texts "beeline_bot" and "welcome_beeline_text" are
     * keys.
     */
    private val localization = object : LocalizationManager {
        override fun getString(key: String) = key
    }
    private val events = mutableListOf<Event>()
    private val reporter = object : AnalyticsReporter {
        override fun reportScreen(screenName: String) = Unit
        // Records every event, so the final assertion can require exactly one.
        override fun reportEvent(event: Event) { events += event }
        override fun sendUserData(userData: AnalyticsUserData) = Unit
    }
    private val opened = mutableListOf<NotificationsScreenProvider.Args>()
    private val notificationsScreens = object : NotificationsScreenProvider {
        // Records the Args each time a screen is built, which stands in for observing navigation.
        override fun getScreen(args: NotificationsScreenProvider.Args): Screen = Screen().also { opened += args }
    }
    private val chatScreens = object : OnlineChatBotScreenProvider {
        override fun getScreen(args: OnlineChatBotScreenProvider.Args): Screen = Screen()
    }

    @Test
    fun categoriesFollowTheOnlineChatRowAndACategoryClickOpensItsNotifications() {
        // The same repository feeds both the list use case and the unread-count source.
        val repository = NotificationsRepository(server, accountHolder)
        val router = Router()
        val viewModel = NotificationListViewModel(
            NotificationListUseCases(
                GetNotificationListUseCase(repository, accountHolder, MessagesMapper(DateFormatter(localization), localization), preferences),
                GetUnreadCountUpdatesUseCase(UnreadMessagesCountSource(repository, accountHolder)),
                IsBetaEnabledUseCase(BetaService(app)),
                NotificationListNavigationUseCases(
                    NavigateToOnlineChatUseCase(router, chatScreens),
                    NavigateToNotificationCategoryUseCase(router, notificationsScreens),
                ),
            ),
            reporter,
            localization,
        )
        // Idling the main looper lets the view model's start-up work finish before its state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = viewModel.state.value.categories
        // The online-chat row must come before any category.
        assertEquals(NotificationItem.OnlineChat("beeline_bot", "welcome_beeline_text"), rows.first())
        val categories = rows.filterIsInstance<NotificationItem.Category>()
        assertEquals(listOf(1L, 2L), categories.map { it.id })

        // Index 1 is the Bonus category, with id 2.
        viewModel.onClick(categories[1])
        assertEquals(listOf(NotificationsScreenProvider.Args(2L, "Bonus", 3)), opened)
        // single() fails if no event or more than one event was reported.
        assertEquals("open_notifications_category", events.single().name)
    }
}
