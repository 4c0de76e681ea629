/*
 * Exercises the notifications interactor, repository and unread-count source against an in-memory
 * NotificationsApi whose answers the tests change through its public vars. The account holder's
 * account is fixed, while its subAccount is read from preferences on each access, so a test
 * switches subscriber by writing preferences.subAccount. Repository, interactor and source all
 * share that holder and fake, and localization returns every key unchanged.
 */
package my.beeline.hub.menu.chat.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import my.beeline.hub.feature.messenger.api.model.DateFormatter
import my.beeline.hub.feature.messenger.api.model.MessagesMapper
import my.beeline.hub.localization.LocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationInteractorTest {
    private val server = object : NotificationsApi {
        // Per-category unread counts: index i becomes a category with id i + 1 and that count. The
        // default gives ids 1 and 2 with 2 and 3 unread.
        var unread = listOf(2, 3)
        override suspend fun getCategories(account: String, subAccount: String) = CategoriesResponse(
            unread.mapIndexed { i, n -> CategoryDto("news", null, i + 1L, "News ${i + 1}", n, null) }
        )
        override suspend fun getNotifications(account: String, subAccount: String, page: Int, size: Int): NotificationsResponse = error("unused")
        override suspend fun getCategoryNotifications(account: String, subAccount: String, categoryId: Long, page: Int, size: Int): NotificationCategoryDto = error("unused")
        override suspend fun markAsRead(account: String, subAccount: String, ids: ReadMessageIds) = Unit
        // When true, deleteNotifications throws through error, which raises IllegalStateException
        // with the message delete refused.
        var deleteFails = false
        override suspend fun deleteNotifications(account: String, subAccount: String, ids: ReadMessageIds) {
            if (deleteFails) error("delete refused")
        }
    }
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
    private val accountHolder = object : AccountHolder {
        override val account = "7011234567"
        // A getter rather than a stored value, so each read follows the latest
        // preferences.subAccount.
        override val subAccount get() = preferences.subAccount
    }
    private val localization = object : LocalizationManager {
        override fun getString(key: String) = key
    }
    private val repository = NotificationsRepository(server, accountHolder)
    private val interactor = NotificationInteractor(repository, accountHolder, MessagesMapper(DateFormatter(localization), localization), preferences)

    @Test
    fun fttbSubscribersSeeOnlyTheFirstCategory() = runBlocking {
        preferences.subAccount = "7011234567"
        // A subAccount equal to the account shows both categories, while a different subAccount
        // keeps only id 1.
        assertEquals(listOf(1L, 2L), interactor.getCategories().categories.map { it.id })
        preferences.subAccount = "0123456789"
        assertEquals(listOf(1L), interactor.getCategories().categories.map { it.id })
    }

    @Test
    fun unreadCountIsReadAgainAfterAPush() = runBlocking {
        val source = UnreadMessagesCountSource(repository, accountHolder)
        // 5 is the sum of the default counts, 2 + 3.
        assertEquals(5, source.unreadMessagesCount.first())
        server.unread = listOf(2, 4)
        source.incrementNotificationsCount()
        // After the change the categories hold 2 + 4 = 6 unread.
        assertEquals(6, source.unreadMessagesCount.first())
    }

    /** The notifications screen keeps the selection and shows its error only when a failed delete reaches it. */
    @Test
    fun aFailedDeleteReachesTheCaller() {
        server.deleteFails = true
        // The fake's IllegalStateException must come out of deleteNotifications with its type
        // intact.
        assertThrows(IllegalStateException::class.java) { runBlocking { interactor.deleteNotifications(listOf(1L)) } }
    }
}
