package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for Marking Single participant last seen message as a user activity
 *
 */
public class IQAddParticipantSeenMessage extends IQ {
  private String jid;

  /**
   * IQ Marking a participant seen message as a user activity
   *
   * @param to participant jid
   */
  public IQAddParticipantSeenMessage(String to) {
    // Sent to the user_activities query with status update_unread_count; the participant jid goes
    // in the to_user attribute.
    super("query", "jabber:iq:user_activities");
    setType(IQ.Type.set);
    this.jid = to;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // Attributes must come before rightAngleBracket closes the query start tag.
    xml.attribute("to_user", jid);
    xml.attribute("status", "update_unread_count");
    xml.rightAngleBracket();
    return xml;
  }
}
