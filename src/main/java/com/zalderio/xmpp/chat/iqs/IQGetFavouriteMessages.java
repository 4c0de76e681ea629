package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for Getting all favourite messages
 *
 */
public class IQGetFavouriteMessages extends IQ {

  /**
   * Public constructor.
   */
  public IQGetFavouriteMessages() {
    // Get request in user_fav; the status attribute alone selects every favourite message.
    super("query", "jabber:iq:user_fav");
    setType(IQ.Type.get);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.attribute("status", "get_favourite_message");
    xml.rightAngleBracket();
    return xml;
  }
}
