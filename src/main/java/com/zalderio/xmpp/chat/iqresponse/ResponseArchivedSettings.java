package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * <p>
 * Class - ResponseArchivedSettings.
 * </p>
 * The class used for retrieval of archived settings response.
 */
public class ResponseArchivedSettings implements ExtensionElement {

    /**
     * Both fields are null until set by their setters.
     */
    private String type;
    private String status;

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

    @Override
    public String getNamespace() {
        return "urn:xmpp:receipts";
    }

    @Override
    public String getElementName() {
        return "user_settings";
    }

    /**
     * Emits a nested user_settings element; status is written under the attribute name "archive",
     * not "status".
     */
    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.rightAngleBracket();
        xml.halfOpenElement("user_settings");
        xml.attribute("xmlns", "urn:xmpp:receipts");
        xml.attribute("archive", status);
        xml.attribute("type", type);
        xml.closeEmptyElement();
        xml.closeElement(this);
        return xml;
    }

}
