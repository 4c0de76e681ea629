package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for Getting Groups
 *
 */
public class IQGetGroups extends IQSubscribe {

  /**
   * Creates and initialize the instance variables.
   *
   * @param serviceName groups service to request the list of groups from
   */
  public IQGetGroups(String serviceName) {
    // The service name is the recipient. If it fails stringprep, the stack trace is printed and no
    // recipient is set.
    super("query", "jabber:iq:mixgroupchat");
    try {
      setTo(JidCreate.entityBareFrom(serviceName));
    } catch (XmppStringprepException e) {
      e.printStackTrace();
    }
    setType(IQ.Type.get);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // Only the status attribute is sent; no subscription elements are added.
    xml.attribute("status", "get_group_id");
    xml.rightAngleBracket();
    return xml;
  }
}
