package com.zalderio.xmpp.chat.iqs;

import android.text.TextUtils;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for Creating a Broadcast channel
 */
public class IQBroadcast extends IQ {

  private String status;
  private List<String> users;
  private String name;

  /**
   * Public constructor
   *
   * @param to     broadcast JID
   * @param status Status of broadcast
   * @param users  selected users
   * @param name   broadcast name
   */
  public IQBroadcast(String to, String status, List<String> users, String name) {
    // The name is stored before setTo so it is kept even when address parsing fails.
    super("query", "jabber:iq:mod_broadcast");
    this.name = name;
    setType(IQ.Type.set);
    try {
      // If the address fails stringprep, the stack trace is printed and the IQ is built with no
      // recipient.
      setTo(JidCreate.entityBareFrom(to));
    } catch (XmppStringprepException e) {
      e.printStackTrace();
    }
    this.status = status;
    this.users = users;
  }

  /**
   * Public constructor
   *
   * @param to     broadcast JID
   * @param status Status of broadcast
   * @param users  selected users
   */
  public IQBroadcast(String to, String status, List<String> users) {
    // Passes a null name, so no name attribute is written.
    this(to, status, users, null);
  }

  /**
   * Add Single user to broadcast
   *
   * @param xml  the IQ's xml builder.
   * @param user the user to be added
   */
  private void addUser(IQChildElementXmlStringBuilder xml, String user) {
    xml.element("broadcast_user", user);
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */
  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.rightAngleBracket();
    xml.halfOpenElement("broadcast");
    // The name attribute is left out when the name is null or empty.
    if (!TextUtils.isEmpty(name)) {
      xml.attribute("name", name);
    }
    xml.attribute("status", status);
    xml.rightAngleBracket();
    xml.openElement("users");
    // users must not be null. An empty list still sends an empty users element.
    int length = users.size();
    for (int i = 0; i < length; i++) {
      addUser(xml, users.get(i));
    }
    xml.closeElement("users");
    xml.closeElement("broadcast");
    return xml;
  }
}
