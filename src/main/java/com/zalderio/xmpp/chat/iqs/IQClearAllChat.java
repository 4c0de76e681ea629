package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for clearing all chats
 */
public class IQClearAllChat extends IQ {

  private String chatType;

  /**
   * Public Constructor
   *
   * @param chatType deleted chat type
   */
  public IQClearAllChat(String chatType) {
    super("query", "jabber:iq:user_activities");
    setType(IQ.Type.set);
    this.chatType = chatType;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // The caller's value goes in type, and delete_type is fixed at 1 for every clear-all request.
    xml.attribute("type", chatType);
    xml.attribute("status", "clear_all");
    xml.attribute("delete_type", "1");
    xml.rightAngleBracket();
    return xml;
  }
}
