/*
 * Tests ChatsListViewModel after seeding the chat SDK's local database directly: a blocked roster
 * entry with a recent chat holding 2 unread, and an archived recent chat. State is collected on
 * the Unconfined dispatcher, recording each list's jids. After the transaction is released, the
 * test waits for two emissions: first the device contact, then only the unarchived recent chat,
 * carrying its block flag and unread count. It then clicks a row tagged CHAT_BOT and expects a
 * single Forward to the bot provider's screen.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.talvotra.FlyDatabase
import com.talvotra.FlyDatabaseManager
import com.talvotra.model.Recent
import com.talvotra.model.Roster
import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.TestKeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.contacts.data.LocalContactRepository
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import my.beeline.hub.feature.messenger.data.ChatMessageReceiver
import my.beeline.hub.feature.messenger.data.MessengerUnreadServiceImpl
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Command
import my.beeline.hub.navigation.Forward
import my.beeline.hub.navigation.Navigator
import my.beeline.hub.navigation.Router
import my.beeline.hub.navigation.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatsListViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun deviceContactsShowWhileTheRecentChatsLoadThenTheUnarchivedChatsReplaceThemWithTheirBlockFlags() {
        TestKeyStore.install()
        FlyCommons.initialize(app)
        Prefs.save("xmppDomain", "chat.example")
        FlyDatabaseManager.ROSTER.insertRoster(Roster().apply { jid = "77011111111@chat.example"; setIsBlock(true) })
        // The 2 here is the unread count asserted on the row below.
        FlyDatabaseManager.RECENT_CHAT.updateRecentChat("m1", "10", "77011111111@chat.example", 2)
        // This chat is archived, and the expected lists never contain its jid.
        FlyDatabaseManager.RECENT_CHAT.updateRecentChat(Recent().apply { jid = "77022222222@chat.example"; msgTime = "20"; setArchive(true) })
        val device = object : LocalContactRepository {
            override suspend fun getContact() = listOf(KazContactModel(name = "Aigul", phone = "77033333333"))
        }
        val bot = Screen()
        val applied = mutableListOf<Command>()
        // The navigator records every command array it receives, so the final assertion can check
        // the whole list of commands applied.
        val router = Router().apply {
            commandBuffer.setNavigator(object : Navigator {
                override fun applyCommands(commands: Array<out Command>) { applied += commands }
            })
        }
        // the SDK's database stays locked until the list is watched, so the recent chats cannot come before the device contacts
        val database = FlyDatabase.daoSession.database
        database.beginTransaction()
        val viewModel = ChatsListViewModel(
            ChatMessageReceiver(MessengerUnreadServiceImpl()),
            object : LocalizationManager { override fun getString(key: String) = key },
            router,
            device,
            object : OnlineChatBotScreenProvider { override fun getScreen(args: OnlineChatBotScreenProvider.Args) = bot },
        )
        val shown = mutableListOf<List<String>?>()
        // Unconfined starts the collector at once on this thread, so states emitted before the
        // transaction ends are recorded.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            viewModel.state.collect { state -> shown += state.list?.map { it.jid } }
        }
        database.endTransaction()
        // Up to 1000 rounds of idling plus 10 ms; the loop stops as soon as two lists are
        // recorded, and the equality assertion catches a shortfall.
        var waited = 0
        while (shown.size < 2 && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        // Cancelling stops later emissions from changing shown before it is compared.
        collector.cancel()

        // the device contact, as a row of the messenger's domain, shows until the SDK's recent chats replace it
        assertEquals(listOf(listOf("77033333333@chat.example"), listOf("77011111111@chat.example")), shown)
        val rows = viewModel.state.value.list!!
        assertEquals(listOf("77011111111@chat.example"), rows.map { it.jid })
        // The phone number is the jid's part before "@".
        assertEquals("77011111111", rows.single().phoneNumber)
        assertEquals(true, rows.single().isBlocked)
        assertEquals(2, rows.single().unreadNotifications)
        assertEquals(false, viewModel.state.value.isLoading)

        // Copying the row with category "CHAT_BOT" routes the click to the bot screen provider.
        viewModel.onChatClick(rows.single().copy(category = "CHAT_BOT"))
        assertEquals(listOf<Command>(Forward(bot)), applied)
    }
}
