package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * Defines the IQ for ArchiveUnArchiveChats
 *
 */
public class IQArchiveUnArchiveChats extends IQ {
  private final String status;
  private final String toUser;

  /**
   * Creates the Archive/Unarchive IQ  for archiving and unarchiving
   *
   * @param toUser the user jid whose chat was archived/unarchived
   * @param status the status of the chat archived/unarchived
   */
  public IQArchiveUnArchiveChats(String toUser, String status) {
    // One request handles both archiving and unarchiving; the direction comes from the
    // archive_status value.
    super("query", "jabber:iq:user_activities");
    setType(IQ.Type.set);
    this.status = status;
    this.toUser = toUser;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    // The fixed status value picks the server action, and the caller's value goes in
    // archive_status.
    xml.attribute("status", "update_archive_chat");
    xml.attribute("archive_status", status);
    xml.attribute("to_user", toUser);
    xml.rightAngleBracket();
    return xml;
  }
}
