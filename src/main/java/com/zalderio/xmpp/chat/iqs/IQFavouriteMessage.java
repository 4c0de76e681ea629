package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for Favouriting a message
 *
 */
public class IQFavouriteMessage extends IQ {
  private final String messageId;
  private final String toUser;

  /**
   * Favourite Message IQ for marking a message as favorite
   *
   * @param msgId  message id
   * @param toUser user jid
   */
  public IQFavouriteMessage(String msgId, String toUser) {
    // Uses the user_fav namespace, shared with IQGetFavouriteMessages.
    super("query", "jabber:iq:user_fav");
    setType(IQ.Type.set);
    this.messageId = msgId;
    this.toUser = toUser;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // The message id and peer jid are sent as given, with no checks.
    xml.attribute("status", "set_favourite_message");
    xml.attribute("message_id", messageId);
    xml.attribute("to_user", toUser);
    xml.rightAngleBracket();
    return xml;
  }
}
