package com.talvotra.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.models.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlyMessengerTest {

    /** Once the chat SDK is started, a text message to a contact is stored as sent while no chat server is connected. */
    @Test
    fun sendTextMessageStoresTheOutgoingMessage() {
        ChatManager.init(ApplicationProvider.getApplicationContext<Context>())
        val jid = "contact@chat.local"
        FlyDatabaseManager.ROSTER.insertRoster(jid, "chat", "1", "both", 0)

        var answer: Boolean? = null
        FlyMessenger.sendTextMessage(jid, "Hello", "", object : SendMessageListener {
            override fun onResponse(isSuccess: Boolean, chatMessage: ChatMessage?) {
                answer = isSuccess
            }
        })

        assertEquals(true, answer)
        val stored = FlyMessenger.getMessagesOfJid(jid).single()
        assertEquals("Hello", stored.messageTextContent)
        assertEquals(MessageStatus.SENT, stored.messageStatus)
        assertTrue(stored.isMessageSentByMe)
    }
}
