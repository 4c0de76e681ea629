package com.zalderio.xmpp.chat;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * <p>
 * Class - ChatContentExtension.
 * </p>
 * The class used for handling the chat content extension message body.
 */

public class ChatContentExtension implements ExtensionElement {
    /**
     * All three fields stay null when the no-argument constructor is used until a setter fills
     * them.
     */
    private String messageType;
    private String broadcastId;
    private String broadcastMsgId;

    /**
     * Values are stored as given; no null check is made on any argument.
     */
    public ChatContentExtension(final String messageType, final String broadcastId,
            final String broadcastMsgId) {
        this.messageType = messageType;
        this.broadcastId = broadcastId;
        this.broadcastMsgId = broadcastMsgId;
    }

    public ChatContentExtension() {
    }

    /**
     * <p>
     * Getter method for broadcast id.
     * </p>
     * 
     * @return returns the broadcast id.
     */
    public String getBroadcastId() {
        return broadcastId;
    }

    /**
     * Getter method for broadcast message id.
     * 
     * @return returns the broadcast message id.
     */
    public String getBroadcastMsgId() {
        return broadcastMsgId;
    }

    @Override
    public String getElementName() {
        return "chatcontent";
    }

    /**
     * Getter method for broadcast message type.
     * 
     * @return returns the message type.
     */
    public String getMessageType() {
        return messageType;
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:content";
    }

    /**
     * Writes a self-closing chatcontent element with message_type, broadcast_id and
     * broadcast_msgid attributes, in that order.
     */
    @Override
    public CharSequence toXML(XmlEnvironment xmlEnvironment) {
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.attribute("message_type", messageType);
        xml.attribute("broadcast_id", broadcastId);
        xml.attribute("broadcast_msgid", broadcastMsgId);
        xml.closeEmptyElement();
        return xml;
    }

    /**
     * <p>
     * Setter method for the broadcast id.
     * </p>
     * 
     * @param broadcastId - the broadcast id.
     */
    public void setBroadcastId(final String broadcastId) {
        this.broadcastId = broadcastId;
    }

    /**
     * Setter method for setting the broadcast message id.
     * 
     * @param broadcastMsgId - the broadcast message id.
     */
    public void setBroadcastMsgId(final String broadcastMsgId) {
        this.broadcastMsgId = broadcastMsgId;
    }

    /**
     * <p>
     * Setter method for the messageType.
     * </p>
     * 
     * @param messageType - the message type
     */
    public void setMessageType(final String messageType) {
        this.messageType = messageType;
    }
}
