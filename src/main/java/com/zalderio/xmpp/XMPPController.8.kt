package com.zalderio.xmpp

import android.util.Log
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.TAG
import com.zalderio.xmpp.call.IQGroupCall
import com.zalderio.xmpp.call.IQMeetingStatus
import com.zalderio.xmpp.chat.StatusExtension
import com.zalderio.xmpp.chat.iqs.IQClearAllChat
import com.zalderio.xmpp.chat.iqs.IQClearMessage
import com.zalderio.xmpp.chat.iqs.IQDeleteGroup
import com.zalderio.xmpp.chat.iqs.IQDeleteMessages
import com.zalderio.xmpp.chat.iqs.IQGroupComposing
import com.zalderio.xmpp.chat.iqs.IQNotifyRosters
import com.zalderio.xmpp.chat.iqs.LastSeenIQ
import com.zalderio.xmpp.chat.iqs.RegisterNotifyIQ
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jxmpp.jid.impl.JidCreate
import org.jxmpp.stringprep.XmppStringprepException

internal class XMPPController : IXMPPController {

  /**
   * Send the type state of a message that we're composing.
   *
   * @param messageTo jid who receive this message
   * @param chatState your chatstate in the current chat
   */

  override fun sendChatTypingStatus(messageTo: String, chatState: ChatState) {
    try {
      // A random stanza id is used for every typing message; the chat state rides as an extension
      // on a chat-type message.
      val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
      messageBuilder.to(JidCreate.entityBareFrom(messageTo))
      messageBuilder.ofType(Message.Type.chat)
      messageBuilder.addExtension(ChatStateExtension(chatState))
      FlyXMPP.sendMessage(messageBuilder.build())
    } catch (exception: Exception) {
      // An exception with a null message makes this logging call throw, so the catch does not
      // fully contain failures.
      LogMessage.d(TAG, exception.message!!)
    }
  }

  /*
     * (non-Javadoc)
     *
     * @see com.zalderio.xmpp.IXMPPController#sendClearAllMessages()
     */

  override fun sendClearAllMessages(chatType: String, listener: StanzaResponseListener) {
    LogMessage.d(TAG, "#chat#group send sendClearAllMessages IQ")
    try {
      FlyXMPP.sendIqWithResponseCallback(IQClearAllChat(chatType)) { stanza ->
        LogMessage.d(TAG, "#chat#group sendClearAllMessages IQ response type: ${(stanza as? IQ)?.type}")
      }
      // Success is reported as soon as the IQ is sent, not when the response arrives.
      listener.onSuccess()
    } catch (e: SmackException.NotConnectedException) {
      // The message is force-unwrapped, so an exception without a message throws from this handler
      // and the listener is never told.
      listener.onFailure(e.message!!)
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      listener.onFailure(e.message!!)
      LogMessage.d(TAG, e.message!!)
    }
  }

  /**
   * Sends the clear message IQ and reports its response to the listener.
   */
  override fun sendClearMessage(jid: String, chatType: String, favourite: String, deleteType: String, listener: StanzaResponseListener) {
    LogMessage.d(TAG, "sendClearMessage IQ for jid: $jid")
    try {
      FlyXMPP.sendIqWithResponseCallback(IQClearMessage(jid, chatType, favourite, deleteType)) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          LogMessage.d(TAG, "sendClearMessage IQ success for jid: $jid")
          listener.onSuccess()
        } else {
          var errorString = ""
          var errorCode = ""
          val errorPacket = stanza.error
          if (errorPacket != null && !errorPacket.descriptiveText.isNullOrBlank()) {
            errorString = errorPacket.descriptiveText
          }
          if (errorPacket != null) {
            errorCode = errorPacket.condition.toString()
          }
          // The error text and condition are joined with no separator, so an error with text
          // "denied" and condition forbidden gives "deniedforbidden"; with no error element the
          // listener gets an empty string.
          listener.onFailure(errorString + errorCode)
        }
      }
    } catch (e: SmackException.NotConnectedException) {
      // A null message is passed on as an empty string, but the logging line below still
      // force-unwraps it and can throw.
      listener.onFailure(e.message ?: "")
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      listener.onFailure(e.message ?: "")
      LogMessage.d(TAG, e.message!!)
    }
  }

  /**
   * Sends the delete group IQ and reports its response to the listener.
   */
  override fun sendDeleteGroup(groupJid: String, listener: StanzaResponseListener) {
    LogMessage.d(TAG, "#chat#group send sendDeleteGroup IQ for group jid: $groupJid")
    try {
      FlyXMPP.sendIqWithResponseCallback(IQDeleteGroup(groupJid)) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          LogMessage.d(TAG, "#chat#group sendDeleteGroup IQ success for group jid: $groupJid")
          listener.onSuccess()
        } else {
          var errorString = ""
          var errorCode = ""
          val errorPacket = stanza.error
          if (errorPacket != null && !errorPacket.descriptiveText.isNullOrBlank()) {
            errorString = errorPacket.descriptiveText
          }
          if (errorPacket != null) {
            errorCode = errorPacket.condition.toString()
          }
          // The error text and condition are joined with no separator; with no error element the
          // listener gets an empty string.
          listener.onFailure(errorString + errorCode)
        }
      }
    } catch (e: SmackException.NotConnectedException) {
      // localizedMessage is force-unwrapped, so a null message throws inside the catch block
      // instead of reaching the listener.
      listener.onFailure(e.localizedMessage!!)
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      listener.onFailure(e.localizedMessage!!)
      LogMessage.d(TAG, e.message!!)
    }
  }

  /**
   * Sends the delete messages IQ and reports its response to the listener.
   *
   * @param toUser            Muji/JID which you want to send
   * @param messagesToDelete  List of MessageIds formatted into a String
   * @param chatType          chat type of the messages to be deleted
   * @param listener          for getting callback for success or failure
   */
  override fun sendDeleteMessage(toUser: String?, messagesToDelete: String?, chatType: String?, listener: StanzaResponseListener) {
    LogMessage.d(TAG, "sendDeleteMessage IQ for jid: $toUser")
    try {
      // Response handling is passed to DeleteMessageResponseCallback along with this controller
      // and the listener, instead of being done in a lambda here.
      FlyXMPP.sendIqWithResponseCallback(IQDeleteMessages(messagesToDelete, chatType, toUser), DeleteMessageResponseCallback(this, listener))
    } catch (e: SmackException.NotConnectedException) {
      listener.onFailure(e.message!!)
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      listener.onFailure(e.message!!)
      LogMessage.d(TAG, e.message!!)
    }
  }

  override fun sendGroupCallMessage(roomId: String, groupId: String, callType: String, callMode: String, callTime: String,
                                    startTime: String, endTime: String, callStatus: String, callFrom: String,
                                    callLink: String, participants: List<String>, invitedParticipants: List<String>) {
    LogMessage.d(TAG, "#avcall sendGroupCallMessage IQ request")
    try {
      // The response is only logged; the caller gets no success or failure signal for the group
      // call IQ.
      FlyXMPP.sendIqWithResponseCallback(IQGroupCall(roomId, groupId, callType, callMode, callTime, startTime, endTime, callStatus,
        callFrom, callLink, participants, invitedParticipants)) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          LogMessage.d(TAG, "#avcall sendGroupCallMessage group callStatus received iq success")
        } else {
          LogMessage.d(TAG, "#avcall sendGroupCallMessage group callStatus received iq failure")
        }
      }
    } catch (ex: SmackException.NotConnectedException) {
      Log.d(TAG, ex.message!!)
    } catch (e: InterruptedException) {
      Log.d(TAG, e.message!!)
    }
  }

  /**
   * Sends the recall status of a group message and reports its response to the listener.
   */
  override fun sendGroupRecallStatus(jid: String, status: String, mid: String, listener: StanzaResponseListener) {
    try {
      // Every exception is caught here, not just connection and interrupt errors, and the listener
      // always gets a non-null message.
      FlyXMPP.sendIqWithResponseCallback(IQGroupComposing(jid, status, mid),
        GroupRecallStatusCallback(this, listener))
    } catch (e: Exception) {
      listener.onFailure(e.message ?: "")
      LogMessage.e(TAG, e)
    }
  }

  /**
   * Sends the group typing state for the given group jid.
   *
   * @param jid the jid for that group.
   * @param status the typing state to send.
   */
  override fun sendGroupTypingStatus(jid: String, status: ChatState) {
    LogMessage.i(TAG, "#typing sendGroupTypingStatus")
    try {
      // The group typing state goes out as a fire-and-forget IQGroupComposing stanza with an empty
      // message id; no response is awaited.
      FlyXMPP.sendStanza(IQGroupComposing(jid, status.toString(), ""))
    } catch (exception: java.lang.Exception) {
      LogMessage.e(TAG, exception)
    }
  }

  /*
     * (non-Javadoc)
     *
     * @see com.zalderio.xmpp.IXMPPController#sendLastSeenStatus()
     */

  override fun sendLastSeenStatus(mode: String?, listener: StanzaResponseListener?) {
    try {
      val iq = LastSeenIQ(mode)
      // The IQ type is set explicitly to set before sending; the response decides between success
      // and failure.
      iq.type = IQ.Type.set
      FlyXMPP.sendIqWithResponseCallback(iq) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          // The listener is optional; when it is null the outcome is dropped without notice.
          listener?.onSuccess()
        } else {
          val errorPacket = stanza.error
          // A missing error element or missing text yields an empty failure string rather than
          // null.
          listener?.onFailure(errorPacket?.descriptiveText ?: "")
        }
      }
    } catch (e: SmackException.NotConnectedException) {
      LogMessage.d(TAG, e.message!!)
      // A null localizedMessage throws here; with a null listener the safe call skips the callback
      // but the unwrap still happens first.
      listener?.onFailure(e.localizedMessage!!)
    } catch (e: InterruptedException) {
      LogMessage.d(TAG, e.message!!)
      listener?.onFailure(e.localizedMessage!!)
    }
  }

  /**
   * Sends the meeting status of a call.
   */
  override fun sendMeetingStatusMessage(roomId: String, callType: String, callMode: String, callTime: String, startTime: String, endTime: String, callStatus: String, sessionStatus: String, callFrom: String) {
    LogMessage.d(TAG, "#avcall sendMeetingStatusMessage IQ request")
    try {
      // As with group calls, the response is only logged and nothing is reported back to the
      // caller.
      FlyXMPP.sendIqWithResponseCallback(IQMeetingStatus(roomId, callType, callMode, callTime, startTime, endTime, callStatus,
        sessionStatus, callFrom)) { stanza ->
        if (stanza is IQ && stanza.type == IQ.Type.result) {
          LogMessage.d(TAG, "#avcall sendMeetingStatusMessage group callStatus received iq success")
        } else {
          LogMessage.d(TAG, "#avcall sendMeetingStatusMessage group callStatus received iq failure")
        }
      }
    } catch (ex: SmackException.NotConnectedException) {
      Log.d(TAG, ex.message!!)
    } catch (e: InterruptedException) {
      Log.d(TAG, e.message!!)
    }
  }

  /**
   * Both receipt senders are synchronized on this controller, so a delivered receipt and a read
   * receipt are never built and handed to FlyXMPP at the same time.
   */
  @Synchronized
  override fun sendMessageDeliveredReceipt(messageId: String, toUser: String, groupId: String, listener: StanzaResponseListener?) {
    try {
      LogMessage.d(TAG, "#receipt sendMessageDeliveredReceipt() messageId: $messageId")
      // When not connected nothing is sent and the listener is never called, neither success nor
      // failure, so callers must not wait on it.
      if (FlyXMPP.isConnected()) {
        val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
        messageBuilder.to(JidCreate.entityBareFrom(toUser))
        messageBuilder.ofType(Message.Type.chat)
        // The receipt travels as a chat message with a status extension carrying "delivered", the
        // message id and the group id.
        messageBuilder.addExtension(StatusExtension("delivered", messageId, groupId))
        val deliveredCallback = DeliveredReceiptCallback(messageId)
        FlyXMPP.sendStanzaWithResponseCallback(messageBuilder.build(), deliveredCallback) { stanza ->
          if (stanza is Message) {
            LogMessage.d(TAG, "#receipt delivered receipt acknowledged for messageId: $messageId toUser: $toUser")
            listener?.onSuccess()
          } else {
            listener?.onFailure("Delivery Receipt sending failed")
          }
        }
      }
    } catch (e: Exception) {
      // The listener is told of the failure only when the exception has a message; an exception
      // with a null message reaches the log but leaves the listener without any callback.
      if (e.message != null) {
        listener?.onFailure(e.message!!)
      }
      LogMessage.e(TAG, e)
    }
  }

  @Synchronized
  override fun sendMessageReadReceipt(messageId: String, toUser: String, groupId: String, listener: StanzaResponseListener?) {
    try {
      LogMessage.d(TAG, "#receipt sendMessageReadReceipt() messageId: $messageId")
      // As with delivered receipts, a disconnected client sends nothing and leaves the listener
      // uncalled.
      if (FlyXMPP.isConnected()) {
        val deliveredCallback = ReadReceiptCallback(messageId)
        val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
        messageBuilder.to(JidCreate.entityBareFrom(toUser))
        messageBuilder.ofType(Message.Type.chat)
        // The read receipt uses the same message form as the delivered one, with "seen" as its
        // status.
        messageBuilder.addExtension(StatusExtension("seen", messageId, groupId))
        FlyXMPP.sendStanzaWithResponseCallback(messageBuilder.build(), deliveredCallback) { stanza ->
          if (stanza is Message) {
            LogMessage.d(TAG, "#receipt seen receipt acknowledged for messageId: $messageId toUser: $toUser")
            listener?.onSuccess()
          } else {
            listener?.onFailure("Seen Receipt sending failed")
          }
        }
      }
    } catch (e: Exception) {
      LogMessage.e(TAG, e)
      if (e.message != null) {
        listener?.onFailure(e.message!!)
      }
    }
  }

  /*
     * (non-Javadoc)
     *
     * @see com.zalderio.xmpp.IXMPPController#sendNotifyAllRosters()
     */

  override fun sendNotifyAllRosters(userJid: String) {
    try {
      // No response is awaited; connection and interrupt failures are only logged.
      FlyXMPP.sendStanza(IQNotifyRosters(userJid))
    } catch (e: SmackException.NotConnectedException) {
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      LogMessage.d(TAG, e.message!!)
    }
  }

  /**
   * Send recall status as message with extension for single user
   *
   * @param messageId message id of message to send receipt to
   * @param toUser    jid of person who sent the message
   */
  override fun sendRecallStatusForSingleChat(messageId: String, toUser: String, listener: StanzaResponseListener) {
    try {
      LogMessage.d(TAG, "sendRecallStatusForSingleChat() for messageId: $messageId toUser: $toUser")
      val messageBuilder = StanzaBuilder.buildMessage(randomStanzaId)
      messageBuilder.to(JidCreate.entityBareFrom(toUser))
      messageBuilder.ofType(Message.Type.chat)
      // An empty group id marks this as a one-to-one recall.
      messageBuilder.addExtension(StatusExtension("recall", messageId, ""))
      val recallCallback = RecallStatusCallback(messageId)
      FlyXMPP.sendStanzaWithResponseCallback(messageBuilder.build(), recallCallback) { stanza ->
        if (stanza is Message) {
          LogMessage.d(TAG, "recall status acknowledged for messageId: $messageId toUser: $toUser")
          listener.onSuccess()
        } else {
          listener.onFailure("Recall status sending failed")
        }
      }
    } catch (e: Exception) {
      listener.onFailure(e.message ?: "")
      LogMessage.e(TAG, e)
    }
  }

  override fun sendRegisterSuccess(toUser: String?) {
    try {
      val iq = RegisterNotifyIQ("register_notify")
      iq.type = IQ.Type.set
      // entityBareFrom can throw XmppStringprepException, caught below; a null toUser is not
      // checked before this call.
      iq.to = JidCreate.entityBareFrom(toUser)
      FlyXMPP.sendStanza(iq)
    } catch (e: SmackException.NotConnectedException) {
      LogMessage.d(TAG, e.message!!)
    } catch (e: InterruptedException) {
      LogMessage.d(TAG, e.message!!)
    } catch (e: XmppStringprepException) {
      LogMessage.d(TAG, e.message!!)
    }
  }
}
