/*
 * Builds an empty messageclear element in the receipts namespace whose attributes come from six
 * optional string fields, each set through its setter before toXML runs. A field left null is
 * omitted from the output rather than written as an empty attribute, so a notice carrying only
 * message ids and a type writes just those two attributes.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Notice that messages of a chat were cleared or deleted.
 */
public class ResponseClearOrDeleteMessage implements ExtensionElement {

    /**
     * All six fields are plain strings, the flag-like favourite value included, and nothing here
     * checks their content or format.
     */
    private String removeMessageUser;
    private String messageIds;
    private String lastMessageId;
    private String type;
    private String deletetype;
    private String isFavourite;

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "messageclear";
    }

    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.optAttribute("remove_message_user", removeMessageUser);
        xml.optAttribute("message_ids", messageIds);
        xml.optAttribute("last_message_id", lastMessageId);
        xml.optAttribute("type", type);
        // The field is deletetype but the attribute name is delete_type, so renaming either one
        // changes the XML.
        xml.optAttribute("delete_type", deletetype);
        // isFavourite is written under the attribute name favourite.
        xml.optAttribute("favourite", isFavourite);
        // The element has no child content, so it is self-closed right after the attributes.
        xml.closeEmptyElement();
        return xml;
    }

    public String getRemoveMessageUser() {
        return removeMessageUser;
    }

    public void setRemoveMessageUser(String removeMessageUser) {
        this.removeMessageUser = removeMessageUser;
    }

    public String getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(String messageIds) {
        this.messageIds = messageIds;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeletetype() {
        return deletetype;
    }

    public void setDeletetype(String deletetype) {
        this.deletetype = deletetype;
    }

    public String getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(String isFavourite) {
        this.isFavourite = isFavourite;
    }
}
