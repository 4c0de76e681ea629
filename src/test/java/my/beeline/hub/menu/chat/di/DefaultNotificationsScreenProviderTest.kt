/*
 * Checks that DefaultNotificationsScreenProvider turns a category's Args into an activity screen
 * whose intent opens NotificationsActivity with the same id, name and unread count.
 */
package my.beeline.hub.menu.chat.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.feature.messenger.api.NotificationsScreenProvider
import my.beeline.hub.menu.chat.ui.notifications.NotificationsActivity
import my.beeline.hub.menu.chat.ui.notifications.NotificationsActivityArgs
import my.beeline.hub.navigation.BeeActivityScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultNotificationsScreenProviderTest {
    @Test
    fun categoryScreenOpensTheNotificationsActivityWithTheCategory() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val screen = DefaultNotificationsScreenProvider()
            .getScreen(NotificationsScreenProvider.Args(categoryId = 7L, categoryName = "Offers", unreadMessages = 3))

        // The cast throws ClassCastException if the provider returns any other screen type, and
        // requireNotNull fails on a null intent.
        val intent = requireNotNull((screen as BeeActivityScreen).getActivityIntent(app))

        assertEquals(NotificationsActivity::class.java.name, intent.component?.className)
        // The args are read back under the extra key ARGS and compared by equality with 7, Offers
        // and 3, in that order.
        assertEquals(
            NotificationsActivityArgs(7L, "Offers", 3),
            intent.getParcelableExtra<NotificationsActivityArgs>("ARGS"),
        )
    }
}
