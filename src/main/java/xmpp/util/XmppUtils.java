/*
 * Static helpers for XMPP payloads. They trim the resource from a JID, pull the text of the first
 * result element out of an XML string through a DOM parser, and copy vCard child texts into a
 * JSONObject through a pull parser. parseVcard walks the vCard and hands each start tag to
 * putProfileField. Failures are logged and swallowed, so callers see null, an empty string or a
 * partly filled object rather than an exception.
 */
package xmpp.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import com.zalderio.flycommons.LogMessage;

import org.jivesoftware.smack.xml.XmlPullParser;
import org.json.JSONObject;
import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Holds no state; every member is static.
 */
public final class XmppUtils {
    // Drops the resource part ("/...") of a full JID
    public static String stripResource(String jid) {
        // Keeps the text before the first slash, so "a@b/r1/r2" becomes "a@b". Null input and
        // input without a slash are returned unchanged.
        return (jid != null && jid.contains("/")) ? jid.split("/")[0] : jid;
    }

    /**
     * Returns the character data of the first child of the first result element in the XML string.
     * It returns "" when that element is missing or its first child is not character data, and
     * null when parsing fails. For example, "<iq><result>ok</result></iq>" gives "ok" and
     * "<result/>" gives "".
     */
    public static String parseResultText(final String result) {
        String message = null;
        try {
            //Create an instance of DocumentBuilderFactory
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Turns off DOCTYPE declarations and external entities. If the parser rejects one
                // of these features, the later ones are skipped, the failure is logged, and
                // parsing goes on.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                LogMessage.i("XmppUtils", "Couldn't set feature" + e);
            }

            //Use the factory to get an instance of document builder
            final DocumentBuilder dbuilder = factory.newDocumentBuilder();
            //parse using builder to get DOM representation of the XML string
            final InputSource inputSource = new InputSource();
            // A null result makes StringReader throw NullPointerException, which the outer catch
            // turns into a null return.
            inputSource.setCharacterStream(new StringReader(result));
            final Document doc = dbuilder.parse(inputSource);
            final NodeList childNodes = doc.getElementsByTagName("result");
            // item(0) is null when no result element exists, which leaves node1 null and leads to
            // the empty-string branch.
            final Node node = (Element) childNodes.item(0);
            final Node node1 = node != null ? node.getFirstChild() : null;
            // Text, CDATA and comment nodes all implement CharacterData, so a first child of any
            // of these kinds is returned. Only that first child is read, so
            // "<result>a<b/>c</result>" yields "a".
            if (node1 instanceof CharacterData) {
                CharacterData cd = (CharacterData) node1;
                message = cd.getData();
            } else {
                message = "";
            }
        } catch (Exception e) {
            LogMessage.e(e);
            message = null;
        }
        return message;
    }

    /**
     * Copies the text of the element the parser stands on into data under the same key, for the
     * nineteen listed names. Unlisted names leave both data and the parser position untouched.
     */
    public static void putProfileField(final JSONObject data, final XmlPullParser parser, final String key) {
        try {
            // A null key makes the string switch throw NullPointerException. It is caught below
            // and logged like JSON or parse errors, and nothing is stored.
            switch (key) {
                case "firstName":
                    // nextText consumes the element's text up to its end tag, so parseVcard's next
                    // call to next() moves past that end tag.
                    data.put("firstName", parser.nextText());
                    break;
                case "nickName":
                    data.put("nickName", parser.nextText());
                    break;
                case "name":
                    data.put("name", parser.nextText());
                    break;
                case "image":
                    data.put("image", parser.nextText());
                    break;
                case "status":
                    data.put("status", parser.nextText());
                    break;
                case "mobileNumber":
                    data.put("mobileNumber", parser.nextText());
                    break;
                case "email":
                    data.put("email", parser.nextText());
                    break;
                case "groupType":
                    data.put("groupType", parser.nextText());
                    break;
                case "groupLatitude":
                    data.put("groupLatitude", parser.nextText());
                    break;
                case "groupLongitude":
                    data.put("groupLongitude", parser.nextText());
                    break;
                case "groupCategory":
                    data.put("groupCategory", parser.nextText());
                    break;
                case "sponsorGroup":
                    data.put("sponsorGroup", parser.nextText());
                    break;
                case "imagePrivacyFlag":
                    data.put("imagePrivacyFlag", parser.nextText());
                    break;
                case "statusPrivacyFlag":
                    data.put("statusPrivacyFlag", parser.nextText());
                    break;
                case "lastSeenPrivacyFlag":
                    data.put("lastSeenPrivacyFlag", parser.nextText());
                    break;
                case "mobileNumberPrivacyFlag":
                    data.put("mobileNumberPrivacyFlag", parser.nextText());
                    break;
                case "created_at":
                    data.put("created_at", parser.nextText());
                    break;
                case "subscription":
                    data.put("subscription", parser.nextText());
                    break;
                case "is_admin_blocked":
                    // The only key renamed on the way into data.
                    data.put("isAdminBlocked", parser.nextText());
                    break;
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
    }

    /**
     * Reads the children of the vCard element the parser stands on into data, as
     * {@link #putProfileField} does for each, and stops at the vCard's end tag.
     */
    public static void parseVcard(final XmlPullParser parser, final JSONObject data) {
        try {
            // This is the depth of the vCard start tag. Its matching end tag reports the same
            // depth, while child end tags report a greater one, so only the vCard's own end tag
            // stops the loop.
            final int depth = parser.getDepth();
            while (true) {
                final XmlPullParser.Event event = parser.next();
                if (event == XmlPullParser.Event.START_ELEMENT) {
                    // An unlisted child is left on its start tag, so the loop descends into it and
                    // stores any listed names nested inside; for example, <x><email>e</email></x>
                    // adds email.
                    putProfileField(data, parser, parser.getName());
                } else if (event == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == depth) {
                    return;
                } else if (event == XmlPullParser.Event.END_DOCUMENT) {
                    return;
                }
            }
        } catch (Exception e) {
            // A parse error stops reading, and fields stored before it stay in data.
            LogMessage.e(e);
        }
    }
}
