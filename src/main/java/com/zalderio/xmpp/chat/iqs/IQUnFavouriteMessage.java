package com.zalderio.xmpp.chat.iqs;

import org.jivesoftware.smack.packet.IQ;

/**
 * <p>
 * IQ class to build unfavourite message request.
 * </p>
 */
public class IQUnFavouriteMessage extends IQ {

    /**
     * Id of the message to be unfavourited
     * */
    private String messageId;

    /**
     * user whom we need to remove from favourite list
     *
     * */
    private String toUser;

    /**
     * Constructor to unfavourite message.
     *
     * @param messageId
     * @param toUser
     */
    public IQUnFavouriteMessage(final String messageId, final String toUser) {

        // The type is fixed to set, so a message id and target user are all the request varies by.
        super("query", "jabber:iq:user_fav");
        setType(Type.set);
        this.messageId = messageId;
        this.toUser = toUser;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // This fixed status value marks an update of the favourite state. The message_id and
        // to_user attributes identify which entry.
        xml.attribute("status", "update_favourite_message");
        xml.attribute("message_id", messageId);
        xml.attribute("to_user", toUser);
        xml.rightAngleBracket();

        return xml;
    }
}
