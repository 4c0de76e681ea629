/*
 * Turns a MIX items extension into a MixItemsIq by walking every event down to the end of the
 * extension. The node attribute of items decides how each item is read, and message bodies,
 * retract and info elements set the event, actor and message fields. Participants and the
 * publisher get a Contact built from the vcard-temp fields gathered since the last participant
 * ended. They are appended to one list that becomes items. The currentParticipant and publisher
 * fields hold the entries being built and are overwritten on each parse. A parsing error is logged
 * and the partly filled result is still returned.
 */
package app.xmpp.provider;

import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.chat.iqresponse.MixItemsIq;
import com.zalderio.xmpp.chat.models.Participant;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.json.JSONObject;

import logging.LogUtils;
import xmpp.util.XmppUtils;

/**
 * This is a implementation of the MixItemsProvider
 *
 * MixItemsProvider.
 *
 */
@SuppressWarnings("UnusedVariable")
public final class MixItemsProvider extends ExtensionElementProvider {

    /** The participant and the publisher being parsed. */
    public Participant currentParticipant,publisher;

    /**
     * Parses the XML into the mix items element.
     *
     * @param parser The XML parser, positioned at the starting element of the extension
     * @param initialDepth The depth which the XML parser was at before entering this methods
     * @param xmlEnvironment The environment which should be used for parsing. Any content, especially namespaces found
     * within the IQ will be added to the XmlEnvironment
     *
     * @return Element which will return as packet.
     * @throws XmlPullParserException Throws at Run time.
     * @throws IOException Throws at Run time.
     * @throws SmackParsingException Throws at Run time.
     */
    @Override
    public Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws
            XmlPullParserException, IOException, SmackParsingException {
        XmlPullParser.Event eventType;
        // Stays empty when no event was set, so the check below compares against an empty string
        // instead of null.
        String eventName = "";

        final List<Participant> participants = new ArrayList<>();
        MixItemsIq mixItemsIq = new MixItemsIq();
        // Receives vcard-temp fields for the participant, publisher or group profile being read;
        // it is replaced after each participant.
        JSONObject mUserInfo = new JSONObject();
       try {
            top:
            while (true) {
                eventType = parser.next();
                String name = parser.getName();
                switch (eventType) {
                    case START_ELEMENT:
                        if ("items".equals(name)) {
                            mixItemsIq.node = parser.getAttributeValue(null, "node");
                        }else if ("item".equalsIgnoreCase(name)){
                            currentParticipant = new Participant();
                            // Items outside the messages node carry a participant id and
                            // publisher; for message items these attributes are not read.
                            if(!"urn:xmpp:mix:nodes:messages".equals(mixItemsIq.node)) {
                                currentParticipant.name = parser.getAttributeValue(null,"id");
                                parser.getAttributeValue(null,"subscription");
                                mixItemsIq.actor = parser.getAttributeValue("","publisher");
                            }
                            // The admin user is only taken from items in the participants node.
                            if("urn:xmpp:mix:nodes:participants".equals(mixItemsIq.node)){
                                mixItemsIq.adminUser = parser.getAttributeValue("", "admin_user");
                            }
                        }else if("participant".equalsIgnoreCase(name)){
                            currentParticipant.jid = parser.getAttributeValue(null,"jid");
                            currentParticipant.role = parser.getAttributeValue(null,"nick");

                        }else  if ("body".equalsIgnoreCase(name)) {
                            try {
                                // The outer check ignores case, but only the exact lowercase name
                                // fills the message fields.
                                if("body".equals(name)){
                                    mixItemsIq.event = "message";
                                    mixItemsIq.messageId = parser.getAttributeValue(null, "message_id");
                                    mixItemsIq.actor = parser.getAttributeValue(null, "sent_from");
                                    // nextText moves the parser to the end of body, so that end
                                    // tag is never seen by the loop.
                                    mixItemsIq.body = parser.nextText();
                                }

                            } catch (Exception e) {
                                LogUtils.logException(e);
                            }
                        } else if ("retract".equalsIgnoreCase(name)) {
                            // A retract has no participant end tag, so its entry is added to the
                            // list straight away and marks the event as remove_participant.
                            currentParticipant = new Participant();
                            currentParticipant.name = parser.getAttributeValue(null, "id");
                            participants.add(currentParticipant);
                            mixItemsIq.event = "remove_participant";
                            mixItemsIq.actor = parser.getAttributeValue("", "publisher");
                        } else if ("info".equalsIgnoreCase(name)) {
                            currentParticipant = new Participant();
                            currentParticipant.jid = parser.getAttributeValue(null, "new_admin");
                            participants.add(currentParticipant);
                            mixItemsIq.actor = parser.getAttributeValue(null,"done_by");
                            // The event name comes from the status attribute, with the new admin
                            // as the only list entry added here.
                            mixItemsIq.event = parser.getAttributeValue(null,"status");
                        }else if ("publisher".equalsIgnoreCase(parser.getName())) {
                            publisher = new Participant();
                            publisher.jid = parser.getAttributeValue(null, "jid");
                            // The publisher is always given status o and its item_id as its name.
                            publisher.status = "o";
                            publisher.name = parser.getAttributeValue(null,"item_id");
                        } else if ("vcard-temp".equalsIgnoreCase(parser.getNamespace())) {
                            XmppUtils.putProfileField(mUserInfo, parser, parser.getName());
                        }
                        break;
                    case END_ELEMENT:
                        // mUserInfo is cleared after each participant, so each participant's
                        // contact carries only its own vcard fields.
                        if ("participant".equals(parser.getName())) {
                            final Gson gson = new Gson();
                            final Contact contact = gson.fromJson(String.valueOf(mUserInfo), Contact.class);
                            // Reassigned after use so the next participant starts with no fields.
                            mUserInfo = new JSONObject();
                            contact.setJid(currentParticipant.jid);
                            currentParticipant.contact = contact;
                            participants.add(currentParticipant);
                        }else if ("publisher".equals(parser.getName())) {
                            final Gson gson = new Gson();
                            final Contact contact = gson.fromJson(String.valueOf(mUserInfo), Contact.class);
                            // The publisher's contact takes the actor jid read from the item or
                            // body, not the publisher element's own jid.
                            contact.setJid(mixItemsIq.actor);

                            publisher.contact = contact;
                            participants.add(publisher);
                        }
                        // An end tag at initialDepth closes the extension and stops the walk.
                        if (parser.getDepth() == initialDepth) {
                            break top;
                        }
                }
            }
        } catch (Exception e) {
            // The error is not rethrown, so the fields and participants read before the failure
            // are still returned.
            LogUtils.logException(e);
        }

        eventName=mixItemsIq.event!=null?mixItemsIq.event:eventName;
        // For a group profile update, any vcard fields left in mUserInfo after the last
        // participant become the group profile.
        if(eventName.equals("group_profile_updated")){
            final Gson gson = new Gson();
            final Contact groupProfile = gson.fromJson(String.valueOf(mUserInfo), Contact.class);
            mixItemsIq.groupProfile = groupProfile;
        }
        mixItemsIq.items = participants;
        return mixItemsIq;
    }
}
