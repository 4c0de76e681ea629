package app.xmpp.provider;

import java.io.IOException;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

import xmpp.submission.SubmissionInfo;

/**
 * This is a implementation of the SubmissionProvider
 *
 * SubmissionProvider.
 *
 */
public final class SubmissionProvider extends ExtensionElementProvider {

    /**
     * Parses the XML into the submission info.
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
    public Element parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        SubmissionInfo submissionInfo = new SubmissionInfo();
        // No catch block is used here: a parser error goes straight to the caller, and any other
        // child elements are skipped.
        while (true) {
            XmlPullParser.Event eventType = parser.next();

            switch (eventType) {
                case START_ELEMENT:
                    // nextText moves past the text and the end tag of each child, so the depth
                    // check below only matches the closing tag of the outer element.
                    if (parser.getName().equals("submission-id")) {
                        submissionInfo.submissionId = parser.nextText();
                    } else if(parser.getName().equals("jid")){
                        submissionInfo.jid = parser.nextText();

                    }
                    break;
                case END_ELEMENT:
                    if (parser.getDepth() == initialDepth) {
                        return submissionInfo;
                    }}}
    }
}
