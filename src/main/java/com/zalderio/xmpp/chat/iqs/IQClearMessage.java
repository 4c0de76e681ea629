package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for clearing a chat
 */
public class IQClearMessage extends IQ {
  private String jid;
  private String chatType;
  private String deleteType;
  private String favourite;

  /**
   * Public Constructor
   *
   * @param jid        the user jid for clear chat to be performed
   * @param chatType   type of the chat
   * @param favourite  favourite flag
   * @param deleteType delete type
   */
  public IQClearMessage(String jid, String chatType, String favourite, String deleteType) {
    super("query", "jabber:iq:user_activities");
    setType(IQ.Type.set);
    this.jid = jid;
    this.chatType = chatType;
    this.favourite = favourite;
    this.deleteType = deleteType;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // The target jid goes in remove_user, not to_user as in the other user_activities requests.
    xml.attribute("remove_user", jid);
    xml.attribute("chat_type", chatType);
    xml.attribute("favourite", favourite);
    xml.attribute("status", "clear_message");
    // All four values are passed through unchanged; none of them is checked here.
    xml.attribute("delete_type", deleteType);
    xml.rightAngleBracket();
    return xml;
  }
}
