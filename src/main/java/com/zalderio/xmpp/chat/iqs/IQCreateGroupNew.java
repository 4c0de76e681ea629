/*
 * Builds a set IQ asking the group service to create a group from a CreateGroupModel. The
 * constructor only stores the model, and its getters are read when the child element is
 * serialized, so later changes to the model show up in what is sent. The query carries the group
 * id as an attribute, then one participant element per member, the group name as nick, and a
 * vcard-temp profile holding the name and image.
 */
package com.zalderio.xmpp.chat.iqs;

import com.zalderio.flycommons.Prefs;
import com.zalderio.xmpp.chat.models.CreateGroupModel;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Defines the IQ for creating a new group
 *
 */
public class IQCreateGroupNew extends IQ {
  CreateGroupModel createGroupModel;

  /**
   * Create a new group
   *
   * @param createGroupModel group details with members to be added
   */
  public IQCreateGroupNew(CreateGroupModel createGroupModel) {
    super("query", "jabber:iq:mixgroupchat");
    try {
      // With a stored domain of example.com the target is mix.example.com; a stringprep failure is
      // only printed, leaving the recipient unset.
      setTo(JidCreate.from("mix." + Prefs.getString("xmppDomain")));
    } catch (XmppStringprepException e) {
      e.printStackTrace();
    }
    setType(IQ.Type.set);
    this.createGroupModel = createGroupModel;
  }

  /**
   * {@inheritDoc}
   *
   * @see #getIQChildElementBuilder(IQChildElementXmlStringBuilder)
   */

  @Override
  public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
    xml.attribute("status", "create_group");
    xml.attribute("group_id", createGroupModel.getGroupId());
    xml.rightAngleBracket();
    // An empty member list still writes an empty participants element.
    xml.openElement("participants");
    for (String participantJid : createGroupModel.getGroupMembers()) {
      xml.element("participant", participantJid);
    }
    xml.closeElement("participants");
    xml.element("nick", createGroupModel.getGroupName());
    xml.openElement("profile");
    // The xmlns attribute places only vCard and its children in vcard-temp.
    xml.halfOpenElement("vCard");
    xml.attribute("xmlns", "vcard-temp");
    xml.rightAngleBracket();
    xml.element("nickName", createGroupModel.getGroupName());
    xml.element("image", createGroupModel.getGroupProfileImage());
    xml.closeElement("vCard");
    xml.closeElement("profile");
    return xml;
  }

}
