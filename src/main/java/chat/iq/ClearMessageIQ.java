/*
 * Builds a set IQ that asks the server to clear messages with one user; remove_user, chat_type,
 * favourite and delete_type pass through unchanged as query attributes beside the fixed status
 * clear_message.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public final  class ClearMessageIQ extends IQ
{

    public final String removeUser;

    public final String chatType;

    public final String favourite;

    public final String deleteType;

    public ClearMessageIQ(final String removeUser,final String chatType,final String favourite,final String deleteType)
    {
        super("query", "jabber:iq:user_activities");
        setType(Type.set);
        this.removeUser = removeUser;
        this.chatType = chatType;
        this.favourite = favourite;
        this.deleteType = deleteType;
    }


    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml)
    {
        xml.attribute("remove_user", removeUser);
        xml.attribute("chat_type", chatType);
        xml.attribute("favourite", favourite);
        xml.attribute("status", "clear_message");
        xml.attribute("delete_type", deleteType);
        // The start tag is closed with no children, so all data travels in the attributes.
        xml.rightAngleBracket();

        return xml;
    }
}
