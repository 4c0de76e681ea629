package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for Getting VCard
 *
 */
public class IQGetProfile extends IQ {

  /**
   * Creates and initialize the instance variables.
   *
   * @param jid the jid whose profile to be fetched
   */
  public IQGetProfile(String jid) {
    // Standard vcard-temp get addressed to the user's bare jid.
    super("vCard", "vcard-temp");
    setType(IQ.Type.get);
    try {
      // If the jid fails stringprep, the stack trace is printed and no recipient is set.
      setTo(JidCreate.entityBareFrom(jid));
    } catch (XmppStringprepException e) {
      e.printStackTrace();
    }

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
