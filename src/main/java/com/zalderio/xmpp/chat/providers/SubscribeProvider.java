/*
 * Collects the node attribute of each subscribe element in a create-group reply into a JSON array
 * and hands its string form to ResponseCreateGroup. The loop advances until the END_ELEMENT at
 * initialDepth, and other elements are passed over.
 */
package com.zalderio.xmpp.chat.providers;

import com.zalderio.flycommons.LogMessage;
import com.zalderio.xmpp.chat.iqresponse.ResponseCreateGroup;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;
import org.json.JSONArray;

/**
 * The Class SubscribeProvider Provides the information about the IQProvider.
 * 
 */
public class SubscribeProvider extends IQProvider<ResponseCreateGroup> {

    /*
     * Getting the create group xml parser and parse the created group details
     */
    @Override
    public ResponseCreateGroup parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {
        JSONArray jsonArray = new JSONArray();
        try {
            while (true) {
                switch (parser.next()) {
                    case START_ELEMENT:
                        String tagName = parser.getName();
                        if ("subscribe".equalsIgnoreCase(tagName)) {
                            // The array follows document order, so two subscribe elements with
                            // nodes a and b give ["a","b"].
                            jsonArray.put(parser.getAttributeValue(null, "node"));
                        }
                        continue;
                    case END_ELEMENT:
                        if (parser.getDepth() == initialDepth) {
                            // This break leaves only the switch; the break after the switch ends
                            // the loop.
                            break;
                        }
                        continue;
                    default:
                        continue;
                }
                break;
            }
        } catch (Exception e) {
            // A failure partway through is logged, and the nodes gathered so far are still
            // returned.
            LogMessage.e(e);
        }
        return new ResponseCreateGroup(jsonArray.toString());
    }
}
