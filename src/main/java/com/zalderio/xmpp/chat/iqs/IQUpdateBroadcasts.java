package com.zalderio.xmpp.chat.iqs;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.jid.impl.JidCreate;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * Class to add/edit the Broadcasts.
 *
 */
public class IQUpdateBroadcasts extends IQ {

    /** Status of the Broadcast request. */
    private final String status;

    /** name of the Broadcast. */
    private final String name;

    /**
     * Constructor to build Broadcasts request without a name.
     *
     * @param jid the jid to Broadcasts
     * @param pStatus which type of request.
     **/
    public IQUpdateBroadcasts(final String jid, final String pStatus) {
        // Passing a null name makes the later isEmpty check leave the name attribute out.
        this(jid, pStatus, null);
    }

    /**
     * Constructor to set the broadcast status and name.
     *
     * @param jid of the broadcast
     * @param pStatus broadcast status
     * @param pName broadcast name
     */
    public IQUpdateBroadcasts(final String jid, final String pStatus, final String pName) {
        super("query", "jabber:iq:mod_broadcast");
        status = pStatus;
        name = pName;
        try {
            // An invalid jid is only printed, and the request is still returned, with no recipient
            // set.
            setTo(JidCreate.entityBareFrom(jid));
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
        setType(Type.set);
    }

    /*
     * Builds the broadcast element; the name is added only when not empty.
     *
     * @see IQ#getIQChildElementBuilder (IQChildElementXmlStringBuilder xml)
     */
    @Override
    public IQChildElementXmlStringBuilder
            getIQChildElementBuilder(final IQChildElementXmlStringBuilder xml) {
        // The query element has no attributes of its own. Status and name go on the nested
        // broadcast element.
        xml.rightAngleBracket();
        xml.halfOpenElement("broadcast");
        xml.attribute("status", status);
        // TextUtils.isEmpty is true for both null and "". Either value omits the name attribute,
        // so edits without a rename can send status alone.
        if (!TextUtils.isEmpty(name)) {
            xml.attribute("name", name);
        }
        xml.rightAngleBracket();
        xml.closeElement("broadcast");
        return xml;
    }

}
