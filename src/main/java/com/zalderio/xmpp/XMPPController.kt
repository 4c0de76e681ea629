package com.zalderio.xmpp

import com.zalderio.flycommons.FlyCommons
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.call.CallListener
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedChats
import com.zalderio.xmpp.chat.iqresponse.ResponseArchivedSettingsStatus
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockList
import com.zalderio.xmpp.chat.iqresponse.ResponseBlockedList
import com.zalderio.xmpp.chat.iqresponse.ResponseIQGroup
import com.zalderio.xmpp.chat.listener.BroadcastListener
import com.zalderio.xmpp.chat.listener.GroupCallListener
import com.zalderio.xmpp.chat.listener.GroupListener
import com.zalderio.xmpp.chat.listener.MessageListener
import com.zalderio.xmpp.chat.listener.RosterCallbackListener
import com.zalderio.xmpp.chat.listener.TimeOffsetListener
import com.zalderio.xmpp.chat.listener.TypingStatusListener
import com.zalderio.xmpp.chat.models.ArchivedChatsListModel
import com.zalderio.xmpp.chat.utils.XmppUtils
import java.util.Random
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Stanza

/**
 * Handles the IQ responses received from the XMPP server and dispatches them to the registered listeners.
 */
class XMPPController : IXMPPController {

    /** Broadcast listener. */
    private var broadcastListener: BroadcastListener? = null

    /** Call listener for handling call callbacks in application level. */
    private var callListener: CallListener? = null

    /** Listener for group call callbacks. */
    private var groupCallListener: GroupCallListener? = null

    /** Group listener receiving the group callbacks. */
    private var groupListener: GroupListener? = null

    /** Login listener for login callbacks. */
    private var loginListener: com.zalderio.xmpp.chat.listener.LoginListener? = null

    /** Message listener for chat callbacks. */
    private var messageListener: MessageListener? = null

    /** Roster listener receiving the roster list modifications. */
    private var rosterListener: RosterCallbackListener? = null

    /** Time offset listener. */
    private var timeOffsetListener: TimeOffsetListener? = null

    /** Typing status listener. */
    private var typingStatusListener: TypingStatusListener? = null

    /** Random instance.  */
    private val random = Random()

    /**
     * The public handlers below only forward to private functions that take the controller first.
     * Keep the argument order straight when adding one, because several handlers take the listener
     * first.
     */
    companion object {
        private val TAG = "XMPPController"

        /**
         * Handles the response received for initial get groups command through IQ result.
         * @param stanza IQ response of the get groups command.
         */
        fun handleGroupsResponse(listener: StanzaResponseListener?, controller: XMPPController, stanza: Stanza) {
            groupsResponse(controller, listener, stanza)
        }

        /**
         * Handles the response received for roster command through IQ result.
         * @param stanza IQ response of the roster.
         */
        fun handleRosterResponse(listener: StanzaResponseListener, controller: XMPPController, stanza: Stanza) {
            rosterResponse(controller, listener, stanza)
        }

        /**
         * Handles the response received for the unfavourite messages request.
         * @param stanza the stanza response for the unfavourite messages request.
         */
        fun handleUnFavouriteMessageResponse(listener: StanzaResponseListener,
                                             controller: XMPPController, stanza: Stanza) {
            unFavouriteResponse(listener, controller, stanza)
        }

        /**
         * Handles the response received for blocked me contact list command through IQ result.
         * @param stanza IQ response of the blocked me contact list command.
         */
        fun handleBlockedMeListResponse(requestListener: StanzaResponseListener?, controller: XMPPController,
                                        stanza: Stanza) {
            blockedMeListResponse(controller, requestListener, stanza)
        }

        /**
         * Handles the response received for archived chat list command through IQ result.
         * @param requestListener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the archived chat list command.
         */
        fun handleArchivedListResponse(requestListener: StanzaResponseListener?, controller: XMPPController, stanza: Stanza) {
            archivedListResponse(controller, requestListener, stanza)
        }

        /**
         * Handles the response received for archived settings status command through IQ result.
         * @param stanza IQ response of the archived settings status command.
         */
        fun handleArchivedSettingsStatusResponse(requestListener: StanzaResponseListener?, controller: XMPPController, stanza: Stanza) {
            archivedSettingsStatusResponse(controller, requestListener, stanza)
        }

        /**
         * Handles the response received for make admin command through IQ result.
         * @param stanza IQ response of the make admin command.
         * @param stanzaResponseListener StanzaResponseListener for callback result for success or failure responses.
         */
        fun handleMakeAdminResponse(stanzaResponseListener: StanzaResponseListener, controller: XMPPController,
                                    stanza: Stanza) {
            makeAdminResponse(controller, stanzaResponseListener, stanza)
        }

        /** Filters the stanza carrying the recall status of the given message. */
        fun matchesRecallStatus(messageId: String, stanza: Stanza): Boolean {
            return isRecallStatusFor(messageId, stanza)
        }

        /** Filters the stanza carrying the read receipt of the given message. */
        fun matchesReadReceipt(messageId: String, stanza: Stanza): Boolean {
            return isReadReceiptFor(messageId, stanza)
        }

        /**
         * Handles the response received for blocked me contact list command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the blocked me contact list command.
         */
        private fun blockedMeListResponse(controller: XMPPController, listener: StanzaResponseListener?, stanza: Stanza) {
            // A stanza of the wrong class fails the cast and lands in the catch. In that case the
            // request listener gets a failure and the roster listener is not notified at all.
            try {
                val responseBlockedList = stanza as ResponseBlockedList
                if (IQ.Type.error == responseBlockedList.type) {
                    LogMessage.d(controller.TAG, "Blocked Me  List  IQ Result => Error")
                    listener?.onFailure(responseBlockedList.error.descriptiveText)
                } else {
                    LogMessage.d(controller.TAG, "Blocked Me  List  IQ Result => Success")
                    // A missing list is reported as an empty list, so callers never receive null
                    // for success.
                    listener?.onSuccess(responseBlockedList.blockedUsersJid ?: ArrayList<String>())
                }

                // The roster listener is told after both error and success. On an error IQ it
                // still receives the parsed list, or an empty one, so it cannot tell the two apart
                // from this call.
                controller.rosterListener?.onBlockedContactListCallback(responseBlockedList.blockedUsersJid
                    ?: ArrayList<String>())
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
                listener?.onFailure(e.message!!)
            }

        }

        /**
         * Handles the response received for archived chat list command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param requestListener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the archived chat list command.
         */
        private fun archivedListResponse(controller: XMPPController, requestListener: StanzaResponseListener?,
                                         stanza: Stanza) {
            try {
                // The cast doubles as the type check. Any other stanza class ends up in the catch
                // and reaches the listener as a failure.
                val responseArchivedChats = stanza as ResponseArchivedChats
                if (IQ.Type.error == responseArchivedChats.type) {
                    LogMessage.d(controller.TAG, "Archived Chats List IQ Result => Error")
                    requestListener?.onFailure(responseArchivedChats.error.descriptiveText)
                } else {
                    LogMessage.d(controller.TAG, "Archived Chats List  IQ Result => Success")
                    requestListener?.onSuccess(responseArchivedChats.archivedChatList
                        ?: ArrayList<ArchivedChatsListModel>())
                }
                // This runs after both outcomes, like the blocked-me case, with an empty list
                // substituted when none was parsed.
                controller.rosterListener?.onArchivedChatsListCallback(responseArchivedChats.archivedChatList
                    ?: ArrayList<ArchivedChatsListModel>())
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
                requestListener?.onFailure(e.message!!)
            }

        }

        /**
         * Handles the response received for archived settings status command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param requestListener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the archived settings status command.
         */
        private fun archivedSettingsStatusResponse(controller: XMPPController, requestListener: StanzaResponseListener?,
                                                   stanza: Stanza) {
            // Unlike the list handlers, this result goes only to the request listener; no roster
            // callback is made.
            try {
                val responseArchivedSettingsStatus = stanza as ResponseArchivedSettingsStatus
                if (IQ.Type.error == responseArchivedSettingsStatus.type) {
                    LogMessage.d(controller.TAG, "Archived Settings Status IQ Result => Error")
                    requestListener?.onFailure(responseArchivedSettingsStatus.error.descriptiveText)
                } else {
                    LogMessage.d(controller.TAG, "Archived Settings Status IQ Result => Success")
                    // The status is passed through as parsed, with no empty fallback.
                    requestListener?.onSuccess(responseArchivedSettingsStatus.archivedSettingsStatus)
                }
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
                requestListener?.onFailure(e.message!!)
            }

        }

        /**
         * Handles the response received for blocking / unblocking a contact through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param jid Jid of the contact that is to be blocked / unblocked.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the contact blocking command.
         */
        private fun blockContactResponse(controller: XMPPController, jid: String, listener: StanzaResponseListener?,
                                         stanza: Stanza) {
            // This handler has no try block, so a stanza that is not an IQ throws to the caller
            // instead of reaching onFailure.
            val iq = stanza as IQ
            if (IQ.Type.error == iq.type) {
                LogMessage.d(controller.TAG, "Block Contact IQ : Jid => $jid Result => Error")
                listener?.onFailure(iq.error.descriptiveText)
            } else {
                LogMessage.d(controller.TAG, "Block Contact IQ : Jid => $jid Result => Success")
                listener?.onSuccess()
            }
            // The boolean is true when the request failed. The contact is taken from the IQ
            // sender, not from the jid argument, which is only used for logging.
            if (controller.rosterListener != null) {
                controller.rosterListener!!.onBlockContact(IQ.Type.error == iq.type, iq.from.toString())
            }
        }

        /**
         * Handles the response received for blocked contact list command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param requestListener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the blocked contact list command.
         */
        private fun blockedListResponse(controller: XMPPController, requestListener: StanzaResponseListener?,
                                        stanza: Stanza) {
            try {
                // The error branch forwards the server's descriptive text. Success forwards the
                // list, or an empty list when none was parsed.
                val responseBlockList = stanza as ResponseBlockList
                if (IQ.Type.error == responseBlockList.type) {
                    LogMessage.d(controller.TAG, "Blocked List  IQ Result => Error")
                    requestListener?.onFailure(responseBlockList.error.descriptiveText)
                } else {
                    LogMessage.d(controller.TAG, "Blocked List  IQ Result => Success")
                    requestListener?.onSuccess(responseBlockList.blockedUsersJid ?: ArrayList<String>())
                }
                // The roster listener is notified on both outcomes.
                controller.rosterListener?.onBlockedUsersListCallback(responseBlockList.blockedUsersJid
                    ?: ArrayList<String>())
            } catch (e: Exception) {
                LogMessage.e(controller.TAG, e)
                requestListener?.onFailure(e.message!!)
            }

        }

        /**
         * Handles the response received for get participants command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param jid group jid for the get participants command.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the get participants command.
         */
        private fun participantsResponse(controller: XMPPController, jid: String, listener: StanzaResponseListener?,
                                         stanza: Stanza) {
            try {
                val responseIQGroup = stanza as ResponseIQGroup
                // An error IQ is reported with a fixed localized message rather than the server's
                // error text.
                if (IQ.Type.error == responseIQGroup.type) {
                    LogMessage.d(controller.TAG, "#group getParticipants IQ response failure groupJid => $jid")
                    listener?.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_call_failure))
                } else {
                    LogMessage.d(controller.TAG, "#group getParticipants IQ response success groupJid => $jid")
                    // On success the request listener is handed to the group listener, which is
                    // then responsible for completing it. When no group listener is registered,
                    // the request listener is never called on success.
                    if (controller.groupListener != null) {
                        // The group is identified by the stanza sender, not by the jid argument. A
                        // missing participant list becomes an empty list. The details are passed
                        // through as parsed.
                        controller.groupListener!!.onGroupGetParticipants(stanza.getFrom().toString(),
                                responseIQGroup.participants ?: emptyList(), responseIQGroup.details, listener)
                    }
                }
            } catch (e: Exception) {
                LogMessage.d(controller.TAG, "#group getParticipants IQ response failure groupJid => $jid")
                LogMessage.e(controller.TAG, e)
                listener?.onFailure(e.localizedMessage!!)
            }

        }

        /**
         * Handles the response received for initial get groups command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the get groups command.
         */
        private fun groupsResponse(controller: XMPPController, listener: StanzaResponseListener?, stanza: Stanza) {
            try {
                val responseIQGroup = stanza as ResponseIQGroup
                // Failure uses the same fixed localized message as the participants query.
                if (IQ.Type.error == responseIQGroup.type) {
                    LogMessage.d(controller.TAG, "#group getGroups IQ response failure")
                    listener?.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_call_failure))
                } else {
                    LogMessage.d(controller.TAG, "#group getGroups IQ response success")
                    // Completion is delegated as in the participants handler. Without a group
                    // listener, a successful response produces no callback.
                    if (controller.groupListener != null) {
                        // The stanza id is passed on so the group listener can tell which request
                        // this result answers.
                        controller.groupListener!!.onGroupGetGroupsCallback(stanza.getStanzaId(),
                                responseIQGroup.groupModels, listener)
                    }
                }
            } catch (e: Exception) {
                LogMessage.d(controller.TAG, "#group getGroups IQ response failure")
                LogMessage.e(controller.TAG, e)
                listener?.onFailure(e.localizedMessage!!)
            }

        }

        /**
         * Handles the response received for group profile details command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param groupJid jid of the group for the group profile details command.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the group profile details command.
         */
        private fun groupProfileResponse(controller: XMPPController, groupJid: String,
                                         listener: StanzaResponseListener, stanza: Stanza) {
            try {
                // Success is decided by whether a group vCard was parsed, not by the IQ type. An
                // error IQ without a vCard therefore takes the failure branch.
                val responseIQGroup = stanza as ResponseIQGroup
                val groupVard = responseIQGroup.groupVard
                if (groupVard != null) {
                    LogMessage.d(controller.TAG, "#group #profile getGroupProfile IQ response success groupJid => $groupJid")
                    // The group id is overwritten with the requested jid before delivery, so the
                    // listener always sees the jid it asked for.
                    groupVard.groupId = groupJid
                    listener.onSuccess(groupVard)
                } else {
                    LogMessage.d(controller.TAG, "#group #profile getGroupProfile IQ response failure groupJid => $groupJid")
                    listener.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_error_response))
                }
            } catch (e: Exception) {
                // The listener is called before the exception is logged. Here the listener is
                // non-null, so it is always invoked.
                listener.onFailure(e.localizedMessage!!)
                LogMessage.e(controller.TAG, e)
            }

        }

        /**
         * Handles the response received for exit from group command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param jid group jid for the exit from group command.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the exit from group command.
         */
        private fun exitParticipantFromGroupResponse(controller: XMPPController, jid: String,
                                                     listener: StanzaResponseListener, stanza: Stanza) {
            try {
                // A stanza of the wrong class is reported through the catch with the exception's
                // message. An error IQ is reported with a fixed localized message.
                val responseIQGroup = stanza as ResponseIQGroup
                if (IQ.Type.error == responseIQGroup.type) {
                    LogMessage.d(controller.TAG, "#group exitParticipantFromGroup IQ response failure groupJid => $jid")
                    listener.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_error_response))
                } else {
                    LogMessage.d(controller.TAG, "#group exitParticipantFromGroup IQ response success groupJid => $jid")
                    // The parsed result field is forwarded as is on success.
                    listener.onSuccess(responseIQGroup.result)
                }
            } catch (e: Exception) {
                LogMessage.d(controller.TAG, "#group exitParticipantFromGroup IQ response failure groupJid => $jid")
                listener.onFailure(e.localizedMessage!!)
                LogMessage.e(controller.TAG, e)
            }

        }

        /**
         * Handles the response received for add participants command through IQ result.
         * @param controller XMPPController instance holding the listeners.
         * @param jid group jid for the add participants command.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the add participants command.
         */
        private fun addParticipantsResponse(controller: XMPPController, jid: String, listener: StanzaResponseListener,
                                            stanza: Stanza) {
            try {
                // This follows the same pattern as exit from group: the cast check, then a fixed
                // message on an error IQ, then the parsed result on success.
                val responseIQGroup = stanza as ResponseIQGroup
                if (IQ.Type.error == responseIQGroup.type) {
                    LogMessage.d(controller.TAG, "#group addParticipants IQ response failure groupJid => $jid")
                    listener.onFailure(FlyCommons.applicationContext.getString(R.string.error_iq_error_response))
                } else {
                    LogMessage.d(controller.TAG, "#group addParticipants IQ response success groupJid => $jid")
                    // Only the parsed result is forwarded. The participants that were added are
                    // not echoed back here.
                    listener.onSuccess(responseIQGroup.result)
                }
            } catch (e: Exception) {
                LogMessage.d(controller.TAG, "#group addParticipants IQ response failure groupJid => $jid")
                LogMessage.e(controller.TAG, e)
                listener.onFailure(e.localizedMessage!!)
            }

        }

        /**
         * Handles the response received for blocked contact list command through IQ result.
         * @param controller XMPPController instance used for logging.
         * @param listener StanzaResponseListener for callback result for success or failure responses.
         * @param stanza IQ response of the blocked contact list command.
         */
        private fun getBlockedListResponse(listener: StanzaResponseListener, controller: XMPPController, stanza: Stanza) {
            // No IQ type check is made here. An error response that still casts is delivered as
            // success, with whatever list was parsed, possibly null.
            try {
                listener.onSuccess((stanza as ResponseBlockList).blockedUsersJid)
            } catch (exception: Exception) {
                LogMessage.e(controller.TAG, exception)
                listener.onFailure(exception.localizedMessage!!)
            }

        }

        /**
         * Handles the response received for user's all group command through IQ result.
         * @param controller XMPPController instance used for logging.
         * @param stanza IQ response of the user's all group command.
         */
        private fun groupRosterResponse(controller: XMPPController, stanza: Stanza) {
            try {
                // The stanza is serialized with the mix group chat namespace and re-parsed from
                // that text, so the parser sees elements under that namespace. Parse results are
                // not returned here.
                XmppUtils.parseResult(stanza.toXML("jabber:iq:mixgroupchat").toString())
            } catch (e: Exception) {
                // Failures are only logged. This handler has no listener, so no caller is told
                // that parsing failed.
                LogMessage.e(controller.TAG, e)
            }

        }
    }
}
