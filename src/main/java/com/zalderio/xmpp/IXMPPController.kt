package com.zalderio.xmpp

import com.zalderio.xmpp.call.CallDetails
import com.zalderio.xmpp.call.CallListener
import com.zalderio.xmpp.chat.listener.BroadcastListener
import com.zalderio.xmpp.chat.listener.GroupCallListener
import com.zalderio.xmpp.chat.listener.GroupListener
import com.zalderio.xmpp.chat.listener.LoginListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.listener.TimeOffsetListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.zalderio.xmpp.chat.models.ConnectionSettings
import com.zalderio.xmpp.chat.models.CreateGroupModel
import com.zalderio.xmpp.chat.models.Profile
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smackx.chatstates.ChatState

/**
 * The XMPPController interface specifies the requests sent to the server and the listeners
 * for the responses received from it.
 */
interface IXMPPController {

    /**
     * setupXMPPMessageListener method is used to set the stanza listener for message stanza
     */
    fun setupXMPPMessageListener(connection: XMPPTCPConnection)

    /**
     * Set the message listener.
     *
     * @param messageListener for handling the message delivery and read acknowledgement.
     */
    fun setMessageListener(messageListener: MessageListener?)

    /**
     * Set the group iq listener.
     *
     * @param groupListener for creating group and making an admin of this group.
     */
    fun setGroupListener(groupListener: GroupListener?)

    /**
     * Set the group call listener.
     *
     * @param groupCallListener for handling group call related events
     */
    fun setGroupCallListener(groupCallListener: GroupCallListener?)

    /**
     * Set the login listener
     *
     * @param loginListener
     */
    fun setLoginListener(loginListener: LoginListener?)

    /**
     * set Roster Listener callback
     *
     * @param rosterListener eventlistener
     */
    fun setRosterListener(rosterListener: RosterCallbackListener?)

    /**
     * Setting the typing status listener
     *
     * @param typingStatusListener is used as call back listener for typing status updates.
     */
    fun setTypingStatusListener(typingStatusListener: TypingStatusListener?)

    /**
     * Set the broadcast listener.
     *
     * @param broadcastListener handling the broadcast management and messages to broadcast
     * recipients
     */
    fun setBroadcastListener(broadcastListener: BroadcastListener?)

    /**
     * Sets call listener
     *
     * @param callListener set call listener for handling call related events
     */
    fun setCallListener(callListener: CallListener?)

    /**
     * setting time offset for local and server time
     */
    fun setTimeOffsetListener(timeOffsetListener: TimeOffsetListener?)

    /**
     * Enables message carbons, so messages sent or received by other sessions of the same account
     * are also delivered to this connection.
     */
    fun setCarbon()

    /**
     * Set presence listener
     *
     * @param connection
     */
    fun setPresenceListener(connection: XMPPTCPConnection)

    /**
     * Configures the connection settings for the connection
     *
     * @param settings settings to be set.
     */
    fun configureConnectionSettings(settings: ConnectionSettings): XMPPTCPConnection?

    fun getServerTime()

    /**
     * Get the contacts of the user.
     *
     * @param listener
     * listener is sent as a response to the mobile whether request completed or
     * failed.
     */
    fun getRoster(listener: StanzaResponseListener?)

    /**
     * Fetches the profile for the given jid. The isLiveUser flag is passed to the implementation,
     * and the result or error is reported through the listener, which may be null.
     */
    fun getProfile(jid: String, isLiveUser: Boolean, listener: StanzaResponseListener?)

    /**
     * Sends the given profile to the server as an update. The outcome is reported through the
     * listener when one is given.
     */
    fun updateProfile(profile: Profile, listener: StanzaResponseListener?)

    /**
     * Requests the groups for the given jid. The listener defaults to null, so callers that need
     * no result can omit it.
     */
    fun getGroups(jid: String?, listener: StanzaResponseListener? = null)

    /**
     * Requests the participant list of the group with the given jid. The listener defaults to null
     * and may be omitted.
     */
    fun getParticipants(jid: String, listener: StanzaResponseListener? = null)

    /**
     * Sends the create group request. The listener is required, so the caller always receives a
     * success or failure for the creation.
     */
    fun createGroup(
        createGroupModel: CreateGroupModel,
        listener: StanzaResponseListener
    )

    /**
     * Sends a new web password. There is no listener, so the caller gets no confirmation of the
     * result.
     */
    fun changeWebPassword(newWebPassword: String?)

    /**
     * Logs out the web session identified by the QR token. No result is reported back.
     */
    fun logoutWebUser(qrToken: String?)

    /**
     * Removes the favourite mark from a message in the chat with toUser. The result arrives
     * through the listener.
     */
    fun updateUnFavouriteMessage(
        messageId: String?, toUser: String?,
        listener: StanzaResponseListener
    )

    /**
     * Marks a message in the chat with toUser as a favourite. The result arrives through the
     * listener.
     */
    fun setFavouriteMessage(
        messageId: String?, toUser: String?,
        listener: StanzaResponseListener
    )


    /**
     * Notifies all roster contacts about the given user. No result is reported back.
     */
    fun sendNotifyAllRosters(userJid: String)

    /**
     * Tells toUser that registration succeeded. No result is reported back.
     */
    fun sendRegisterSuccess(toUser: String?)

    /**
     * Send the add participant seen message.
     *
     * @param jid the jid the seen message is sent for
     */
    fun sendAddParticipantSeenMessage(jid: String, listener: StanzaResponseListener?)

    /**
     * get Group Profile from Jid
     */
    fun getGroupProfile(groupJid: String, listener: StanzaResponseListener)


    /**
     * Adds the listed participant jids to the group. The group name is sent with the request, and
     * the result arrives through the listener.
     */
    fun addParticipants(
        groupJid: String,
        groupName: String,
        participants: List<String>,
        listener: StanzaResponseListener
    )

    /**
     * Make the other group member as an admin for this group.
     *
     * @param groupJid
     * the jid of this group.
     * @param participantJid
     * the jid with whom wants to make an admin.
     * @param listener
     * The stanza response result if the admin is success or error.
     */
    fun makeAdmin(
        groupJid: String, participantJid: String,
        listener: StanzaResponseListener
    )


    /**
     * Set group iq for deleting the group
     *
     * @param groupJid The group Jid to delete
     * @param listener On successful
     */
    fun sendDeleteGroup(groupJid: String, listener: StanzaResponseListener)


    /**
     * Set group iq for deleting the messages for particular user
     *
     * @param toUser the userJid of the respective chat
     * @param messagesToDelete the messages to be deleted
     * @param chatType the chatType to delete
     * @param listener listener to get success status
     */
    fun sendDeleteMessage(
        toUser: String?,
        messagesToDelete: String?,
        chatType: String?,
        listener: StanzaResponseListener
    )

    /**
     * Set group iq for removing a participant from the group
     *
     * @param groupJid       The group Jid to remove participant
     * @param participantJid The respective user jid to remove from group
     * @param listener       On successful
     */
    fun removeParticipant(
        groupJid: String,
        participantJid: String,
        status: String,
        listener: StanzaResponseListener
    )

    /**
     * Set group iq for exiting from group
     *
     * @param jid      The group Jid to exit
     * @param status   event name for admin or not
     * @param listener On successful
     */
    fun exitParticipantFromGroup(
        jid: String,
        status: String,
        listener: StanzaResponseListener
    )

    /**
     * Send the recall status of message for single chat
     *
     * @param messageId message id of the message
     * @param toUser    the user jid of the chat
     */
    fun sendRecallStatusForSingleChat(
        messageId: String, toUser: String, listener: StanzaResponseListener
    )

    /**
     * Renames the broadcast with the given jid. No listener is taken, so failures are not reported
     * to the caller.
     */
    fun updateBroadcastName(jid: String?, name: String?)

    /*to add user in broadcast*/
    fun addBroadcastUsers(broadcastId: String?, broadcastUsers: List<String>?)

    /*remove user from  broadcast*/
    fun removeBroadcastUsers(broadcastId: String?, broadcastUsers: List<String>?)


    /**
     * create New Broadcast
     *
     * @params broadcastId,broadcastName,broadcastUsers
     */
    fun createBroadcast(
        broadcastId: String?,
        broadcastName: String?,
        broadcastUsers: List<String>?
    )

    /**
     * Send the recall as true/false status of message for group chat
     *
     * @param status true/false of message
     * @param mid    message id of the message
     */
    fun sendGroupRecallStatus(
        jid: String,
        status: String,
        mid: String,
        listener: StanzaResponseListener
    )

    /**
     * Updates the group's profile information. The result arrives through the listener.
     */
    fun setGroupInfo(profile: Profile, listener: StanzaResponseListener)

    /**
     * This method used to get list of broadcast
     */
    fun getBroadcasts()

    /**
     * This method  delete the broadcast
     */
    fun deleteBroadcast(jid: String?)

    /**
     * This method used to get group roster.GroupRoster
     */
    fun getGroupRoster()

    /**
     * Sends a delivered receipt for messageId to toUser. The groupId identifies the group for
     * group messages. The listener may be null when no result is needed.
     */
    fun sendMessageDeliveredReceipt(
        messageId: String,
        toUser: String,
        groupId: String,
        listener: StanzaResponseListener?
    )

    /**
     * Sends a read receipt for messageId to toUser, with groupId identifying the group for group
     * messages. The listener is optional.
     */
    fun sendMessageReadReceipt(
        messageId: String,
        toUser: String,
        groupId: String,
        listener: StanzaResponseListener?
    )

    /*get blocked users list*/
    fun blockedList(listener: StanzaResponseListener?)

    /**
     * get the list of people who blocked me
     */
    fun blockedMeList(listener: StanzaResponseListener?)

    /**
     * Sends the last seen status mode
     */
    fun sendLastSeenStatus(mode: String?, listener: StanzaResponseListener? = null)

    /*get the user Archived settings status*/
    fun archivedSettingsStatus(listener: StanzaResponseListener?)

    /* get the list of archived chat to be shown in chat threads for the first time*/
    fun archivedList(listener: StanzaResponseListener?)

    /*sets the Archive settings in server for particular user*/
    fun setArchivedSettings(status: Boolean, listener: StanzaResponseListener)

    /**
     * This method is to clear all chat messages
     *
     * @param chatType chat type.
     * @param listener callback listener for success, failure
     */
    fun sendClearAllMessages(chatType: String, listener: StanzaResponseListener)

    /**
     * This method is to clear chat messages
     *
     * @param jid        chat ID
     * @param chatType   chat type.
     * @param favourite  favourite messages.
     * @param deleteType delete type.
     * @param listener   callback listener for success, failure
     */
    fun sendClearMessage(jid: String, chatType: String, favourite: String,
                         deleteType: String, listener: StanzaResponseListener)

    /**
     * This method is to set archive status for the chat
     *
     * @param userJid jid of the chat
     * @param status  archive status
     */
    fun setArchiveUnArchiveChat(
        userJid: String?,
        status: Boolean,
        listener: StanzaResponseListener
    )

    /* sends ack to 'RECEIPT' for received the msg*/
    fun sendAckForMessageReceipt(
        receiptStanzaId: String?, toUser: String?, receiptType: String?,
        time: String?, toJid: String?
    )

    /*block an individual and public group*/
    fun blockContact(jid: String, listener: StanzaResponseListener?)

    /*UnBlock a blocked contact*/
    fun unBlockContact(jid: String, listener: StanzaResponseListener?)

    /**
     * Sends a call signalling message built from the given call details.
     */
    fun sendCallMessage(callDetails: CallDetails)

    /**
     * Sends a meeting status message for roomId. Every field is a string and is sent as given.
     */
    fun sendMeetingStatusMessage(
        roomId: String,
        callType: String,
        callMode: String,
        callTime: String,
        startTime: String,
        endTime: String,
        callStatus: String,
        sessionStatus: String,
        callFrom: String
    )

    /**
     * Sends a group call message for roomId within groupId. It carries both the current
     * participant jids and the invited participant jids.
     */
    fun sendGroupCallMessage(
        roomId: String,
        groupId: String,
        callType: String,
        callMode: String,
        callTime: String,
        startTime: String,
        endTime: String,
        callStatus: String,
        callFrom: String,
        callLink: String,
        participants: List<String>,
        invitedParticipants: List<String>
    )

    /**
     * This method is send the chat state to the userJid
     *
     * @param messageTo the user jid receives this chat state.
     * @param chatState the chat state to send
     */
    fun sendChatTypingStatus(messageTo: String, chatState: ChatState)

    /**
     * This method is send the group chat state to the group jid
     *
     * @param jid    the group jid receives this chat state.
     * @param status the chat state to send
     */
    fun sendGroupTypingStatus(jid: String, status: ChatState)

    /**
     * method to add all provides implementations
     */
    fun addProviders()
}
