package com.zalderio.xmpp.chat.listener;

import androidx.annotation.Nullable;

import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.StanzaResponseListener;
import com.zalderio.xmpp.chat.models.GroupModel;
import com.zalderio.xmpp.chat.models.Participant;

import java.util.List;

/**
 * This will handle the all callbacks of Group
 */

public interface GroupListener {

    /**
     * Callback when a user deleted group
     *
     * @param groupId is id of group
     * @param jid is jid of user which is deleted group
     */
    void onUserDeleteGroup(String groupId, String jid);

    /**
     * Callback when a user exit from the group
     *
     * @param groupId is id of group
     * @param jid is jid of user which exits from the group
     */
    void onGroupUserExit(String groupId, String jid);

    /**
     * Callback when add a participant to group
     *
     * @param groupId is id of group
     * @param jid is jid of participant who is added to group
     */
    void onGroupParticipantAdded(String groupId, String jid);

    /**
     * Callback when a participant to removed from group
     *
     * @param groupId is id of group
     * @param jid is jid of participant who is removed from group
     */
    void onGroupParticipantRemoved(String groupId, String jid);

    /**
     * To handle when we update the group details like Group Name, Status and ProfileImage
     *
     * @param relay true/false to satisfy the success and failure case of XMPP response
     * @param message is non null if relay isSuccess is true
     * @param groupId group JID or group Id.
     */
    void onGroupUpdated(boolean relay, String groupId, String message);

    /**
     * To handle the callback when we get the groups from Xmpp Server.
     *
     * @param groupId group id.
     * @param groupModel list of groups.
     * @param listener to handle the response.
     */
    void onGroupGetGroupsCallback(String groupId, List<GroupModel> groupModel, StanzaResponseListener listener);

    /**
     * To handle the callback when we get the list Of participant while we add in group by Xmpp Server.
     *
     * @param groupId group id.
     * @param participants list of participants.
     * @param contact Owner of the group.
     */
    void onGroupGetParticipants(String groupId, List<Participant> participants, @Nullable Contact contact, StanzaResponseListener listener);

    /**
     * To handle the callback when we got the new Admin details from Xmpp Server.
     *
     * @param groupId group jid.
     * @param displayName of the group.
     * @param oldContact of the admin user.
     * @param newContact of the new added admin in group.
     * @param newJid of the new added admin in group.
     */
    void onGroupNewAdmin(String groupId, String displayName, String oldContact, Participant newContact, String newJid);

    /**
     * To handle the callback when we got the group profile Update from Xmpp Server.
     *
     * @param groupId group jid.
     * @param displayName  name of the group.
     */
    void onGroupProfileUpdated(String groupId, String displayName, String adminMobileNumber, String imageUrl, Contact status);

    /**
     * To handle the callback New User details from Xmpp Server.
     *
     * @param groupId group jid.
     * @param displayName  of the group.
     */
    void onGroupNewUser(String groupId, String displayName, List<Participant> adminMobileNumber, String newJid, String createdTime, Contact newContact);

    /**
     * To handle the callback Remove User details from Xmpp Server.
     *
     * @param groupId if the group.
     * @param displayName name of the group.
     */
    void onGroupRemoveUser(String groupId, String displayName, List<Participant> message,String messageId, String timestamp, String newJid);
}
