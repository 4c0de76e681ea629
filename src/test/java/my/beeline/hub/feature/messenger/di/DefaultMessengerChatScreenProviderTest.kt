/*
 * Builds the chat intent from DefaultMessengerChatScreenProvider and checks that the manifest
 * declares an activity that resolves it, and that the intent carries MessengerChatActivity.Args
 * with the same jid under "ARGS".
 */
package my.beeline.hub.feature.messenger.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.feature.messenger.api.MessengerChatScreenProvider
import my.beeline.hub.feature.messenger.ui.chat.MessengerChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultMessengerChatScreenProviderTest {
    @Test
    fun theChatScreenOpensTheRegisteredChatWithTheContactsJid() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val intent = DefaultMessengerChatScreenProvider()
            .getScreen(MessengerChatScreenProvider.Args(jid = "77011234567@chat.example"))
            .getActivityIntent(context)!!

        // resolveActivity returns null when no declared activity matches the intent.
        assertNotNull(context.packageManager.resolveActivity(intent, 0))
        assertEquals(
            MessengerChatActivity.Args(jid = "77011234567@chat.example"),
            intent.getParcelableExtra("ARGS", MessengerChatActivity.Args::class.java)
        )
    }
}
