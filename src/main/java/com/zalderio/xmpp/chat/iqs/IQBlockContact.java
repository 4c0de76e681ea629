package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for blocking a contact
 *
 */
public class IQBlockContact extends IQ {
  private String userJid;

  /**
   * Creates and initialize the instance variables.
   *
   * @param jid the jid of a contact to be added to the blocklist
   */
  public IQBlockContact(String jid) {
    // Standard blocking command with a single item carrying the jid to block.
    super("block", "urn:xmpp:blocking");
    this.userJid = jid;
    setType(IQ.Type.set);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // There are no attributes on block, so its start tag is closed at once and the item is nested
    // inside.
    xml.rightAngleBracket();
    xml.halfOpenElement("item");
    xml.attribute("jid", userJid);
    xml.rightAngleBracket();
    xml.closeElement("item");
    return xml;
  }
}
