package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * <p>
 * Class - ResponseArchiveUnArchive.
 * </p>
 * The class used for retrieval of chat archive unarchive response.
 */
public class ResponseArchiveUnArchive implements ExtensionElement {

    /**
     * Type, status and userJid are all null until set and are passed to the builder as they stand.
     */
    private String type;
    private String status;
    private String userJid;

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "archive";
    }

    /**
     * Emits a nested archive element; userJid is written as "to_user" and status as
     * "archive_status", so the attribute names differ from the field names.
     */
    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.rightAngleBracket();
        xml.halfOpenElement("archive");
        xml.attribute("xmlns", "urn:xmpp:receipts");
        xml.attribute("to_user", userJid);
        xml.attribute("archive_status", status);
        xml.attribute("type", type);
        xml.closeEmptyElement();
        xml.closeElement(this);
        return xml;
    }

    /**
     * Gets the status.
     *
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the status.
     *
     * @param status
     *        the new status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the type.
     *
     * @param type
     *        the new type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Gets the user jid.
     *
     * @return the user jid
     */
    public String getUserJid() {
        return userJid;
    }

    /**
     * Sets the user jid.
     *
     * @param userJid
     *        the new user jid
     */
    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

}
