package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.chat.iqresponse.ResponseAddParticipant;
import com.zalderio.xmpp.chat.models.Participant;
import xmpp.util.XmppUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.json.JSONObject;

/**
 * Provides parsing funcationality for the PubSub messages.
 */
public class ParticipantsProvider extends ExtensionElementProvider<ResponseAddParticipant> {

    // The object used to set the values of the participants

    private Participant participant = new Participant();

    /**
     * Replaced on every publisher element; it is a field, so a provider instance shared across
     * parses carries the last publisher over.
     */
    private Participant sentUser = new Participant();

    /**
     * This method informs the parser that It is pointed to the participant message
     * It will Analyse the participant message and extract the data from its payload
     * 
     * @param responseparticipant the response the message data is set on
     * @param parser  indicates the events that occur in the parsing stream
     * @param tagName message that has tagname
     */

    private void parseMessage(ResponseAddParticipant responseparticipant, XmlPullParser parser, String tagName) {
        try {
            if ("body".equals(tagName)) {
                responseparticipant.setStatus("message");
                responseparticipant.setMessageId(parser.getAttributeValue(null, "message_id"));
                responseparticipant.setSentFrom(parser.getAttributeValue(null, "sent_from"));
                responseparticipant.setMessageBody(parser.nextText());
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
    }

    /**
     * This method informs the parser that It is pointed to the pubSub Message
     * It will Analyse the pubSub message and extract the data from its payload and produce a PubSub Object
     * 
     * @param parser indicates the events that occur in the parsing stream
     */
    @Override
    public ResponseAddParticipant parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        ArrayList<Participant> participants = new ArrayList<>();
        ResponseAddParticipant responseaddparticipant = new ResponseAddParticipant();
        JSONObject jsonObject = new JSONObject();
        try {
            while (true) {
                switch (parser.next()) {
                    case START_ELEMENT:
                        String tagname = parser.getName();
                        if ("items".equals(tagname)) {
                            // Through this we are getting a node type in
                            // the pubsub message
                            // Node is the subscription details on the pubsub
                            // call
                            responseaddparticipant.setNode(parser.getAttributeValue(null, "node"));
                        } else if ("item".equalsIgnoreCase(tagname)) {
                            // A fresh participant per item; the participant end tag later adds
                            // whatever this object holds, so without a reset it would reuse the
                            // previous item's jid.
                            participant = new Participant();

                            // Message-node items carry no participant id or subscription, so only
                            // other nodes read them.
                            if (!"urn:xmpp:mix:nodes:messages".equals(responseaddparticipant.getNode())) {
                                participant.setId(parser.getAttributeValue(null, "id"));
                                participant.setSubscription(parser.getAttributeValue(null, "subscription"));
                                // Every item overwrites sentFrom, so the last item's publisher
                                // wins.
                                responseaddparticipant.setSentFrom(parser.getAttributeValue("", "publisher"));
                            }

                            if ("urn:xmpp:mix:nodes:participants".equals(responseaddparticipant.getNode())) {
                                responseaddparticipant.setAdminUser(parser.getAttributeValue("", "admin_user"));
                            }
                        } else if ("participant".equalsIgnoreCase(tagname)) {
                            // Only fills the participant started by the enclosing item; it is
                            // added to the list at the participant end tag, not here.
                            participant.setJid(parser.getAttributeValue(null, "jid"));
                            participant.setGroupName(parser.getAttributeValue(null, "nick"));
                        } else if ("body".equalsIgnoreCase(tagname)) {
                            parseMessage(responseaddparticipant, parser, tagname);
                        }

                        else if ("retract".equalsIgnoreCase(tagname)) {
                            // A retract adds its participant at once, because no matching end tag
                            // handler adds it.
                            participant = new Participant();
                            participant.setId(parser.getAttributeValue(null, "id"));
                            participants.add(participant);
                            responseaddparticipant.setStatus("remove_participant");
                            responseaddparticipant.setSentFrom(parser.getAttributeValue("", "publisher"));
                        }

                        else if ("info".equalsIgnoreCase(tagname)) {
                            // The info element carries the new admin as a jid; sentFrom and status
                            // come from its attributes, so status here is whatever the server
                            // sent.
                            participant = new Participant();
                            participant.setJid(parser.getAttributeValue(null, "new_admin"));
                            participants.add(participant);
                            responseaddparticipant.setSentFrom(parser.getAttributeValue(null, "done_by"));
                            responseaddparticipant.setStatus(parser.getAttributeValue(null, "status"));
                        }

                        else if ("publisher".equalsIgnoreCase(parser.getName())) {
                            sentUser = new Participant();
                            sentUser.setJid(parser.getAttributeValue(null, "jid"));
                            sentUser.setAffiliation("o");
                            sentUser.setId(parser.getAttributeValue(null, "item_id"));
                        }

                        else if ("vcard-temp".equalsIgnoreCase(parser.getNamespace())) {
                            XmppUtils.putProfileField(jsonObject, parser, parser.getName());
                        }
                        continue;
                    case END_ELEMENT:
                        if ("participant".equals(parser.getName())) {

                            // Built from this participant's vCard JSON; the jid is then forced to the
                            // participant's so a missing vCard jid cannot leave it empty.
                            Contact profileDetails = new Gson().fromJson(String.valueOf(jsonObject), Contact.class);
                            profileDetails.setJid(participant.getJid());
                            participant.setContact(profileDetails);
                            participants.add(participant);
                            jsonObject = new JSONObject();
                        }
                        else if ("publisher".equals(parser.getName())) {
                            Contact profileDetails = new Gson().fromJson(String.valueOf(jsonObject), Contact.class);
                            // The publisher's contact takes sentFrom as its jid, which is the
                            // publisher attribute of the last item read.
                            profileDetails.setJid(responseaddparticipant.getSentFrom());
                            sentUser.setContact(profileDetails);
                            participants.add(sentUser);
                        }
                        // Parsing ends only when the end tag returns to the starting depth; deeper
                        // end tags keep the loop going.
                        if (parser.getDepth() == initialDepth) {
                            break;
                        }
                        continue;
                    default:
                        continue;
                }
                break;
            }
        } catch (Exception e) {
            // Any parse error is logged and the partly filled response is still returned.
            LogMessage.e(e);
        }
        // A status that was never set simply does not match.
        if ("group_profile_updated".equals(responseaddparticipant.getStatus())) {
            Contact profileDetails = new Gson().fromJson(String.valueOf(jsonObject), Contact.class);
            responseaddparticipant.setContact(profileDetails);
        }
        responseaddparticipant.setParticipants(participants);
        return responseaddparticipant;
    }
}
