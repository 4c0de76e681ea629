package com.zalderio.xmpp.chat.listener;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * This will handle the all the callback listener of GroupCall
 */

public interface GroupCallListener {

    /**
     * Call any of members has initiate the call for group
     *
     * @param callId     Id of Call
     * @param callType   Type of call [ Video/ Audio ]
     * @param groupId    Group id
     * @param jid        Jid of User
     * @param roomId     Room ID
     * @param timestamp  Timestamp
     * @param msgId      MessageId
     * @param callMode   Mode of Call
     * @param isCallAttended True/False is call attended
     * @param members    Members of Group
     * @param invitees   Invite users of the call
     */
    void onCallMessageReceived(String groupId, String jid, String callId, String callType,String roomId,
                               String timestamp, @Nullable  String msgId,
                               String callMode, boolean isCallAttended,
                               ArrayList<String> members, ArrayList<String> invitees);

    /**
     * Call any of members has Invite for group
     *
     * @param callId     Id of Call
     * @param callType   Type of call [ Video/ Audio ]
     * @param groupId    Group id
     * @param jid        Jid of User
     * @param roomId     Room ID
     * @param timestamp  Timestamp
     * @param msgId      MessageId
     * @param callMode   Mode of Call
     * @param isCallAttended True/False is call attended
     * @param members    Members of Group
     * @param invitees Invitees of the call
     */
    void onCallInviteMessageReceived(String groupId, String jid, String callId, String callType,String roomId,
                               String timestamp, @Nullable  String msgId,
                               String callMode, boolean isCallAttended,
                               ArrayList<String> members,ArrayList<String> invitees);
}
