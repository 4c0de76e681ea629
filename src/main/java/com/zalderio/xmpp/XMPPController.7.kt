package com.zalderio.xmpp

import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.call.CallContentExtension
import com.zalderio.xmpp.call.CallDetails
import com.zalderio.xmpp.chat.AcknowledgeExtension
import com.zalderio.xmpp.chat.iqresponse.ResponseIQ
import com.zalderio.xmpp.chat.iqs.IQAddParticipantSeenMessage
import com.zalderio.xmpp.chat.iqs.IQBlockList
import com.zalderio.xmpp.chat.iqs.IQBroadcast
import com.zalderio.xmpp.chat.iqs.IQCreateGroupNew
import com.zalderio.xmpp.chat.iqs.IQGetBroadcasts
import com.zalderio.xmpp.chat.iqs.IQGetGroupProfile
import com.zalderio.xmpp.chat.iqs.IQGetGroups
import com.zalderio.xmpp.chat.iqs.IQGetParticipants
import com.zalderio.xmpp.chat.iqs.IQGetProfile
import com.zalderio.xmpp.chat.iqs.IQGetRoster
import com.zalderio.xmpp.chat.iqs.IQGetRosterGroups
import com.zalderio.xmpp.chat.iqs.IQParticipants
import com.zalderio.xmpp.chat.iqs.IQUpdateBroadcasts
import com.zalderio.xmpp.chat.iqs.IQWebLogout
import com.zalderio.xmpp.chat.listener.BroadcastListener
import com.zalderio.xmpp.chat.models.CreateGroupModel
import com.zalderio.xmpp.chat.utils.XmppUtils
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jxmpp.jid.impl.JidCreate

/**
 * Sends group, broadcast, roster, profile and receipt stanzas through FlyXMPP. Every IQ is sent
 * with a response callback, so results arrive asynchronously on the stanza listener and not as
 * return values.
 */
class XMPPController : IXMPPController {

    /**
     * Broadcast results are dropped silently while this is null; the anonymous listeners check it
     * only when the response arrives, not when the request is sent.
     */
    private var broadcastListener: BroadcastListener? = null

    /**
     *
     * To create a new broadcast
     *
     * @param broadcastName the string value for broadcast name
     * @param broadcastUsers the list of user jid who are added in broadcast
     */
    override fun createBroadcast(
        broadcastId: String?,
        broadcastName: String?,
        broadcastUsers: List<String>?
    ) {
        try {
            // Exceptions thrown while sending are only logged; broadcast calls have no per-call
            // listener to report failure to.
            FlyXMPP.sendIqWithResponseCallback(
                IQBroadcast(
                    broadcastId,
                    "create_broadcast",
                    broadcastUsers,
                    broadcastName
                ), object : StanzaListener {
                    /**
                     * Parse the result of request.
                     *
                     * @param stanza the stanza
                     */
                    private fun parseResult(stanza: Stanza) {
                        try {
                            // The cast fails for any stanza that is not a ResponseIQ; the
                            // surrounding catch logs that and the listener gets no callback.
                            val iq = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                // The first argument is true when the server answered with an
                                // error IQ, so listeners must check it before trusting the result.
                                broadcastListener!!
                                    .onCreateBroadcastResponse(
                                        IQ.Type.error == iq.type,
                                        iq.from.toString(),
                                        iq.result
                                    )
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }

                    /**
                     * @see StanzaListener.processStanza
                     */
                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    /**
     * To create a new group
     *
     * @param createGroupModel the details of the group to create
     * @param listener the listener for response callback
     */
    override fun createGroup(
        createGroupModel: CreateGroupModel,
        listener: StanzaResponseListener
    ) {
        androidx.room.e_2.c("#group createGroup IQ called ", FlyUtils.anyToString(createGroupModel), TAG)
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQCreateGroupNew(createGroupModel),
                CreateGroupStanzaListener(listener, createGroupModel))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            // localizedMessage is asserted non-null; an exception without a message would throw a
            // NullPointerException from this catch block.
            listener.onFailure(e.localizedMessage!!)
        }
    }

    /**
     *
     * To delete broadcast
     */
    override fun deleteBroadcast(jid: String?) {
        try {
            // Deletion identifies the broadcast by its jid only; no user list is sent.
            FlyXMPP.sendIqWithResponseCallback(
                IQUpdateBroadcasts(
                    jid,
                    "delete_broadcast"
                ), object : StanzaListener {

                    /**
                     * Parse the result of request.
                     *
                     * @param stanza the stanza
                     */
                    private fun parseResult(stanza: Stanza) {
                        try {
                            val iq = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                broadcastListener!!
                                    .onBroadcastDeleteResponse(
                                        IQ.Type.error == iq.type,
                                        iq.from.toString(),
                                        iq.result
                                    )
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }

                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun exitParticipantFromGroup(
        jid: String,
        status: String,
        listener: StanzaResponseListener
    ) {
        androidx.room.e_2.c("#group exitParticipantFromGroup IQ called groupJid => ", jid, TAG)
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQParticipants(
                    jid, XmppUtils.getJidWithoutResource(
                        FlyXMPP.getConnectionUserJid()
                    ), status
                )
            ) { stanza -> exitParticipantFromGroupResponse(this@XMPPController, jid, listener, stanza) }
        } catch (e: Exception) {
            // Logged before notifying the listener so the failure is recorded even if the
            // listener's onFailure throws.
            LogMessage.d(TAG, "#group exitParticipantFromGroup IQ response failure groupJid => $jid")
            listener.onFailure(e.localizedMessage!!)
            LogMessage.e(TAG, e)
        }

    }

    /**
     * To get blocked user list
     *
     * @param listener the listener for response callback
     */
    fun getBlockedList(listener: StanzaResponseListener) {
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQBlockList(), BlockedListStanzaListener(
                    this@XMPPController, listener
                ))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            listener.onFailure(e.localizedMessage!!)
        }

    }

    override fun getBroadcasts() {
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQGetBroadcasts(), object : StanzaListener {

                    /**
                     * Parse the result of request.
                     *
                     * @param stanza the stanza
                     */
                    private fun parseResult(stanza: Stanza) {
                        try {
                            val iq = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                broadcastListener!!
                                    .onGetBroadcastResponse(IQ.Type.error == iq.type, iq.broadcasts)
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }

                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    /**
     * To get the group profile
     *
     * @param groupJid the group jid
     * @param listener the listener for response callback
     */
    override fun getGroupProfile(groupJid: String, listener: StanzaResponseListener) {
        androidx.room.e_2.c("#group #profile getGroupProfile IQ called groupJid => ", groupJid, TAG)
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQGetGroupProfile(groupJid, groupJid)
            ) { stanza -> getGroupProfileResponse(this@XMPPController, groupJid, listener, stanza) }
        } catch (e: Exception) {
            listener.onFailure(e.localizedMessage!!)
            LogMessage.e(TAG, e)
        }

    }

    override fun getGroupRoster() {
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQGetRosterGroups()
            ) { stanza -> getGroupRosterResponse(this@XMPPController, stanza) }
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    /**
     * To get the groups
     */
    override fun getGroups(jid: String?, listener: StanzaResponseListener?) {
        androidx.room.e_2.c("#group getGroups IQ called groupJid => ", jid, TAG)
        try {
            // listener may be null; GroupsStanzaListener receives it as is, and the catch below
            // only notifies when it is present.
            FlyXMPP.sendIqWithResponseCallback(IQGetGroups(jid), GroupsStanzaListener(this, listener))
        } catch (e: Exception) {
            LogMessage.d(TAG, "#group getGroups send IQ failure")
            LogMessage.e(TAG, e)
            listener?.onFailure(e.localizedMessage!!)
        }

    }

    /**
     * To get the participants
     */
    override fun getParticipants(jid: String, listener: StanzaResponseListener?) {
        androidx.room.e_2.c("#group getParticipants IQ called groupJid => ", jid, TAG)
        try {
            FlyXMPP.sendIqWithResponseCallback(IQGetParticipants(jid)) { stanza -> getParticipantsResponse(this@XMPPController, jid, listener, stanza) }
        } catch (e: Exception) {
            LogMessage.d(TAG, "#group getParticipants IQ response failure groupJid => $jid")
            LogMessage.e(TAG, e)
            listener?.onFailure(e.localizedMessage!!)
        }

    }

    override fun getProfile(
        jid: String,
        isLiveUser: Boolean,
        listener: StanzaResponseListener?
    ) {

        LogMessage.i(TAG, "#profile getProfile for: $jid")
        try {
            // the subscription mode is read, but the profile is requested in either case
            FlyXMPP.subscriptionMode
            FlyXMPP.sendIqWithResponseCallback(
                IQGetProfile(jid)
            ) { stanza -> getProfileResponse(this@XMPPController, jid, isLiveUser, listener, stanza) }
        } catch (e: Exception) {
            listener?.onFailure(e.localizedMessage!!)
            LogMessage.e(TAG, e)
        }

    }

    /**
     *
     * To get the roster list
     */
    override fun getRoster(listener: StanzaResponseListener?) {
        LogMessage.i(TAG, "#chat#group getRoster listener: $listener")
        try {
            FlyXMPP.sendIqWithResponseCallback(IQGetRoster(), RosterStanzaListener(this@XMPPController, listener))
        } catch (e: Exception) {
            // The roster can be requested without a listener, in which case a send failure is only
            // logged.
            if (listener != null) {
                listener.onFailure(e.localizedMessage!!)
            }
            LogMessage.e(TAG, e)
        }

    }

    /**
     *
     * To logout from web client
     */
    override fun logoutWebUser(qrToken: String?) {
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQWebLogout(qrToken
                )
            ) { stanza -> logoutWebUserResponse(this@XMPPController, stanza) }
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    override fun makeAdmin(groupJid: String, participantJid: String, listener: StanzaResponseListener) {
        LogMessage.d(TAG, "#group#admin makeAdmin  group jid: $groupJid userJid: $participantJid")
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQParticipants(groupJid, participantJid, "make_admin"), MakeAdminStanzaListener(this, listener))
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
            // Uses an empty string instead of asserting, so a message-less exception still reaches
            // the listener.
            listener.onFailure(e.message ?: "")
        }
    }

    /**
     *
     * To remove a user from broadcast
     *
     * @param broadcastId the broadcast id
     * @param broadcastUsers the list of user jid who are added in broadcast
     */
    override fun removeBroadcastUsers(broadcastId: String?, broadcastUsers: List<String>?) {
        try {
            FlyXMPP.sendIqWithResponseCallback(
                IQBroadcast(
                    broadcastId,
                    "remove_broadcast_users",
                    broadcastUsers
                ), object : StanzaListener {

                    /**
                     * Parse the result of request.
                     *
                     * @param stanza the stanza
                     */
                    private fun parseResult(stanza: Stanza) {
                        try {
                            val iq = stanza as ResponseIQ
                            if (broadcastListener != null) {
                                broadcastListener!!
                                    .onBroadcastUsersRemoveResponse(
                                        IQ.Type.error == iq.type,
                                        iq.from.toString(),
                                        iq.result
                                    )
                            }
                        } catch (e: Exception) {
                            LogMessage.e(TAG, e)
                        }
                    }

                    /**
                     * @see StanzaListener.processStanza
                     */
                    override fun processStanza(stanza: Stanza) {
                        parseResult(stanza)
                    }
                })
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }

    }

    override fun removeParticipant(groupJid: String, participantJid: String, status: String, listener: StanzaResponseListener) {
        androidx.room.e_2.c("#group removeParticipant IQ called groupJid => ", groupJid, TAG)
        try {
            // status is passed through unchanged, so the caller decides which participant action
            // the IQ carries.
            FlyXMPP.sendIqWithResponseCallback(IQParticipants(groupJid, participantJid, status)) { stanza -> removeParticipantResponse(this@XMPPController, groupJid, listener, stanza) }
        } catch (e: Exception) {
            LogMessage.d(TAG, "#group removeParticipant IQ response failure groupJid => $groupJid")
            listener.onFailure(e.localizedMessage!!)
            LogMessage.e(TAG, e)
        }
    }

    /**
     * Synchronized so that concurrent receipt acknowledgements are built and sent one at a time on
     * this controller instance.
     */
    @Synchronized
    override fun sendAckForMessageReceipt(receiptStanzaId: String?, toUser: String?, receiptType: String?, time: String?, toJid: String?) {
        try {
            // Each acknowledgement gets a fresh random stanza id; the id being acknowledged
            // travels inside the AcknowledgeExtension, not as the message id.
            val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
            messageBuilder.setLanguage("en")
            messageBuilder.ofType(Message.Type.chat)
            // entityBareFrom throws on a null or malformed toJid; the catch below only logs it, so
            // no receipt is sent and the caller is not told.
            messageBuilder.to(JidCreate.entityBareFrom(toJid))
            val acknowledgeExtension = AcknowledgeExtension(receiptType, receiptStanzaId, time, toUser)
            messageBuilder.addExtension(acknowledgeExtension)
            val message: Message = messageBuilder.build()
            FlyXMPP.sendMessage(message)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

    override fun sendAddParticipantSeenMessage(jid: String, listener: StanzaResponseListener?) {
        androidx.room.e_2.c("sendAddParticipantSeenMessage IQ for jid: ", jid, TAG)
        try {
            FlyXMPP.sendIqWithResponseCallback(IQAddParticipantSeenMessage(jid)) { stanza -> sendAddParticipantSeenMessageResponse(this@XMPPController, jid, listener, stanza) }
        } catch (e: SmackException.NotConnectedException) {
            listener?.onFailure(e.message ?: "")
            // e.message may be null, and then the non-null assertion throws inside the catch block
            // after the listener has already been told.
            LogMessage.d(TAG, e.message!!)
        } catch (e: InterruptedException) {
            listener?.onFailure(e.message ?: "")
            LogMessage.d(TAG, e.message!!)
        }

    }

    override fun sendCallMessage(callDetails: CallDetails) {
        try {
            // The call message reuses the id from callDetails instead of a random one, so the
            // receiver sees the caller's message id.
            val messageBuilder = StanzaBuilder.buildMessage(callDetails.msgId)
            val socketId = callDetails.socketId
            val callId = callDetails.callId
            val callStatus = callDetails.callStatus
            val callType = callDetails.callType
            val callerDevice = callDetails.callerDevice
            val callAttendedStatus = callDetails.callAttendedStatus
            // A malformed toUser throws here, before anything is sent, and the failure is only
            // logged.
            messageBuilder.to(JidCreate.entityBareFrom(callDetails.toUser))
            messageBuilder.ofType(Message.Type.chat)
            val callContentExtension = CallContentExtension(socketId, callId, callStatus, callType, callerDevice, callAttendedStatus)
            messageBuilder.addExtension(callContentExtension)
            val message: Message = messageBuilder.build()
            FlyXMPP.sendMessage(message)
        } catch (e: Exception) {
            LogMessage.e(TAG, e)
        }
    }

}
