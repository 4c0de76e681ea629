/*
 * Runs the whole app's support chat screen against a MockWebServer that serves the access-token
 * request, the health check and the chat websocket. Each test points the environment at the server
 * and sets the signed-in phone number in Koin's Preferences. It then builds the activity from the
 * OnlineChatBotScreenProvider's intent and alternates real sleeps with main-looper idling until
 * the UI reaches the expected state. Answers arrive on OkHttp's threads, so sleeping is needed as
 * well as idling. Every wait loop is bounded, and the assertion after it reports the outcome.
 * tearDown stops Koin and shuts the server down.
 */
package my.beeline.hub.menu.chat.ui.chat

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import my.beeline.hub.R
import my.beeline.hub.app.App
import my.beeline.hub.app.AppTestRunner
import my.beeline.hub.app.reloadWithEnvironment
import my.beeline.hub.app.texts
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.feature.messenger.api.OnlineChatBotScreenProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
@Config(application = App::class)
class OnlineChatBotActivityJobTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theSupportChatAsksForItsAccessTokenAndLeavesTheLoadingState() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Only one response is queued, so the first request taken below is expected to be the
        // token request.
        server.enqueue(MockResponse().setBody("""{"success":true,"message":"","accessToken":"tok"}"""))
        // Started before its URL is read for the environment reload.
        server.start()
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        // Set after the reload, on the Preferences that the reloaded Koin graph provides, so the
        // token request carries 7051234567 as its account.
        GlobalContext.get().get<Preferences>().phoneNumber = "7051234567"

        val screen = GlobalContext.get().get<OnlineChatBotScreenProvider>().getScreen(OnlineChatBotScreenProvider.Args(null))
        val activity = Robolectric.buildActivity(OnlineChatBotActivity::class.java, screen.getActivityIntent(app)).setup().get()
        // Waits up to 10 seconds for the first request; the !! fails the test if none arrives.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        // the answer comes back on another thread: let the main looper run until the loading state ends
        repeat(50) {
            // Once progress is GONE the remaining rounds do nothing. 50 rounds of 100 ms sleep
            // plus 100 ms of looper time bound the wait at about 5 seconds of real time.
            if (activity.findViewById<View>(R.id.progressLayout)!!.visibility != View.GONE) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }

        // The prefix fixes the path, the account number and lang=ru. Any later query parameters
        // are not checked.
        assertTrue(request.path, request.path!!.startsWith("/web/get_access_token?account=7051234567&lang=ru"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressLayout)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorLayout)!!.visibility)
    }

    /** A token answered 500 shows the error with "Try again"; its tap asks for the token again, and the answer ends
     * the error: the chat opens its socket, starts the dialog and shows the bot's greeting. */
    @Test
    fun aTokenErrorShowsTryAgainWhichAsksAgain() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Counts only requests that are neither health checks nor the socket, which here means
        // token requests. It is updated on the server's thread and read on the test thread, hence
        // atomic.
        val asked = java.util.concurrent.atomic.AtomicInteger()
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = when {
                "health-status" in request.path!! -> MockResponse().setBody("""{"isAlive":true}""")
                request.path!!.startsWith("/chat/DANA?access_token=tok") -> MockResponse().withWebSocketUpgrade(greetingBot())
                // incrementAndGet runs only when the earlier branches miss, so the first token
                // request gets 500 and every later one gets the token.
                asked.incrementAndGet() == 1 -> MockResponse().setResponseCode(500)
                else -> MockResponse().setBody("""{"success":true,"message":"","accessToken":"tok"}""")
            }
        }
        server.start()
        // The ChatBot environment URL is saved as this server's URL, so the chat socket path
        // /chat/DANA reaches this dispatcher.
        my.beeline.hub.environment.AndroidEnvironmentPreferences(app).saveUrl(Environment.ChatBot, server.url("/").toString())
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        val screen = GlobalContext.get().get<OnlineChatBotScreenProvider>().getScreen(OnlineChatBotScreenProvider.Args(null))
        val activity = Robolectric.buildActivity(OnlineChatBotActivity::class.java, screen.getActivityIntent(app)).setup().get()
        val shown = { id: Int -> activity.findViewById<View>(id)!!.visibility == View.VISIBLE }
        // Allows up to 100 rounds of 100 ms for the error to show after the 500.
        repeat(100) { if (!shown(R.id.errorLayout)) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(shown(R.id.errorLayout))

        // The error's button must read Try again, and clicking it is what triggers the second
        // token request.
        activity.findViewById<android.widget.Button>(R.id.button)!!.apply { assertEquals("Try again", text.toString()) }.performClick()
        // Waits while either the error or the loading view is visible, that is, until the retry
        // has finished.
        repeat(100) { if (shown(R.id.errorLayout) || shown(R.id.progressLayout)) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // Exactly two token requests: the failed one and one retry.
        assertEquals(2, asked.get())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorLayout)!!.visibility)
        // The greeting arrives only after the socket opens and the bot sees startDialog, so this
        // wait allows the most rounds, up to 200.
        repeat(200) { if ("Hello, how can I help?" !in activity.texts()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(activity.texts().toString(), "Hello, how can I help?" in activity.texts())
    }

    /** With its token the chat opens its socket and starts the dialog; the bot's greeting shows, and a typed
     * question is sent on the socket and shows in the list below the greeting. */
    @Test
    fun theBotsGreetingShowsAndAQuestionIsSent() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Written by the websocket listener on OkHttp's thread and read by the test thread, hence
        // a copy-on-write list.
        val frames = java.util.concurrent.CopyOnWriteArrayList<String>()
        val bot = greetingBot(frames)
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = when {
                "health-status" in request.path!! -> MockResponse().setBody("""{"isAlive":true}""")
                request.path!!.startsWith("/chat/DANA?access_token=tok") -> MockResponse().withWebSocketUpgrade(bot)
                else -> MockResponse().setBody("""{"success":true,"message":"","accessToken":"tok"}""")
            }
        }
        server.start()
        my.beeline.hub.environment.AndroidEnvironmentPreferences(app).saveUrl(Environment.ChatBot, server.url("/").toString())
        app.reloadWithEnvironment(Environment.Telco, server.url("/").toString())
        GlobalContext.get().get<Preferences>().apply { phoneNumber = "7051234567"; subAccount = "7051234567" }
        val screen = GlobalContext.get().get<OnlineChatBotScreenProvider>().getScreen(OnlineChatBotScreenProvider.Args(null))
        val activity = Robolectric.buildActivity(OnlineChatBotActivity::class.java, screen.getActivityIntent(app)).setup().get()
        val texts = { activity.texts() }
        repeat(100) { if ("Hello, how can I help?" !in texts()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(texts().toString(), "Hello, how can I help?" in texts())

        activity.findViewById<android.widget.EditText>(R.id.input)!!.setText("How do I top up?")
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        // Waits until a frame sent on the socket mentions the question.
        repeat(100) { if (frames.none { "How do I top up?" in it }) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // The question must travel as the JSON field question.
        assertTrue(frames.toString(), frames.any { "\"question\":\"How do I top up?\"" in it })
        // One more idle lets the list draw the sent question before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts().toString(), texts().containsAll(listOf("Hello, how can I help?", "How do I top up?"))) // the input was emptied
    }

    /** The bot answers the start of the dialog with its greeting. */
    private fun greetingBot(frames: MutableList<String> = mutableListOf()) = object : okhttp3.WebSocketListener() {
        // Every frame from the app is recorded first. Only a frame containing startDialog gets the
        // greeting reply, sent as a botResponse with one response, no operator, no buttons and a
        // createdAt of the current time.
        override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
            frames += text
            if ("startDialog" in text) webSocket.send("""{"success":true,"action":"botResponse","responses":[{"response":"Hello, how can I help?",
                "operatorConnected":false,"buttons":[],"createdAt":${System.currentTimeMillis()}}]}""")
        }
    }
}
