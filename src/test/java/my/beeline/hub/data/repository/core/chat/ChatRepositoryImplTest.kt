/*
 * Exercises ChatRepositoryImpl over a proxy ChatDao, a proxy websocket service wrapped in the real
 * ChatAPI and ChatWebSocketEventResolver, an in-memory set of started dialogs, and Robolectric
 * preferences whose subAccount "acc" is the chat account. Everything sent over the socket lands in
 * sent, and DAO calls land in daoCalls. The incoming event flow is built from frames when
 * observeWebSocketEvent is called, so frames must be set before delivery statuses are collected.
 */
package my.beeline.hub.data.repository.core.chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat.model.ChatMessageWithItems
import app.chat.model2.ActionModel
import app.chat.model2.DeeplinkActionModel
import app.chat2.ChatDao
import com.google.gson.Gson
import com.tinder.scarlet.Message
import com.tinder.scarlet.WebSocket
import java.lang.reflect.Proxy
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import my.beeline.hub.data.models.chat.SendMessageRequest
import my.beeline.hub.data.models.chat.StartDialogRequest
import my.beeline.hub.data.preferences.ChatPreferences
import my.beeline.hub.data.preferences.PreferencesImpl
import my.beeline.hub.network.chat.ChatAPI
import my.beeline.hub.network.chat.ChatWebSocketEventResolver
import my.beeline.hub.network.chat.ChatWebSocketService
import my.beeline.hub.room.tables.ChatActionEntity
import my.beeline.hub.room.tables.ChatAuthors
import my.beeline.hub.room.tables.ChatMessageEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRepositoryImplTest {
    private val daoCalls = mutableListOf<List<Any?>>()
    private val sent = mutableListOf<Any?>()
    private val startedFor = mutableListOf<String>()
    private var frames = emptyList<String>()
    private var stored = emptyList<ChatMessageWithItems>()

    // Records each DAO call (without its continuation) and answers the chat read with the stored rows.
    private val dao = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatDao::class.java)) { _, method, args ->
        if (method.name == "getChat") stored.also { daoCalls += listOf<Any?>("getChat", args[0]) }
        else Unit.also { daoCalls += listOf<Any?>(method.name) + args.filter { it !is Continuation<*> } }
    } as ChatDao
    /**
     * observeWebSocketEvent turns each frame string into a received text message. Any other method
     * is treated as a send, and its first argument is recorded.
     */
    private val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatWebSocketService::class.java)) { _, method, args ->
        if (method.name == "observeWebSocketEvent") frames.map { WebSocket.Event.OnMessageReceived(Message.Text(it)) }.asFlow()
        else Unit.also { sent += args[0] }
    } as ChatWebSocketService
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
        .apply { subAccount = "acc" }
    private val repository = ChatRepositoryImpl(
        dao,
        ChatAPI(socket, ChatWebSocketEventResolver(Gson())),
        object : ChatPreferences {
            override fun isDialogStarted(phoneNumber: String) = phoneNumber in startedFor
            override fun startDialog(phoneNumber: String) { startedFor += phoneNumber }
        },
        preferences,
    )

    @Test
    fun sentMessageIsStoredUnderItsRequestIdAndHistoryMapsActionsAndAuthors() = runBlocking {
        repository.sendMessage("hello")

        // The request id is generated inside the repository, so it is read back from the sent
        // request and then expected in the DAO insert.
        val requestId = (sent.single() as SendMessageRequest).requestId
        assertEquals(SendMessageRequest("hello", requestId), sent.single())
        // The local insert carries the text, that same request id, and the account taken from
        // subAccount.
        assertEquals(listOf(listOf("addCurrentUserMessage", "hello", requestId, "acc")), daoCalls)

        stored = listOf(
            ChatMessageWithItems(
                ChatMessageEntity("m1", "acc", "pick", ChatAuthors.system.id, Date(5)),
                listOf(
                    ChatActionEntity(null, "Balance", "s", "b1", "st", "m1"),
                    ChatActionEntity("app://pay", "Pay", "s", "b2", "st", "m1"),
                ),
                ChatAuthors.system,
            ),
            ChatMessageWithItems(ChatMessageEntity("m2", "acc", "hi", ChatAuthors.currentUser.id, Date(6)), emptyList(), ChatAuthors.currentUser),
        )
        val history = repository.getMessageHistory()

        assertEquals(listOf("getChat", "acc"), daoCalls.last())
        // An action without a deeplink becomes an ActionModel, and one with a deeplink becomes a
        // DeeplinkActionModel. The entity's fields (title, s, b1, st) arrive in the order title,
        // s, st, b1.
        assertEquals(
            listOf(ActionModel("Balance", "s", "st", "b1"), DeeplinkActionModel("Pay", "s", "st", "b2", "app://pay")),
            history[0].actions,
        )
        // Only rows authored by ChatAuthors.currentUser are marked as from the current user.
        assertEquals(listOf(false, true), history.map { it.isFromCurrentUser })
    }

    @Test
    fun confirmedStartMarksTheDialogOtherConfirmationsDateTheMessageAndFailuresAreDropped() = runBlocking {
        // Nothing has been started for "acc" yet, so a dialog start is requested.
        assertEquals(true, repository.shouldStartDialog())
        repository.startDialog()
        val startId = (sent.single() as StartDialogRequest).requestId
        // There are three frames: a confirmation of the start request, a confirmation of m1 with
        // deliveredAt 1000, and a failed delivery for m2.
        frames = listOf(
            """{"action":"deliveryStatus","requestId":"$startId","success":true,"deliveredAt":1}""",
            """{"action":"deliveryStatus","requestId":"m1","success":true,"deliveredAt":1000}""",
            """{"action":"deliveryStatus","requestId":"m2","success":false,"error":"late"}""",
        )

        val statuses = repository.getDeliveryStatuses().toList()

        // The failed status is dropped, and the two successful ones keep their frame order.
        assertEquals(listOf(startId, "m1"), statuses.map { it.requestId })
        assertEquals(listOf("acc"), startedFor)
        assertEquals(false, repository.shouldStartDialog())
        // Only m1 reaches the DAO, dated Date(1000), so deliveredAt is taken as epoch
        // milliseconds. The start confirmation only marks the dialog and writes nothing to the
        // DAO.
        assertEquals(listOf(listOf("updateDeliveryStatus", "m1", Date(1000))), daoCalls)
    }
}
