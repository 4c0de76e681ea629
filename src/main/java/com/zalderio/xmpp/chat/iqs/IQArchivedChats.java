package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for Getting all archived chats
 *
 */
public class IQArchivedChats extends IQ {
  /**
   * Public constructor.
   */
  public IQArchivedChats() {
    // Get request with no arguments; the status attribute alone selects the list of archived
    // chats.
    super("query", "jabber:iq:user_activities");
    setType(IQ.Type.get);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.attribute("status", "all_archived_chats");
    xml.rightAngleBracket();
    return xml;
  }
}
