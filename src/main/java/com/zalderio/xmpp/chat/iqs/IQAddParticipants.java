package com.zalderio.xmpp.chat.iqs;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for adding participants to a group
 *
 */
public class IQAddParticipants extends IQSubscribe {

  private final String groupName;
  private final List<String> participants;

  /**
   * Public constructor
   *
   * @param to           person adding the users to group
   * @param groupJid     group nick sent with the request
   * @param participants list of participants to be added to group
   */
  public IQAddParticipants(String to, String groupJid, List<String> participants) {
    // The second argument is sent as the nick, not as an addressee; the recipient is the 'to'
    // value.
    super("query", "jabber:iq:mixgroupchat");
    setType(IQ.Type.set);
    try {
      // If the address fails stringprep, an IllegalArgumentException is thrown to the caller.
      setTo(JidCreate.entityBareFrom(to));
    } catch (XmppStringprepException e) {
      throw new IllegalArgumentException(e);
    }
    this.groupName = groupJid;
    this.participants = participants;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.attribute("status", "add_participants");
    xml.rightAngleBracket();
    // Every added participant is subscribed to the same five MIX nodes.
    xml.openElement("subscriptions");
    addSubscription(xml, "urn:xmpp:mix:nodes:messages");
    addSubscription(xml, "urn:xmpp:mix:nodes:presence");
    addSubscription(xml, "urn:xmpp:mix:nodes:participants");
    addSubscription(xml, "urn:xmpp:mix:nodes:info");
    addSubscription(xml, "urn:xmpp:mix:nodes:config");
    xml.closeElement("subscriptions");
    xml.halfOpenElement("participants");
    xml.rightAngleBracket();
    // participants must not be null. An empty list still sends an empty participants element.
    int count = participants.size();
    for (int i = 0; i < count; i++) {
      xml.element("participant", participants.get(i));
    }
    xml.closeElement("participants");
    xml.openElement("nick");
    // escape makes markup characters in the nick safe inside the element text.
    xml.escape(groupName);
    xml.closeElement("nick");
    return xml;
  }
}
