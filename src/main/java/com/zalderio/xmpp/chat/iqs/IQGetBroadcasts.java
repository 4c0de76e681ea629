package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for getting the user's Broadcasts
 *
 */
public class IQGetBroadcasts extends IQ {

  /**
   * Creates and initialize the instance variable for getting a broadcast
   */
  public IQGetBroadcasts() {
    // No type is set, so the IQ keeps Smack's default type of get.
    super("query", "jabber:iq:mod_broadcast");
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // The status attribute alone selects the broadcast list.
    xml.attribute("status", "get_my_broadcast");
    xml.rightAngleBracket();
    return xml;
  }
}
