/*
 * Carries, in public mutable fields with no behaviour, what is shown of the message a reply
 * answers, from its ids, sender names and text to its send time, status flags and attached
 * content.
 */
package com.talvotra.api.models;

import com.zalderio.flycommons.models.MessageType;

/** The message a reply answers, as shown above the reply. */
public class ReplyParentChatMessage {

  public String messageId;
  public String chatUserJid;
  public String senderUserName;
  public String senderNickName;
  public String messageTextContent;
  public MessageType messageType;
  public long messageSentTime;
  public boolean isMessageSentByMe;
  public boolean isMessageStarred;
  public boolean isMessageDeleted;
  public boolean isMessageRecalled;
  public MediaChatMessage mediaChatMessage;
  public LocationChatMessage locationChatMessage;
  public ContactChatMessage contactChatMessage;
}
