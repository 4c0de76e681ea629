package com.zalderio.flycommons;

/**
 * <p>
 *  Contains values of the chat type.
 * </p>
 *
 */
public class ChatType {

    public static final String TYPE_CHAT = "chat";
    public static final String TYPE_GROUP_CHAT = "groupchat";
    public static final String TYPE_BROADCAST_CHAT = "broadcast";

    /**
     * The private constructor prevents instantiation, so the class only holds the constants.
     */
    private ChatType(){

    }
}
