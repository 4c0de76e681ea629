/*
 * Builds a set IQ on the user-activities namespace that updates a chat's archive state; status,
 * archive_status and to_user are all attributes of the query element itself.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final class ArchiveChatIQ extends IQ
{

    public final String archiveStatus;

    public final String  toUser;

    public ArchiveChatIQ(final String toUser,final String archiveStatus)
    {
        super("query", "jabber:iq:user_activities");
        setType(Type.set);
        this.archiveStatus = archiveStatus;
        this.toUser = toUser;
    }


    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        // Attributes must be added before rightAngleBracket, which closes the start tag.
        xml.attribute("status", "update_archive_chat");
        xml.attribute("archive_status", archiveStatus);
        xml.attribute("to_user", toUser);
        xml.rightAngleBracket();
        return xml;
    }
}
