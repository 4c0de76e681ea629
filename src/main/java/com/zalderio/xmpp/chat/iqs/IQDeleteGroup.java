/*
 * Sends a set IQ in jabber:iq:mixgroupchat with status user_delete_group, addressed to the group's
 * own JID, which is the only thing naming the group to delete.
 */
package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for Deleting a group
 *
 */
public class IQDeleteGroup extends IQ {

  /**
   * Creates and initialize the instance variables.
   */
  public IQDeleteGroup(String groupName) {
    super("query", "jabber:iq:mixgroupchat");
    setType(IQ.Type.set);
    try {
      // A name that fails stringprep is only logged, and the IQ is left without a recipient.
      setTo(JidCreate.entityBareFrom(groupName));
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
    xml.attribute("status", "user_delete_group");
    xml.rightAngleBracket();
    return xml;
  }
}
