package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Update Archived Settings
 *
 */
public class IQArchivedSettings extends IQ {
  private final String status;

  /**
   * Creates and initialize the instance variables.
   *
   * @param status archive setting value
   */
  public IQArchivedSettings(String status) {
    // Uses the same user_settings status as IQArchivedSettingsStatus; the archive attribute makes
    // this an update.
    super("query", "jabber:iq:user_activities");
    setType(IQ.Type.set);
    this.status = status;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.attribute("status", "user_settings");
    // The caller's value is passed to the server as it is.
    xml.attribute("archive", status);
    xml.rightAngleBracket();
    return xml;
  }
}
