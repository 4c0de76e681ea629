package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for Getting Group VCARD
 *
 */
public class IQGetGroupProfile extends IQ {
  String groupJid;

  /**
   * Creates and initialize the instance variables.
   *
   * @param from groups service
   * @param to   group jid
   */
  public IQGetGroupProfile(String from, String to) {
    // 'from' is used as the recipient address, and 'to' supplies only the group id.
    super("query", "jabber:iq:mixgroupchat");
    try {
      setTo(JidCreate.entityBareFrom(from));
    } catch (XmppStringprepException e) {
      e.printStackTrace();
    }
    this.groupJid = to.split("@")[0];
    setType(IQ.Type.get);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.attribute("status", "get_group_vcard");
    xml.attribute("group_id", groupJid);
    xml.rightAngleBracket();
    return xml;
  }
}
