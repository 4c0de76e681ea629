package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for Getting block list
 *
 */
public class IQBlockList extends IQ {

  /**
   * Public constructor.
   */
  public IQBlockList() {
    // Standard blocklist get; the request body is empty and the server replies with the blocked
    // items.
    super("blocklist", "urn:xmpp:blocking");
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
