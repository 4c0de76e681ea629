package app.xmpp;

import app.auth.session.RequestHandler;
import app.chat.ArchiveChatRequest;
import app.chat.ChatCallback;
import com.talvotra.api.ChatEventsManager;
import app.chat.GroupMembersCallback;
import app.chat.GroupProfileCoroutine.GroupProfileCallback;
import app.chat.GroupsCallback;
import app.chat.RosterCallback;
import app.chat3.ClearMessagesCallback;
import app.chat3.DeleteMessagesCallback;
import app.chat3.FavouriteMessageCallback;
import app.chat3.ProfileSaveCallback;
import app.chat3.RecallMessageCallback;
import app.chat3.RecallMessagesCallback;
import app.chat3.UnFavouriteMessageCallback;
import app.contacts2.ArchiveCallback;
import app.registry.BlockCallback;

import com.zalderio.xmpp.chat.models.Profile;

import com.zalderio.xmpp.chat.models.ConnectionSettings;

import java.util.List;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.json.JSONException;

/**
 * @class XmppChatService
 * This ChatService provides the necessary interfaces for the presence services
 */
public interface XmppChatService {

    /**
     * Sets a RosterListener
     *
     * @param roster listener for roster-events
     */
    void setListener(RosterCallback roster);

    /**
     * Request for the roster
     * @param jid jid
     */
    void requestRoster(String jid);

    /**
     * Send a presence
     *
     * @param presence contains shared presence
     */
    void sendPresence(String presence);

    /**
     * Send a group Message to archive or unarchive
     *
     * @param toGroup     Archive request for the group
     * @param mRecentChat archive request for the recent chat
     */
    void sendArchiveStatus(String toGroup, ArchiveChatRequest mRecentChat);

    /**
     *<i>method notifies blocked user</i>
     *
     * @param mUserjid   notifies who blocks/Unblocks the user
     * @param toJid      user jid
     * @param blockState true for blocked. False for unblock
     */
    void sendBlockedUser(String mUserjid, String toJid, String blockState);


    /**
     * Send a seen message status
     *
     * @param mTo sends seen status
     */
    void sendSeenMessage(String mTo);

    /**
     * Send a request to get the status of the user
     *
     * @param userJid Get user status
     */
    void sendStatusUpdate(String userJid, GroupProfileCallback callback);

    /**
     * Send a message to update profile.
     *
     * @param callback BlockCallback to profileOrBlocked status
     * @param from     Update user profile
     */
    void sendProfileUpdate(String from, BlockCallback callback);

    /**
     * Send a GroupCreationOrUpdate
     *
     * @param groupId          GroupCreationOrUpdate of that particular jid
     * @param name             group name
     * @param status           group status
     * @param image            group image
     * @param groupMemberArray update group member to that particular group
     */
    void sendGroupCreation(String groupId, String name, String status, String image, String groupMemberArray);

    /**
     * @param mGroupJid : group jid
     * @param callback  : GroupMembersCallback for the request
     */
    void sendMuteStatus(String mGroupJid, GroupMembersCallback callback);

    /**
     * @param jid      : jid of the request
     * @param callback : GroupsCallback for the request
     */
    void requestGroups(String jid, GroupsCallback callback);

    /**
     * @param mGroupId      : notifies group jid
     * @param mMembersArray : update members
     * @param mFrom         : notifies user jid
     */
    void sendMembersList(String mGroupId, String mFrom, List<String> mMembersArray);

    /**
     * Send a message to update profile.
     *
     * @param profileCallback profile to send
     * @param from            ChatCallback to get profileOrBlocked status
     */
    void sendProfileStatus(Profile profileCallback, ChatCallback from);

    /**
     * Send a message to update profile.
     *
     * @param mProfile  Updating the user profile
     * @param profileOrBlockedStatus ProfileSaveCallback to profileOrBlocked status
     */
    void updateProfile(Profile mProfile, ProfileSaveCallback profileOrBlockedStatus);

    /**
     * Send a message to update profile.
     *
     * @param mTo       update the archive status
     * @param isArchive true for archive false for unarchive status
     * @param callback  ArchiveCallback to profileOrBlocked status
     */
    void sendPrivacy(String mTo, boolean isArchive, ArchiveCallback callback);

    /**
     * @param mUserJid : Delete message for particular id
     * @param mView    : MessageItemChat
     * @param mTo      : Delete message action for that particular user
     * @param callback : Delete Callback send to final report
     */
    void sendDeleteMessage(String mUserJid, String mView, String mTo, DeleteMessagesCallback callback);

    /**
     * @param mRecallCallback : Recall message status
     * @param mUserJid        : Delete message for particular id
     * @param mView           : MessageItemChat
     */
    void sendRecallStatus(String mUserJid, String mView, RecallMessageCallback mRecallCallback)
            throws JSONException;

    /**
     * @param mGroupId        : group jid
     * @param mMessageId      : id of the recalled message
     * @param recallCallback: callback for the recall request
     */
    void sendGroupRecallStatus(String mGroupId, String mMessageId, RecallMessagesCallback recallCallback)
            throws JSONException;

    /**
     * @param mGroupId  : Group jid
     * @param jid       : Roster Jid for clear chat
     * @param messageId : last message id
     * @param timeStamp : to send time stamp
     * @param callback  : sendClearMessages Callback
     * @throws JSONException
     */
    void sendClearMessage(String mGroupId, String jid, String messageId, String timeStamp,
                          ClearMessagesCallback callback) throws JSONException;

    /**
     * @param messageId: message id
     * @param jid      : roster jid
     */
    void sendReadReceiptAck(String messageId, String jid);

    /**
     * This callback used to favourite/ unfavourite the message
     *
     * @param messageId    single chat message id
     */
    void sendFavourite(String callback, String messageId, FavouriteMessageCallback favouriteNum);

    /**
     * This callback used to unfavourite the message
     *
     * @param to           jid of group member
     * @param favouriteNum message id of message
     * @param favInt       callback for the request
     */
    void sendFavouriteStatus(String to, String favouriteNum, UnFavouriteMessageCallback favInt);

    /**
     * This method to disconnectFromChatServer to Xmpp
     */
    void disconnect();

    /**
     * Clears cached state kept by the service implementation.
     */
    void clearCache();

    /**
     * @param message: message
     * @param request: request handler
     */
    void sendGroupRequest(String message, RequestHandler request);

    /**
     * @param spammer : spam group
     */
    void deleteGroup(String spammer);

    /**
     * This method will re-establish the conneciton for xmpp
     */
    void reconnect();

    /**
     * Takes the TCP connection that the service will use for its requests.
     */
    void setTcpConnection(XMPPTCPConnection xmppTcpConnection);

    /**
     * Sets the active connection; createConnection builds one from ConnectionSettings, and callers
     * then pass it in here.
     */
    void setConnection(XMPPTCPConnection connection);

    /**
     * Get connection details
     *
     * @return connection value
     */
    XMPPTCPConnection createConnection(ConnectionSettings connectionSettings);

    /**
     * Clear the recent chat with particular jid
     * @param jid to be cleared
     */
    void clearRecent(ChatEventsManager jid);

    /**
     * To archive the user with jid
     * @param jid of the recent chat
     */
    void archiveRecent(ChatEventsManager jid);

    /**
     * To delete recent chat with jid
     * @param jid of the delete user
     */
    void deleteRecent(ChatEventsManager jid);

    /**
     * To unarchive user from recent chat list
     * @param jid of the unarchive user
     */
    void unarchiveRecent(ChatEventsManager jid);

    /**
     * To pin recent chat with jid
     * @param jid of the pin user
     */
    void pinRecent(ChatEventsManager jid);

    /**
     * To unpin recent chat with jid
     * @param jid of the unpin user
     */
    void unpinRecent(ChatEventsManager jid);

    /**
     * to archive chat with jid
     * @param jid of the archive user
     */
    void archiveChat(ChatEventsManager jid);

    /**
     * To unarchive the chat with jid
     * @param jid of the unarchive user
     */
    void unarchiveChat(ChatEventsManager jid);

    /**
     * To send typing status
     * @param jid of the user
     * @param type of typing chat or group
     * @param typeFrom jid of the current user
     */
    void sendTypingStatus(String jid, String type, String typeFrom);
}
