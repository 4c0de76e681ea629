/*
 * Tests static helpers of XMPPController, plus several Smack providers and IQs, by feeding them
 * hand-written XML through PacketParserUtils.getParserFor, which gives a parser positioned at the
 * root element. RecordingListener collects successes and failure messages in one ordered list.
 * controllerRecordingRosterCalls gives a controller whose roster listener is a dynamic proxy that
 * logs every call. Tests compare these logs, parsed fields or serialized XML with expected values.
 */
package com.zalderio.xmpp

import com.zalderio.xmpp.chat.iqresponse.ResponseBlockedList
import com.zalderio.xmpp.chat.iqresponse.ResponseIQAcknowledge
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.providers.AcknowledgeProvider
import com.zalderio.xmpp.chat.iqs.IQSetGroupInfo
import com.zalderio.xmpp.chat.models.Profile
import com.zalderio.xmpp.chat.providers.BlockedUserListProvider
import com.zalderio.xmpp.chat.providers.GroupChatProvider
import java.lang.reflect.Proxy
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.packet.StanzaError
import org.jivesoftware.smack.util.PacketParserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XMPPControllerTest {

    /**
     * Failures are stored as "failure: " plus the message, so one list shows both outcomes in the
     * order they arrived.
     */
    private class RecordingListener : StanzaResponseListener {
        val results = mutableListOf<Any?>()
        override fun onSuccess(resultData: Any?) { results += resultData }
        override fun onFailure(message: String) { results += "failure: $message" }
    }

    private fun controllerRecordingRosterCalls(calls: MutableList<String>): XMPPController {
        // Every call on the proxy appends the method name followed by its argument list and
        // returns null. Any roster method with a primitive return type would throw on that null
        // when unboxed.
        val roster = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RosterCallbackListener::class.java)) { _, method, args ->
            calls += method.name + args?.toList()
            null
        } as RosterCallbackListener
        return XMPPController().apply { setRosterListener(roster) }
    }

    @Test
    fun blockedMeListIsParsedAndHandedToTheRequestAndTheRoster() {
        // Two items in the blocking namespace. Their jids are expected back in document order.
        val parser = PacketParserUtils.getParserFor(
            "<query xmlns='urn:xmpp:blocking' type='block_user'><item jid='a@chat'/><item jid='b@chat'/></query>"
        )
        val response = BlockedUserListProvider().parse(parser)
        val rosterCalls = mutableListOf<String>()
        val listener = RecordingListener()

        XMPPController.handleBlockedMeListResponse(listener, controllerRecordingRosterCalls(rosterCalls), response)

        // Exactly one success result is expected, and it is the list of both jids.
        assertEquals(listOf<Any?>(listOf("a@chat", "b@chat")), listener.results)
        // The log line is the method name followed by its argument list, whose one argument is the
        // jid list, hence the doubled brackets.
        assertEquals(listOf("onBlockedContactListCallback[[a@chat, b@chat]]"), rosterCalls)
    }

    @Test
    fun anErrorAnswerFailsTheRequestWithTheServerText() {
        // The error answer is built directly rather than parsed. Its type is error and its
        // StanzaError text is "not allowed".
        val response = ResponseBlockedList(emptyList(), "block_user").apply {
            type = IQ.Type.error
            setError(StanzaError.from(StanzaError.Condition.forbidden, "not allowed"))
        }
        val listener = RecordingListener()

        XMPPController.handleBlockedMeListResponse(listener, controllerRecordingRosterCalls(mutableListOf()), response)

        // Only the failure, carrying the error's text, reaches the request listener.
        assertEquals(listOf<Any?>("failure: not allowed"), listener.results)
    }

    @Test
    fun aReceiptMatchesOnlyItsMessageAndKind() {
        // The cast is needed because the provider's parse returns a general IQ type.
        val acknowledge = AcknowledgeProvider().parse(
            PacketParserUtils.getParserFor("<acknowledge xmlns='urn:xmpp:receipts' id='m1' type='delivered'/>")
        ) as ResponseIQAcknowledge
        // The acknowledgement rides as an extension on a message with stanza id "s1", so matching
        // must use the acknowledgement's own id, "m1".
        val message = StanzaBuilder.buildMessage("s1").addExtension(acknowledge).build()

        assertTrue(XMPPController.isDeliveredReceipt("m1", message))
        // A different message id does not match, even with the kind right.
        assertFalse(XMPPController.isDeliveredReceipt("m2", message))
        // The right id with the other receipt kind does not match either.
        assertFalse(XMPPController.isReadReceipt("m1", message))
    }

    @Test
    fun eachGroupParticipantGetsOnlyItsOwnProfile() {
        // Each participant has its own vCard. Only the first has an email, and the second has only
        // a nickname.
        val parser = PacketParserUtils.getParserFor(
            "<query xmlns='jabber:iq:mixgroupchat' type='get_participants'>" +
                "<participant><jid>a@chat</jid><vCard xmlns='vcard-temp'><email>a@mail</email></vCard></participant>" +
                "<participant><jid>b@chat</jid><vCard xmlns='vcard-temp'><nickName>B</nickName></vCard></participant></query>"
        )

        val participants = GroupChatProvider().parse(parser).participants

        // A null email for the second participant shows the first vCard's email is not carried
        // over to it.
        assertEquals(listOf("a@mail", null), participants.map { it.contact.email })
    }

    @Test
    fun aGroupInfoUpdateClosesTheProfileRightAfterTheVCard() {
        val profile = Profile().apply { jid = "g1@mix.chat"; nickName = "Team" }

        // The group info IQ is serialized from a profile that has a jid and a nickname.
        val xml = IQSetGroupInfo(profile).toXML().toString()

        // The XML is passed as the failure message, so a mismatch prints the whole serialized
        // stanza.
        assertTrue(xml, xml.contains("</vCard></profile>"))
    }
}
