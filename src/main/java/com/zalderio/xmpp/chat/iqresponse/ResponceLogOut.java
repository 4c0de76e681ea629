/*
 * Serializes a logout element in the urn:xmpp:receipts namespace that wraps one self-closing
 * recall child carrying the socket id set through setSocketId.
 */
package com.zalderio.xmpp.chat.iqresponse;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The class used for user logout response.
 */
public class ResponceLogOut implements ExtensionElement {

	private String socketId;
	
	@Override
	public String getNamespace() {
		return "urn:xmpp:receipts";
	}

	@Override
	public String getElementName() {
		
		return "logout";
	}

	@Override
	public CharSequence toXML(XmlEnvironment xmlEnvironment) {
		XmlStringBuilder xml = new XmlStringBuilder(this);
		// Closes the outer logout start tag so the recall child is written inside it;
		// closeElement(this) then ends the outer element after the child self-closes.
		xml.rightAngleBracket();
		xml.halfOpenElement("recall");
		xml.attribute("xmlns", "urn:xmpp:receipts");
		xml.attribute("socket_id", socketId);
		xml.closeEmptyElement();
		xml.closeElement(this);
		return xml;
	}

	public String getSocketId() {
		return socketId;
	}

	public void setSocketId(String socketId) {
		this.socketId = socketId;
	}
}
