/*
 * Holds one chat message: ids, sender, text, type, status and flags, plus optional reply, media,
 * location and contact parts. It is passed between Android components as a Parcelable. Getters and
 * setters only read and write fields; nothing is checked or derived. writeToParcel puts a single
 * string into the parcel, produced by PayByBalanceCallback.d().j(this). CREATOR rebuilds the
 * object by passing that string and ChatMessage.class to PayByBalanceCallback.d().b. Writing and
 * reading must therefore stay paired: one string written, one string read.
 */
package com.talvotra.api.models;

import com.talvotra.api.MessageStatus;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.flycommons.ChatTypeEnum;
import com.zalderio.flycommons.PayByBalanceCallback;
import com.zalderio.flycommons.models.MessageType;

import java.util.Map;

/** it's a parcelable helper class to handle solve the parcelable messages. */
public class ChatMessage implements Parcelable {

  /**
   * Identifier of this message. The media, location and contact parts each carry their own
   * messageId field, which this class never compares with this one or copies into.
   */
  public String messageId;
  public String senderUserJid;
  public String senderNickName;
  public String chatUserJid;
  public String senderUserName;
  public String messageTextContent;
  public MessageType messageType;
  /**
   * Uses the typed MessageType and MessageStatus values, whereas RecentChat keeps its last
   * message's type and status as plain strings.
   */
  public MessageStatus messageStatus;
  /**
   * Stored exactly as passed to setMessageSentTime; this class applies no unit or conversion.
   */
  public long messageSentTime;
  public ChatTypeEnum messageChatType;
  public boolean isMessageSentByMe;
  public boolean isThisAReplyMessage;
  public boolean isItCarbonMessage;
  public boolean isMessageStarred;
  /**
   * Unlike the neighbouring flags, isSelected is private, so outside code reads and writes it only
   * through isSelected() and setSelected().
   */
  private boolean isSelected;
  public boolean isMessageDeleted;
  public boolean isMessageRecalled;
  /**
   * The media, location and contact parts are the Parcelable models defined alongside this class.
   * All four references stay null until a setter assigns them, because the constructor sets
   * nothing.
   */
  public ReplyParentChatMessage replyParentChatMessage;
  public MediaChatMessage mediaChatMessage;
  public LocationChatMessage locationChatMessage;
  public ContactChatMessage contactChatMessage;
  /**
   * Held by reference: the getter returns the same map, and the setter stores the caller's map
   * without copying it, so a change made through either side is seen by both.
   */
  private Map<String, String> messageCustomField;
  private boolean isItSavedContact;
  private String contactType;

  /**
   * No-argument constructor; every field keeps its Java default (null, false or 0) until set.
   */
  public ChatMessage() {}

  public String getMessageId() {
    return messageId;
  }

  public String getSenderUserJid() {
    return senderUserJid;
  }

  public String getSenderNickName() {
    return senderNickName;
  }

  public String getChatUserJid() {
    return chatUserJid;
  }

  public String getSenderUserName() {
    return senderUserName;
  }

  public String getMessageTextContent() {
    return messageTextContent;
  }

  public MessageType getMessageType() {
    return messageType;
  }

  public MessageStatus getMessageStatus() {
    return messageStatus;
  }

  public long getMessageSentTime() {
    return messageSentTime;
  }

  public ChatTypeEnum getMessageChatType() {
    return messageChatType;
  }

  public boolean isMessageSentByMe() {
    return isMessageSentByMe;
  }

  public boolean isThisAReplyMessage() {
    return isThisAReplyMessage;
  }

  public boolean isItCarbonMessage() {
    return isItCarbonMessage;
  }

  public boolean isMessageStarred() {
    return isMessageStarred;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public boolean isMessageDeleted() {
    return isMessageDeleted;
  }

  public boolean isMessageRecalled() {
    return isMessageRecalled;
  }

  public ReplyParentChatMessage getReplyParentChatMessage() {
    return replyParentChatMessage;
  }

  public MediaChatMessage getMediaChatMessage() {
    return mediaChatMessage;
  }

  public LocationChatMessage getLocationChatMessage() {
    return locationChatMessage;
  }

  public ContactChatMessage getContactChatMessage() {
    return contactChatMessage;
  }

  public Map<String, String> getMessageCustomField() {
    return messageCustomField;
  }

  public boolean isItSavedContact() {
    return isItSavedContact;
  }

  public String getContactType() {
    return contactType;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public void setSenderUserJid(String senderUserJid) {
    this.senderUserJid = senderUserJid;
  }

  public void setSenderNickName(String senderNickName) {
    this.senderNickName = senderNickName;
  }

  public void setChatUserJid(String chatUserJid) {
    this.chatUserJid = chatUserJid;
  }

  public void setSenderUserName(String senderUserName) {
    this.senderUserName = senderUserName;
  }

  public void setMessageTextContent(String messageTextContent) {
    this.messageTextContent = messageTextContent;
  }

  public void setMessageType(MessageType messageType) {
    this.messageType = messageType;
  }

  public void setMessageStatus(MessageStatus messageStatus) {
    this.messageStatus = messageStatus;
  }

  public void setMessageSentTime(long messageSentTime) {
    this.messageSentTime = messageSentTime;
  }

  public void setMessageChatType(ChatTypeEnum messageChatType) {
    this.messageChatType = messageChatType;
  }

  /**
   * Setter names drop the field's "is" prefix. For example, setMessageSentByMe(true) sets
   * isMessageSentByMe, which the getter isMessageSentByMe() then returns.
   */
  public void setMessageSentByMe(boolean messageSentByMe) {
    isMessageSentByMe = messageSentByMe;
  }

  public void setThisAReplyMessage(boolean thisAReplyMessage) {
    isThisAReplyMessage = thisAReplyMessage;
  }

  public void setItCarbonMessage(boolean itCarbonMessage) {
    isItCarbonMessage = itCarbonMessage;
  }

  public void setMessageStarred(boolean messageStarred) {
    isMessageStarred = messageStarred;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setMessageDeleted(boolean messageDeleted) {
    isMessageDeleted = messageDeleted;
  }

  public void setMessageRecalled(boolean messageRecalled) {
    isMessageRecalled = messageRecalled;
  }

  public void setReplyParentChatMessage(ReplyParentChatMessage replyParentChatMessage) {
    this.replyParentChatMessage = replyParentChatMessage;
  }

  public void setMediaChatMessage(MediaChatMessage mediaChatMessage) {
    this.mediaChatMessage = mediaChatMessage;
  }

  public void setLocationChatMessage(LocationChatMessage locationChatMessage) {
    this.locationChatMessage = locationChatMessage;
  }

  public void setContactChatMessage(ContactChatMessage contactChatMessage) {
    this.contactChatMessage = contactChatMessage;
  }

  public void setMessageCustomField(Map<String, String> messageCustomField) {
    this.messageCustomField = messageCustomField;
  }

  public void setItSavedContact(boolean itSavedContact) {
    isItSavedContact = itSavedContact;
  }

  public void setContactType(String contactType) {
    this.contactType = contactType;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Writes the whole message as one string obtained from PayByBalanceCallback.d().j(this); the
    // flags argument i is ignored.
    parcel.writeString(PayByBalanceCallback.d().j(this));
  }

  public static final Parcelable.Creator<ChatMessage> CREATOR =
      new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel parcel) {
          // Reads back exactly the one string written by writeToParcel and passes it, with
          // ChatMessage.class, to PayByBalanceCallback.d().b, which returns the rebuilt instance.
          // Reading more or fewer values here would put the parcel out of step with what was
          // written.
          return PayByBalanceCallback.d().b(ChatMessage.class, parcel.readString());
        }

        @Override
        public ChatMessage[] newArray(int i) {
          // Required by Parcelable.Creator so the platform can allocate typed arrays; every entry
          // starts null.
          return new ChatMessage[i];
        }
      };

  @Override
  public int describeContents() {
    // Returns 0 because only a string is written, with no file descriptors or other special
    // objects.
    return 0;
  }
}
