package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ Joining the Owner to the MIX channel (Group chat) on successful group creation
 *
 */
public class IQAddGroupOwner extends IQSubscribe {

  private String groupJid;
  private String groupName;

  /**
   * Public constructor
   *
   * @param to       group owner
   * @param groupJid group jid
   * @param nick     group nick/name
   */
  public IQAddGroupOwner(String to, String groupJid, String nick) {
    // The child element is client-join in the MIX PAM namespace; the nested join element below
    // carries the MIX core namespace.
    super("client-join", "urn:xmpp:mix:pam:0");
    setType(IQ.Type.set);
    try {
      // If the address fails stringprep, construction fails rather than building an IQ with no
      // recipient.
      setTo(JidCreate.entityBareFrom(to));
    } catch (XmppStringprepException e) {
      throw new IllegalArgumentException("Invalid group owner address: " + to, e);
    }
    this.groupJid = groupJid;
    this.groupName = nick;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // Attributes must be written before rightAngleBracket closes the client-join start tag.
    xml.attribute("channel", groupJid);
    xml.attribute("affiliation", "o");
    xml.rightAngleBracket();
    // The subscriptions and nick that follow are written between the join open and close tags, so
    // they nest inside join.
    XmlStringBuilder join = xml.halfOpenElement("join");
    join.xmlnsAttribute("urn:xmpp:mix:core:0");
    join.rightAngleBracket();
    addSubscription(xml, "urn:xmpp:mix:nodes:messages");
    addSubscription(xml, "urn:xmpp:mix:nodes:presence");
    addSubscription(xml, "urn:xmpp:mix:nodes:participants");
    addSubscription(xml, "urn:xmpp:mix:nodes:info");
    addSubscription(xml, "urn:xmpp:mix:nodes:config");
    xml.openElement("nick");
    xml.escape(groupName);
    xml.closeElement("nick");
    // join must be closed last, after nick, to keep the nesting valid.
    join.closeElement("join");
    return xml;
  }
}
