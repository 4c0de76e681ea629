package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for creating Group(MIX)
 *
 */
public class IQCreateGroup extends IQ {

  private String groupId;

  /**
   * Creates and initialize the instance variables.
   *
   * @param groupName the name of the group to be created
   */
  public IQCreateGroup(String groupName) {
    super("create", "urn:xmpp:mix:core:0");
    setType(IQ.Type.set);
    int indexOfAtTheRate = groupName.indexOf('@');
    try {
      setTo(JidCreate.domainBareFrom(groupName.substring(indexOfAtTheRate + 1)));
    } catch (XmppStringprepException e) {
      e.printStackTrace();
    }
    this.groupId = groupName.substring(0, indexOfAtTheRate);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.attribute("channel", groupId);
    // The channel attribute must be set before the element is closed as empty, since it has no
    // body.
    xml.setEmptyElement();
    return xml;
  }
}
