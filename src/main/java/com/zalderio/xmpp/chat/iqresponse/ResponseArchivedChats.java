package com.zalderio.xmpp.chat.iqresponse;

import com.zalderio.xmpp.chat.models.ArchivedChatsListModel;

import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * Class ResponseArchivedChats.
 */
public class ResponseArchivedChats extends IQ {

    /**
     * Set by the constructor and replaceable through the setter.
     */
    private List<ArchivedChatsListModel> archivedChatList;

    /**
     * Instantiates a new response archived chats.
     * 
     * @param archivedChatList
     *        the archived chat list
     */
    public ResponseArchivedChats(List<ArchivedChatsListModel> archivedChatList) {
        super("query", "jabber:iq:user_activities");
        this.archivedChatList = archivedChatList;
    }

    /**
     * The list is converted to a string before being passed to element(); the result element uses the query
     * child in the user activities namespace.
     */
    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        xml.element("result", String.valueOf(archivedChatList));
        return xml;
    }

    public List<ArchivedChatsListModel> getArchivedChatList() {
        return archivedChatList;
    }

    public void setArchivedChatList(List<ArchivedChatsListModel> archivedChatList) {
        this.archivedChatList = archivedChatList;
    }
}
