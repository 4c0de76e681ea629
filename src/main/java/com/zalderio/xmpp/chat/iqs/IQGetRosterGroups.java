package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for Getting Groups of the user
 *
 */
public class IQGetRosterGroups extends IQ {

  /**
   * Creates and initialize the instance variables.
   */
  public IQGetRosterGroups() {
    // No recipient is set, unlike IQGetGroups, so the request goes to the user's own server.
    super("query", "jabber:iq:mixgroupchat");
    setType(IQ.Type.get);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // The status value get_roster_groups selects this action.
    xml.attribute("status", "get_roster_groups");
    xml.rightAngleBracket();
    return xml;
  }
}
