/*
 * Get IQ that requests a group's vCard from the given user, with the bare group id as an
 * attribute.
 */
package chat.iq;

import org.jxmpp.jid.impl.JidCreate;

import org.jivesoftware.smack.packet.IQ;
import org.jxmpp.stringprep.XmppStringprepException;

public final class GroupVcardIQ extends IQ
{

    public final String groupId;


    public GroupVcardIQ(final String user, final String groupId)
    {
        super("query", "jabber:iq:mixgroupchat");
        try
        {
            setTo(JidCreate.from(user));
        }
        catch (XmppStringprepException e)
        {
            // An unparsable JID is only printed, so the IQ is built without a recipient.
            e.printStackTrace();
        }
        // Cuts at the first '@': "team@host" becomes "team"; a value without '@' is unchanged.
        this.groupId = groupId.split("@")[0];
        setType(IQ.Type.get);

    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.attribute("status", "get_group_vcard");

        xml.attribute("group_id", groupId);

        xml.rightAngleBracket();

        return xml;
    }
}
