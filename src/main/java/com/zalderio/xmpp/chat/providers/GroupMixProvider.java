package com.zalderio.xmpp.chat.providers;

import com.zalderio.xmpp.chat.GroupMixExtension;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Collects the submission-id and jid children of a group mix element until the element closes.
 */
public class GroupMixProvider extends ExtensionElementProvider<GroupMixExtension> {

    /**
     * Process the given message and read group mix.
     * @param parser the XMPP pull parser.
     * @param initialDepth the depth the parser had when entering the block.
     * @param xmlEnvironment the environment of the enclosing stanza.
     * @throws IOException In case of the group mix provider throws IO exception
     * @throws SmackParsingException thrown if the parser encounters an invalid structure in the XML.
     * @throws XmlPullParserException if an error in the XML parser occurred.
     * @return groupMix
     */
    @Override
    public GroupMixExtension parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment)
            throws XmlPullParserException, IOException, SmackParsingException {

        GroupMixExtension groupMix = new GroupMixExtension();
        do {
            XmlPullParser.Event event = parser.next();
            switch (event) {
                case START_ELEMENT:
                    // nextText reads up to the matching end tag, so both fields read cleanly.
                    // Other child elements are skipped.
                    if (parser.getName().equals("submission-id")) {
                        groupMix.setGroupMessageId(parser.nextText());
                    } else if (parser.getName().equals("jid")) {
                        groupMix.setJid(parser.nextText());
                    }
                    break;
                case END_ELEMENT:
                    // Any parser failure is passed to the caller, because nothing in this loop
                    // catches exceptions.
                    if (parser.getDepth() == initialDepth) {
                        return groupMix;
                    }
                    break;
            }
        } while (true);

    }
}
