/*
 * Set IQ on the mod_broadcast namespace, addressed to the given user, with status and an optional
 * name as attributes of a broadcast child rather than of the query element.
 */
package chat.iq;

import org.jxmpp.jid.impl.JidCreate;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.stringprep.XmppStringprepException;

/**
 * IQ that sets the status and, if given, the name of a broadcast.
 *
 */
public final class ModifyBroadcastIQ extends IQ
{
    public final String status;

    public final String broadcastName;

    public ModifyBroadcastIQ(final String user, final String status, final String name)
    {
        super("query", "jabber:iq:mod_broadcast");
        this.status = status;
        this.broadcastName = name;
        try
        {
            setTo(JidCreate.from(user));
        } catch (XmppStringprepException e)
        {
            // For an invalid JID the trace is printed and construction continues with no To
            // address.
            e.printStackTrace();
        }
        setType(Type.set);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        // Closes the query start tag first so the following attributes land on broadcast.
        xml.rightAngleBracket();
        xml.halfOpenElement("broadcast");
        xml.attribute("status", status);
        if (!TextUtils.isEmpty(broadcastName))
        {
            xml.attribute("name", broadcastName);
        }
        xml.rightAngleBracket();
        xml.closeElement("broadcast");

        return xml;
    }
}
