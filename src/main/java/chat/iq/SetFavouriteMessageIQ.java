/*
 * Set IQ on the user_fav namespace that marks one message as favourite for a recipient, with
 * status set_favourite_message, message_id and to_user as query attributes.
 */
package chat.iq;

import org.jivesoftware.smack.packet.IQ;

public  final class SetFavouriteMessageIQ extends IQ {


    public final String messageId;

    public final String toUser;


    public SetFavouriteMessageIQ(final String messageId,final String toUser) {
        super("query", "jabber:iq:user_fav");
        setType(Type.set);
        this.messageId = messageId;
        this.toUser = toUser;
    }


    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.attribute("status", "set_favourite_message");
        xml.attribute("message_id", messageId);
        xml.attribute("to_user", toUser);
        // No children follow; everything travels in the attributes.
        xml.rightAngleBracket();


        return xml;
    }
}
