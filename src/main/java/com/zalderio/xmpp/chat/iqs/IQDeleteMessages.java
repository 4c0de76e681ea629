package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Deletes messages through user_activities. The ids are sent as a single attribute string.
 */
public class IQDeleteMessages extends IQ {
  private String messageIds;
  private String chatType;
  private String toUser;

  /**
   * Deletes messages and update user actions over server
   *
   * @param messageIds Ids of the message
   * @param chatType   Type of the chat
   * @param toUser     User the message is set to
   */
  public IQDeleteMessages(String messageIds, String chatType, String toUser) {
    super("query", "jabber:iq:user_activities");
    setType(IQ.Type.set);
    this.messageIds = messageIds;
    this.chatType = chatType;
    this.toUser = toUser;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // messageIds is sent as given, so the caller decides how multiple ids are joined.
    xml.attribute("message_ids", messageIds);
    xml.attribute("chat_type", chatType);
    // type is fixed to chat, while chat_type carries the caller's value.
    xml.attribute("type", "chat");
    xml.attribute("status", "delete_message");
    xml.attribute("to_user", toUser);
    xml.rightAngleBracket();
    return xml;
  }
}
