/*
 * Serializes a participants element in the MIX core namespace whose body is JSON text, and the
 * node value decides what that JSON holds. For the messages node it writes the message id and
 * body; for any other node, including null, it writes the participant list through Gson. The
 * sender, status, admin user and contact are kept only for callers, and toXML doesn't write them.
 */
package com.zalderio.xmpp.chat.iqresponse;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.chat.models.Participant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class used for add participants response.
 */
public class ResponseAddParticipant implements ExtensionElement {
	private String sentFrom, status, node, messageId, messageBody, adminUser;
	private List<Participant> participants;
	private Contact contact;

	public String getAdminUser() {
		return adminUser;
	}

	public void setAdminUser(String adminUser) {
		this.adminUser = adminUser;
	}

	public Contact getContact() {
		return contact;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

	@Override
	public String getNamespace() {
		return "urn:xmpp:mix:core:0";
	}

	@Override
	public String getElementName() {

		return "participants";
	}

	@Override
	public CharSequence toXML(XmlEnvironment xmlEnvironment) {
		XmlStringBuilder xml = new XmlStringBuilder(this);
		// Ends the outer start tag, then opens a second participants element with the same
		// namespace, so the JSON sits two levels deep.
		xml.rightAngleBracket();
		xml.halfOpenElement("participants");
		xml.xmlnsAttribute("urn:xmpp:mix:core:0");
		xml.rightAngleBracket();
		// Calling equals on the constant keeps a null node on the participant branch instead of
		// throwing.
		if ("urn:xmpp:mix:nodes:messages".equals(node)) {
			JSONObject object = new JSONObject();
			try {
				object.put("messageid", messageId);
				object.put("body", messageBody);
				// This JSON is escaped; if building it throws, the error is logged and the inner
				// element is left empty.
				xml.escape(object.toString());
			} catch (JSONException e) {
				LogMessage.e(e);
			}

		} else {
			Type type = new TypeToken<List<Participant>>() {
			}.getType();
			String data = new Gson().toJson(participants, type);
			// Unlike the message branch, this JSON is appended without escaping.
			xml.append(data);
		}
		xml.closeElement("participants");
		xml.closeElement(this);
		return xml;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getMessageBody() {
		return messageBody;
	}

	public void setMessageBody(String messageBody) {
		this.messageBody = messageBody;
	}

	public String getNode() {
		return node;
	}

	public void setNode(String node) {
		this.node = node;
	}

	public String getSentFrom() {
		return sentFrom;
	}

	public List<Participant> getParticipants() {
		return participants;
	}

	public void setParticipants(List<Participant> participants) {
		this.participants = participants;
	}

	/**
	 * Callers never get null here: an unset status reads as an empty string.
	 */
	public String getStatus() {
		if (status == null) {
			return "";
		}
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSentFrom(String sentFrom) {
		this.sentFrom = sentFrom;
	}

}
