package my.beeline.hub.feature.messenger.ui.root

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.talvotra.api.ChatConnectionListener
import com.talvotra.api.ChatConnectionManager
import com.talvotra.api.ChatEventsManager
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyCore
import com.talvotra.api.FlyMessenger
import com.talvotra.model.MessageDetail
import com.talvotra.utils.Utils
import com.zalderio.chatserver.ChatServer
import com.zalderio.flycommons.FlyUtils
import com.zalderio.xmpp.FlyXMPP
import com.zalderio.xmpp.chat.ChatContentExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import my.beeline.hub.analytics.beeline.db.EventDao
import my.beeline.hub.app.App
import my.beeline.hub.app.all
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.clickText
import my.beeline.hub.app.composeNodes
import my.beeline.hub.app.idleUntil
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.beta.BetaService
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.AndroidEnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.messenger.EncriptionUtils
import my.beeline.hub.feature.messenger.data.ChatMessageReceiver
import my.beeline.hub.feature.messenger.data.model.MessageStatus
import my.beeline.hub.feature.messenger.domain.MessengerConstance
import my.beeline.hub.feature.messenger.ui.chat.MessengerChatActivity
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.ui.main.MainScreenFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.jivesoftware.smack.ConnectionCreationListener
import org.jivesoftware.smack.XMPPConnectionRegistry
import org.jivesoftware.smack.filter.AndFilter
import org.jivesoftware.smack.filter.FromMatchesFilter
import org.jivesoftware.smack.filter.MessageTypeFilter
import org.jivesoftware.smack.filter.MessageWithBodiesFilter
import org.jivesoftware.smack.packet.Message as SmackMessage
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smackx.iqlast.LastActivityManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** From the main screen's messages tab the messenger registers, loads its chat server and signs in to it (a stand-in XMPP server on this machine). */
@RunWith(AppTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's TLS, which trusts the chat server's certificate (javax.net.ssl.trustStore); a JVM of its own (pom)
class MessengerExchangeJobTest {
    private val server = MockWebServer()
    private val port = ServerSocket(0).use { it.localPort }
    private val chat = lazy { ChatServer("localhost", port, MessengerConstance.LICENSE_KEY) }

    @After fun tearDown() {
        FlyXMPP.disableAutomaticReconnection(); FlyXMPP.clearConnection() // the next test's app connects anew, to its own server
        stopKoin(); server.shutdown(); if (chat.isInitialized()) thread(isDaemon = true) { chat.value.stop() } // MINA's close may wait on the app's reconnecting session
    }

    @Test
    fun theMessagesTabSignsInToTheChatServer() {
        chat.value.addAccount(A, "secret")
        chat.value.start()
        openMessagesTab(::signIn)
        idleUntil { FlyXMPP.isConnectedAndAuthenticated() }
        assertTrue(FlyXMPP.isConnectedAndAuthenticated())
    }

    @Test
    fun messagesFromTwoUsersShowAsTwoChatsInTheShownChatListEachOpeningItsOwn() {
        ShadowEnvironment.addExternalDir("sdcard") // a phone's shared storage, where the SDK keeps its chat log
        listOf(A, B, D).forEach { chat.value.addAccount(it, "secret") }
        chat.value.start()
        val tab = openMessagesTab(::signIn)
        val chats = chatList(tab)
        val (b, d) = listOf(B, D).map(::signedIn)
        val rows = { chats().composeNodes().filter { SemanticsActions.OnClick in it.config }.map { row -> row.all().flatMap { it.texts() }.filter { it.matches(Regex(".* from [BD]")) } }.filter { it.isNotEmpty() } } // not an earlier test's chat
        fun XMPPTCPConnection.sends(id: String, text: String) { // shown once the list has it
            sendsText(id, text)
            idleUntil { rows().any { text in it } }
        }
        b.sends("list-b1", "Hello from B")
        d.sends("list-d1", "Hello from D")
        b.sends("list-b2", "Bye from B")
        assertEquals(setOf(listOf("Hello from D"), listOf("Bye from B")), rows().toSet()) // one row a chat, with its last message
        val open = { text: String ->
            chats().clickText(text)
            idleUntil { shadowOf(tab.get()).peekNextStartedActivity() != null }
            Robolectric.buildActivity(MessengerChatActivity::class.java, shadowOf(tab.get()).nextStartedActivity).setup().get()
        }
        val messages = { screen: MessengerChatActivity -> screen.composeNodes().filter { "from" in it.texts().joinToString() }.sortedBy { it.boundsInRoot.top }.flatMap { it.texts() } }
        val chatOfD = open("Hello from D")
        idleUntil { messages(chatOfD).isNotEmpty() }
        assertEquals(listOf("Hello from D"), messages(chatOfD))
        val chatOfB = open("Bye from B")
        idleUntil { messages(chatOfB).size == 2 }
        assertEquals(listOf("Hello from B", "Bye from B"), messages(chatOfB)) // the older above
    }

    @Test
    fun aMessageAfterAChatShowsInTheChatListItReturnsTo() {
        ShadowEnvironment.addExternalDir("sdcard")
        listOf(A, E).forEach { chat.value.addAccount(it, "secret") }
        chat.value.start()
        val tab = openMessagesTab(::signIn)
        val chats = chatList(tab)
        val e = signedIn(E)
        val shown = { text: String -> chats().composeNodes().any { text in it.texts() } }
        e.sendsText("back-e1", "Hello from E")
        idleUntil { shown("Hello from E") }
        chats().clickText("Hello from E")
        idleUntil { shadowOf(tab.get()).peekNextStartedActivity() != null }
        tab.pause().stop() // the chat screen covers the main screen, then goes back to it
        Robolectric.buildActivity(MessengerChatActivity::class.java, shadowOf(tab.get()).nextStartedActivity).setup().pause().stop().destroy()
        tab.restart().resume()
        listOf("Again from E", "Bye from E").forEachIndexed { i, text -> e.sendsText("back-e${i + 2}", text); idleUntil { shown(text) } } // the second once the list, settled, shows the first
        assertTrue(shown("Bye from E"))
    }

    @Test
    fun aBusyContactsAutoReplyThatOpensAChatShowsInTheChatList() { // the contact's app answers by itself; this phone holds no message of that chat yet
        ShadowEnvironment.addExternalDir("sdcard")
        listOf(A, F).forEach { chat.value.addAccount(it, "secret") }
        chat.value.start()
        val tab = openMessagesTab(::signIn)
        val chats = chatList(tab)
        val shown = { chats().composeNodes().any { "Busy from F" in it.texts() } }
        signedIn(F).sendsText("busy-f1", "Busy from F", "auto_text")
        idleUntil(shown)
        assertTrue(shown())
    }

    @Test
    fun theAppSentToTheBackgroundAndBackLeavesTheChatSignsInAgainAndReportsItsStopAndStart() {
        listOf(A, D).forEach { chat.value.addAccount(it, "secret") }
        chat.value.start()
        val tab = openMessagesTab(::signIn)
        val d = signedIn(D)
        val idle = { runCatching { LastActivityManager.getInstanceFor(d).getLastActivity(JidCreate.bareFrom("$A@localhost")).idleTime }.getOrNull() } // the server's seconds since A's session ended, 0 while A is signed in
        val reported = { runBlocking(Dispatchers.IO) { GlobalContext.get().get<EventDao>().getEventData().map { it.name }.filter { it.startsWith("app_") } } }
        idleUntil { idle() == 0L }
        assertEquals(0L, idle()) // A signed in
        tab.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the app's stop comes after the process lifecycle's delay
        idleUntil { (idle() ?: 0) > 0 }
        assertTrue((idle() ?: 0) > 0)
        tab.restart().resume()
        idleUntil { idle() == 0L && reported().takeLast(2) == listOf("app_stop", "app_start") }
        assertEquals(0L, idle())
        assertEquals(listOf("app_stop", "app_start"), reported().takeLast(2))
        d.disconnect()
    }

    @Test
    fun aRegistrationServerErrorShowsTheAppsMessage() {
        openMessagesTab { path -> if (path.endsWith("/users/register")) MockResponse().setResponseCode(500) else MockResponse().setBody("{}") }
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("generic_error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun repliesGoBothWaysBetweenTwoAccountsThatEachSignInToTheApp() { // neither publishes a profile (the app never does): the server holds each one's from the account's creation
        ShadowEnvironment.addExternalDir("sdcard")
        chat.value.addAccount(A, "secret")
        chat.value.addAccount(C, "secret") // not B: the SDK's database outlives a test
        chat.value.start()
        val answers = CopyOnWriteArrayList<String>() // the ids of A's messages as C's connections receive them
        val counting = ConnectionCreationListener { it.addAsyncStanzaListener({ m -> answers += m.stanzaId }, AndFilter(MessageWithBodiesFilter.INSTANCE, FromMatchesFilter.createBare(JidCreate.bareFrom("$A@localhost")))) }
        XMPPConnectionRegistry.addConnectionCreationListener(counting)
        answersMessageOf(C, openMessagesTab(::signIn), writes = true) // C's other phone writes and goes offline: A's answer waits on the server
        GlobalContext.get().get<AuthManager>().logout() // the app's logout: the chat SDK signs A out
        idleUntil { !FlyXMPP.isConnected() } // its answer comes on the main thread, then the SDK disconnects; the next sign-in connects anew
        account = C
        answersMessageOf(A, mainScreenMessagesTab(), writes = false) // C's app gets A's answer at its sign-in and answers it, to A's other phone
        XMPPConnectionRegistry.removeConnectionCreationListener(counting)
        assertEquals(1, answers.size) // once: A's app did not send it again when its connection came back
    }

    /** The signed-in account answers the partner's "Hello from …" from its chat screen; the partner's other phone [writes] it, else receives the answer. */
    private fun answersMessageOf(partner: String, tab: ActivityController<MainActivity>, writes: Boolean) {
        idleUntil { FlyXMPP.isConnectedAndAuthenticated() }
        var connected = false // the SDK tells a sign-in a second after it, from a timer that acts on whatever connection it holds by then
        val listener = object : ChatConnectionListener { // told after the SDK's own listener, which sends its queue when connected
            override fun onConnected() { connected = true }
            override fun onDisconnected() { connected = false }
            override fun onConnectionNotAuthorized() {}
        }
        if (writes) ChatConnectionManager.addChatConnectionListener(listener) // before the notice can have come: it runs on the main looper, which only this test runs
        val other = XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost").setHost("localhost").setPort(port)
            .setUsernameAndPassword(partner, FlyUtils.encryptString("""{"password":"secret"}""", FlyUtils.keyText(MessengerConstance.LICENSE_KEY, 3))).build())
        other.replyTimeout = 60_000
        val received = CopyOnWriteArrayList<String>()
        other.addAsyncStanzaListener({ (it as SmackMessage).body?.let { body -> received += "${it.from.asBareJid()}: " + URLDecoder.decode(FlyUtils.decryptString(body, it.stanzaId), "UTF-8") } }, MessageTypeFilter.CHAT)
        other.connect().login()
        if (writes) {
            val detail = MessageDetail("m-$partner").apply { messageType = "text"; message = "Hello from $partner" } // no name: the app asks the server for the partner's profile
            other.sendStanza(StanzaBuilder.buildMessage("m-$partner").to(JidCreate.entityBareFrom("$account@localhost")).ofType(SmackMessage.Type.chat)
                .setBody(FlyUtils.encryptString(URLEncoder.encode(Utils.getGSONInstance().toJson(detail), "UTF-8"), "m-$partner")).addExtension(ChatContentExtension("text", "", "")).build())
            other.disconnect()
        }
        idleUntil { FlyMessenger.getMessagesOfJid("$partner@localhost").isNotEmpty() && FlyCore.getUserProfile("$partner@localhost")?.name == partner } // the profile asked from the server: the number it was created with
        tab.pause().stop() // the chat screen covers the main screen
        val chatScreen = Robolectric.buildActivity(MessengerChatActivity::class.java, MessengerChatActivity.getIntent(tab.get(), MessengerChatActivity.Args("$partner@localhost"))).setup().get()
        idleUntil { chatScreen.composeNodes().any { "Hello from $partner" in it.texts() } }
        val input = { chatScreen.composeNodes().first { SemanticsActions.SetText in it.config } }
        input().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hello from $account"))
        shadowOf(Looper.getMainLooper()).idle()
        input().config[SemanticsActions.OnImeAction].action!!.invoke() // the keyboard's Send
        val reply = { received.any { it.startsWith("$account@localhost: ") && "Hello from $account" in it } } // from the signed-in account
        if (!writes) { idleUntil(reply); assertTrue(received.toString(), reply()) }
        val shown = { chatScreen.composeNodes().any { SemanticsActions.SetText !in it.config && "Hello from $account" in it.texts() } } // a row, not the input
        idleUntil(shown)
        assertTrue(shown()) // the open chat shows it, not reopened
        if (writes) { // the server's confirmation: the row shows the answer sent, and it leaves the queue the SDK sends again when its connection comes back
            val sent = { chatScreen.chatComponent.state.value.messages.any { it.isMyMessage == true && it.status == MessageStatus.SENDED } }
            idleUntil(sent)
            assertTrue(sent())
            val bubbles = { listOf(account, partner).map { who -> chatScreen.composeNodes().first { SemanticsActions.OnLongClick in it.config && "Hello from $who" in it.all().flatMap { n -> n.texts() } } } }
            val asSenders = { bubbles().let { (mine, theirs) -> mine.boundsInRoot.left > theirs.boundsInRoot.left && // on the sender's side, its time before the sent mark
                listOf(mine, theirs).map { it.boundsInRoot.right - it.all().last { n -> n.texts().isNotEmpty() }.boundsInRoot.right }.let { (m, t) -> m > t } } }
            idleUntil(asSenders)
            assertTrue(asSenders()) // drawn at once as the sender's, in the row that showed the partner's message
            idleUntil { connected } // the sign-in's notice came: its timer acts on no later connection
            ChatManager.disconnect() // the app in the background, then back
            idleUntil { !connected && !FlyXMPP.isInitialised() }
            ChatManager.connect()
            idleUntil { connected } // the new connection's own notice
            ChatConnectionManager.removeChatConnectionListener(listener)
        }
        other.disconnect()
    }

    private var account = A // the messenger account of the number signed in to the app (its number with the country code)

    private fun signIn(path: String) = when {
        path.endsWith("/users/register") -> answer("""{"username":"$account","password":"secret"}""", account.drop(1))
        path.endsWith("/users/config") -> answer("""{"xmppDomain":"localhost","xmppHost":"localhost","xmppPort":$port,"adminUser":"admin"}""", account)
        path.endsWith("/logout") -> MockResponse().setBody("""{"status":200,"message":"ok"}""") // the chat SDK's sign-out
        else -> MockResponse().setBody("{}")
    }

    private fun openMessagesTab(answer: (String) -> MockResponse): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.endsWith("/health-status")) MockResponse().setBody("""{"isAlive":true}""") else answer(request.path!!)
        }
        AndroidEnvironmentPreferences(app).saveUrl(Environment.Telco, server.url("/").toString())
        app.reloadWithEnvironment(Environment.Messenger, server.url("/").toString())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!! // a phone on the internet
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        return mainScreenMessagesTab()
    }

    /** The main screen of the account's number, signed in to the app, on its messages tab. */
    private fun mainScreenMessagesTab(): ActivityController<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<App>()
        GlobalContext.get().get<Preferences>().apply { phoneNumber = account.drop(1); authToken = "token"; pin = "1234" }
        GlobalContext.get().get<BetaService>().saveEnabled(true) // the settings' messenger switch
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainScreenFactory(true).createIntent(app)).setup()
        val activity = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(200) { if (!looper.isIdle) looper.runOneTask() }
        activity.mainActivityBinding.bottomNavigationComposeView.clickText("android.tab.messages")
        return controller
    }

    /** The messages tab's chat list, shown once the app signed in, listening to the SDK's messages. */
    private fun chatList(tab: ActivityController<MainActivity>): () -> View {
        val chats = { tab.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }.first { it is MessengerFragment }.requireView() }
        idleUntil { FlyXMPP.isConnectedAndAuthenticated() && runCatching { chats().clickText("messages.chat.tab.title") }.isSuccess }
        idleUntil { ChatEventsManager.messageEventListener === GlobalContext.get().get<ChatMessageReceiver>() }
        return chats
    }

    /** Another account's phone, signed in to the chat server. */
    private fun signedIn(user: String) = XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost").setHost("localhost").setPort(port)
        .setUsernameAndPassword(user, FlyUtils.encryptString("""{"password":"secret"}""", FlyUtils.keyText(MessengerConstance.LICENSE_KEY, 3))).build()).apply { replyTimeout = 60_000; connect().login() } // as long as the test's waits: a loaded machine answers slowly

    /** A text to the signed-in account, as the SDK's OutgoingMessageHandler sends it. */
    private fun XMPPTCPConnection.sendsText(id: String, text: String, type: String = "text") {
        val detail = MessageDetail(id).apply { messageType = type; message = text }
        sendStanza(StanzaBuilder.buildMessage(id).to(JidCreate.entityBareFrom("$A@localhost")).ofType(SmackMessage.Type.chat)
            .setBody(FlyUtils.encryptString(URLEncoder.encode(Utils.getGSONInstance().toJson(detail), "UTF-8"), id)).addExtension(ChatContentExtension(type, "", "")).build())
    }

    private fun answer(json: String, number: String) = MockResponse().setBody(
        """{"data":"${EncriptionUtils.encryptString(URLEncoder.encode(json, "UTF-8"), EncriptionUtils.makeShaKey(number))}","status":200}""",
    )

    private companion object {
        const val A = "77011234567"
        const val B = "77017654321"
        const val C = "77019876543"
        const val D = "77015550123" // this test's second sender
        const val E = "77013330456" // the sender after a chat
        const val F = "77012220789" // the busy contact
    }
}
