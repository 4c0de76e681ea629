package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Define the IQ for getting current time from the server
 *
 */
public class IQGetServerTime extends IQ {

  /**
   * Creates and initialize the instance variables.
   */
  public IQGetServerTime() {
    // Get request with no recipient; the status attribute alone selects the server time.
    super("query", "jabber:iq:user_activities");
    setType(IQ.Type.get);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.attribute("status", "get_server_time");
    xml.rightAngleBracket();
    return xml;
  }
}
