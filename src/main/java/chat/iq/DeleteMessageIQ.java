/*
 * Set IQ that deletes messages, sending the ids, chat type and recipient as query attributes.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final class DeleteMessageIQ extends IQ
{

    /**
     * Sent as a single attribute string, so the caller combines several ids itself.
     */
    public final String messageIds;

    public final String chatType;

    public final String toUser;

    public DeleteMessageIQ(final String messageIds, final String chatType, final String toUser)
    {
        super("query", "jabber:iq:user_activities");
        setType(Type.set);
        this.messageIds = messageIds;
        this.chatType = chatType;
        this.toUser = toUser;
    }


    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.attribute("message_ids", messageIds);
        xml.attribute("chat_type", chatType);
        // This is an attribute of the query element, separate from the IQ's own set type.
        xml.attribute("type", "chat");
        xml.attribute("status", "delete_message");
        xml.attribute("to_user", toUser);
        xml.rightAngleBracket();

        return xml;
    }
}
