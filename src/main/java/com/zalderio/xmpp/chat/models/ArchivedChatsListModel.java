package com.zalderio.xmpp.chat.models;

/**
 * This will hold the data while archived Chat List
 */

public class ArchivedChatsListModel {

    /**
     * Chat Type of the archived chat.
     */
    private String archivedChatType;

    /**
     * Chat of JId of user.
     */
    private String archivedJid;

    /**
     * May be null if the user element carried no text.
     */
    public String getArchivedJid() {
        return archivedJid;
    }

    /**
     * May be null if the user element had no chat_type attribute.
     */
    public String getArchivedChatType() {
        return archivedChatType;
    }

    public void setArchivedChatType(String archivedChatType) {
        this.archivedChatType = archivedChatType;
    }

    public void setArchivedJid(String archivedJid) {
        this.archivedJid = archivedJid;
    }
}
