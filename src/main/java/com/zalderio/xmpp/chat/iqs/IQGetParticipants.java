package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for Getting a participants list of a particular group
 *
 */
public class IQGetParticipants extends IQSubscribe {

  /**
   * Creates and initializes the instance variable.
   * @param to group jid
   */
  public IQGetParticipants(String to) {
    // The group jid is the recipient. If it fails stringprep, the stack trace is printed and no
    // recipient is set.
    super("query", "jabber:iq:mixgroupchat");
    setType(IQ.Type.get);
    try {
      setTo(JidCreate.entityBareFrom(to));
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
    // Only the status attribute is sent; no subscription elements are added.
    xml.attribute("status", "get_participants");
    xml.rightAngleBracket();
    return xml;
  }
}
