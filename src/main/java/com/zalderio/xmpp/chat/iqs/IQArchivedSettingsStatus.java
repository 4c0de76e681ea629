/*
 * Builds a get IQ whose query element in jabber:iq:user_activities carries only status
 * user_settings, so the archive setting is read rather than changed.
 */
package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Getting the Archived Settings
 *
 */
public class IQArchivedSettingsStatus extends IQ {

  /**
   * Initialize instance variables.
   */
  public IQArchivedSettingsStatus() {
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
    // IQArchivedSettings sends this same status as a set with an archive attribute.
    xml.attribute("status", "user_settings");
    xml.rightAngleBracket();
    return xml;
  }
}
