package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for getting roster list of the user
 *
 */
public class IQGetRoster extends IQ {

  /**
   * Creates and initialize the instance variables.
   */
  public IQGetRoster() {
    // Standard roster get with no recipient, so it goes to the user's own server.
    super("query", "jabber:iq:roster");
    setType(IQ.Type.get);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.rightAngleBracket();
    return xml;
  }
}
