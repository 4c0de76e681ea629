package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseIQRoster;
import xmpp.util.XmppUtils;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The Class RosterProvider Provides the information about the IQProvider.
 * 
 */
public class RosterProvider extends IQProvider<ResponseIQRoster> {

    /**
     * Parses the item.
     * 
     * @param parser the parser
     * @param allData the all data
     * @throws XmlPullParserException the xml pull parser exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void parseItem(XmlPullParser parser, JSONObject allData) throws XmlPullParserException, IOException {
        // The depth at the item start tag; returning at this depth leaves the parser on the item's
        // own end tag.
        int initialDepth = parser.getDepth();
        String tagName = "";
        try {
            while (true) {
                switch (parser.next()) {
                    case START_ELEMENT:
                        tagName = parser.getName();
                        if ("profile".equalsIgnoreCase(tagName)) {
                            parseProfile(parser, allData);
                        }
                        break;
                    case END_ELEMENT:
                        if (parser.getDepth() == initialDepth) {
                            return;
                        }
                        break;
                }

            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
    }

    /**
     * Parses the profile.
     * 
     * @param parser the parser
     * @param allData the all data
     * @throws XmlPullParserException the xml pull parser exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void parseProfile(XmlPullParser parser, JSONObject allData) throws XmlPullParserException, IOException {

        // Read at the profile start tag so the loop stops on the profile's end tag and the caller
        // keeps its place.
        int initialDepth = parser.getDepth();
        String tagName = "";
        try {
            while (true) {
                switch (parser.next()) {

                    case START_ELEMENT:
                        tagName = parser.getName();
                        if ("vCard".equalsIgnoreCase(tagName)) {
                            // Only vCard children of a profile are read into the item's JSON
                            // object.
                            XmppUtils.parseVcard(parser, allData);
                        }
                        break;
                    case END_ELEMENT:
                        if (parser.getDepth() == initialDepth) {
                            return;
                        }
                        break;
                }

            }
        } catch (Exception e) {
            LogMessage.e(e);
        }

    }

    @Override
    public ResponseIQRoster parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws org.jivesoftware.smack.xml.XmlPullParserException, IOException, SmackParsingException {
        // Any exception stops the parse; the entries gathered so far are still returned.
        JSONArray jsonArray = new JSONArray();
        try {
            boolean over = false;
            do {
                // A new object per event, so fields from one item never spill into the next.
                JSONObject jsonObject = new JSONObject();
                switch (parser.next()) {
                    case START_ELEMENT:
                        String tagName = parser.getName();
                        if ("item".equalsIgnoreCase(tagName)) {
                            jsonObject.put("jid", parser.getAttributeValue(null, "jid"));
                            jsonObject.put("name", parser.getAttributeValue(null, "name"));
                            jsonObject.put("subscription", parser.getAttributeValue(null, "subscription"));
                            parseItem(parser, jsonObject);
                        }
                        break;
                    case END_ELEMENT:
                        // Reaching the starting depth marks the end; that last event adds nothing
                        // to the array.
                        if (parser.getDepth() == initialDepth) {
                            over = true;
                        }
                        break;
                }

                // only objects filled by item elements are added
                if (!over && jsonObject.length() > 0) {
                    jsonArray.put(jsonObject);
                }

            } while (!over);
        } catch (Exception e) {
            LogMessage.e(e);
        }

        return new ResponseIQRoster(jsonArray.toString());
    }
}
