package com.talvotra.utils;

/**
 * Constants class to get the constants used in
 * the chat module
 */
@SuppressWarnings("unused")
public class ConstantActions {

    /**
     * Constants only; no instances.
     */
    private ConstantActions() {

    }

    /**
     * Intent action to forcible update the group profile in the
     * group chat activity.
     */
    public static final String GROUP_PROFILE_UPDATED_CALLBACK = "com.zalderio.group.profile.updated";

    /**
     * <p>
     * Booleans of upstream
     * </p>
     */
    public static final String UPSTREAM = "upStream";
    /**
     * Intent action for upstream callback
     */
    public static final String UPSTREAM_CALLBACK = "com.zalderio.upstream";
    /**
     * Key for source size
     */
    public static final String SOURCE_SIZE = "sourceSize";
    /**
     * Key for remaining size
     */
    public static final String REMAINING_SIZE = "remainingSize";
    /**
     * Intent action for getting profile callback.
     */
    public static final String GET_PROFILE_RESULT = "com.zalderio.getprofile.callback";
    /**
     * <p>
     * Intent action for profile callback.
     */
    public static final String PROFILE_CALLBACK = "com.zalderio.profile.callback";
    /**
     * Intent action for get roster callback.
     */
    public static final String GET_ROSTER_CALLBACK = "com.zalderio.roster.callback";
    /**
     * <p>
     * Intent action for sync callback of contacts.
     */
    public static final String SYNC_CALLBACK = "com.zalderio.sync.callback";

    /**
     * Intent action for login callback.
     */
    public static final String LOGIN_CALLBACK = "com.zalderio.login.callback";
    /**
     * <p>
     * Intent action to check the group exit status
     */
    public static final String GROUP_EXIT_PARTICIPANT_CALLBACK = "com.zalderio.exit.participant.callback";
    /**
     * <p>
     * Intent action to check the blocked contact list status
     */
    public static final String BLOCK_CONTACT_LIST_CALLBACK = "com.zalderio.block.contact.list.callback";
    /**
     * <p>
     * Intent action to check the server time
     */
    public static final String GET_SERVER_TIME_CALLBACK = "com.zalderio.server.time.callback";
    /**
     * Intent action to check the clear message status
     */
    public static final String CLEAR_MESSAGES_CALLBACK = "com.zalderio.clear.messages.callback";
    /**
     * Intent action for update profile callback.
     */
    public static final String UPDATE_PROFILE_CALLBACK = "com.zalderio.updateprofile.callback";
    /**
     * The action connection callback.
     */
    public static final String CONNECTION_CALLBACK = "com.zalderio.connection.callback";
    /**
     * <p>
     * Intent action for user profile update
     */
    public static final String PROFILE_UPDATE = "com.zalderio.profile.update";
    /**
     * Intent action to chage the network state
     */
    public static final String NETWORK_STATE_CHANGE = "com.zalderio.connection.network_change";
    /**
     * Intent action to pass the connection state
     */
    public static final String NETWORK_STATE_STATUS = "com.zalderio.connection.network_status";
    /**
     * Intent action to notify the responses
     */
    public static final String QUICK_SHARE_UPLOAD_RESPONSE = "com.zalderio.quickshare.reponse";

    /**
     * Intent action to notify the connection status
     */
    public static final String CONNECTION_RECONNECTING = "com.zalderio.connection.failed.reconnecting";
    /**
     * Intent action to notify the reconnection
     */
    public static final String CONNECTION_RECONNECTION_SUCCESS = "com.zalderio.connection.failed.reconnectionsuccess";
    /**
     * <p>
     * Intent action to sync the mobile numbers
     */
    public static final String SYNC_MOBILE_NUMBERS = "com.zalderio.contact.sync";
    /**
     * Intent action to set the favourite
     */
    public static final String SET_FAVOURITE = "com.zalderio.favourite.messages";
    /**
     * Intent action to clear the conversation
     */
    public static final String CLEAR_CONVERSATION = "com.zalderio.clearconversation";

    /**
     * Intent action to clear multiple conversations
     */
    public static final String CLEAR_MULTIPLE_CONVERSATION = "com.zalderio.clearmultipleconversation";
    /**
     * Intent action to delete the messages
     */
    public static final String DELETE_MESSAGES = "com.zalderio.delete.messages";
    /**
     * <p>
     * Intent action for photo compose result
     */
    public static final String COMPOSE_RESULT = "com.zalderio.compose.result";
    /**
     * Intent action to delete multiple message
     */
    public static final String DELETE_MESSAGES_CALLBACK = "com.zalderio.delete.messages.callback";
    /**
     * Intent action to check the connection failure while login
     */
    public static final String CONNECTION_FAILED = "com.zalderio.connection.failed.called";
    /**
     * <p>
     * Intent action to check the not authorised phone number
     */
    public static final String CONNECTION_NOT_AUTHORIZED = "com.zalderio.connection.not_authorized.called";

    /**
     * Intent action to check the chat connection occoured while login
     */
    static final String CHAT_CONNECTION_ERROR_RESPONSE = "com.zalderio.chat.connection.error.response";

    /**
     * Intent action to clear all conversation
     */
    public static final String CLEAR_ALL_MESSAGES = "com.zalderio.clear.all.messages";
    /**
     * Intent action to clear all messages callback
     */
    public static final String CLEAR_ALL_MESSAGES_CALLBACK = "com.zalderio.clear.all.messages.callback";
    /**
     * Intent action to clear one to one chat messages
     */
    public static final String CLEAR_MESSAGES = "com.zalderio.clear.messages";

    /**
     * Constants for block contact
     */
    public static final String BLOCK_USER = "com.zalderio.blockuser";

    /**
     * Intent action for the block list
     */
    public static final String BLOCK_LIST = "com.zalderio.blocklist";
    /**
     * <p>
     * Get roster constants
     */
    public static final String GET_GROUPS_ROSTER = "com.zalderio.group.get.roster";
    /**
     * Constants for get participants
     */
    public static final String GROUP_GET_PARTICIPANT = "com.zalderio.group.get.participants";
    /**
     * Constants for add participant
     */
    public static final String GROUP_ADD_PARTICIPANT = "com.zalderio.group.add.participants";
    /**
     * Constants for remove participant
     */
    public static final String GROUP_REMOVE_PARTICIPANT = "com.zalderio.group.remove.participant";
    /**
     * Constants for remove admin
     */
    public static final String GROUP_REMOVE_ADMIN = "com.zalderio.group.remove.admin";
    /**
     * Constants for exit participant
     */
    public static final String GROUP_EXIT_PARTICIPANT = "com.zalderio.group.exit.participant";

    /**
     * <p>
     * Constants for delete group
     */
    public static final String DELETE_GROUP = "com.zalderio.delete.group";

    /**
     * Constants for new users added to the existing group.
     */
    public static final String GROUP_NEW_USER_CALLBACK = "com.zalderio.new.users.add.callback";

    /**
     * Constants for users removed from the existing group.
     */
    public static final String GROUP_REMOVE_USER_CALLBACK = "com.zalderio.remove.user.removed.callback";

    /**
     * Constants for user blocked or unblocked by you.
     */
    public static final String INTENT_ACTION_USER_BLOCKED_OR_UNBLOCKED = "com.zalderio.user.blocked.or.unblocked";

    /**
     * Constants for user blocked by someone.
     */
    public static final String ACTION_USER_BLOCKED_BY_SOMEONE = "com.zalderio.blocking.contact.list.callback";

    /**
     * <p>
     * Get group profile constants
     */
    public static final String GET_GROUP_PROFILE = "com.zalderio.get.group.profile";

    /**
     * <p>
     * Create group info constants
     */
    public static final String CREATE_GROUP_INFO_UPDATE = "com.zalderio.create.group.info.update";
    /**
     * <p>
     * Update profile constants
     */
    public static final String GROUP_INFO_UPDATE = "com.zalderio.group.info.update";

    /**
     * Constants for revoke media access
     */
    public static final String REVOKE_MEDIA_ACCESS = "com.zalderio.revokemediaaccess";

    /**
     * Get groups ordered by time
     */
    public static final String GET_GROUPS = "com.zalderio.get.groups";

    /**
     * Constants for create broadcast
     */
    public static final String CREATE_BROADCAST = "com.zalderio.create.broadcast";

    /**
     * Constants for delete broadcast
     */
    public static final String DELETE_BROADCAST = "com.zalderio.delete.broadcast";

    /**
     * Constants for add participant
     */
    public static final String BROADCAST_ADD_USERS_CALLBACK = "com.zalderio.add.users.callback";

    /**
     * Constants for remove participant
     */
    public static final String BROADCAST_REMOVE_USERS = "com.zalderio.broadcast.remove.users";

    /**
     * Constants for remove participants by admin
     */
    public static final String BROADCAST_REMOVE_USERS_CALLBACK = "com.zalderio.remove.users.callback";

    /**
     * Constants for updating broadcast information
     */
    public static final String UPDATE_BROADCAST_NAME = "com.zalderio.update.broadcast.name";

    /**
     * Constants for revoking contact sync
     */
    public static final String REVOKE_CONTACT_SYNC = "com.zalderio.revoke.contact.sync";

    /**
     * Constants for recall
     */
    public static final String SEND_RECALL = "com.zalderio.sendrecall";
    /**
     * Constants for group recall
     */
    public static final String SEND_GROUP_RECALL = "com.zalderio.grouprecall";
    /**
     * Constants for update the removed favourites
     */
    public static final String UPDATE_FAVOURITE = "com.zalderio.unfavourite.messages";
    /**
     * Constants for update the removed unarchive chats
     */
    public static final String UPDATE_UNARCHIVE = "com.zalderio.unarchive.chats";
    /**
     * <p>
     * Intent action to trigger intent upon a upload done action of messages
     */
    public static final String UPLOAD_DONE = "com.zalderio.chat.upload.done";
    /**
     * <p>
     * Intent action to trigger intent upon restore done action of messages
     */
    public static final String RESTORE_DONE = "com.zalderio.chat.restore.done";

    /**
     * Intent action for the change web chat secret key callback
     */
    public static final String CHANGE_WEB_CHAT_SECRET_KEY_CALLBACK = "com.zalderio.change_web_chat_key.callback";

    /**
     * Constants for update broadcast name callback
     */
    public static final String UPDATE_BROADCAST_NAME_CALLBACK = "com.zalderio.update.broadcast.name.callback";

    /**
     * Constants for delete broadcast callback
     */
    public static final String DELETE_BROADCAST_CALLBACK = "com.zalderio.delete.broadcast.callback";

    /**
     * Constants for broadcast created callback
     */
    public static final String BROADCAST_CREATED_CALLBACK = "com.zalderio.create.broadcast.callback";

    /**
     * Constants for group created callback
     */
    public static final String GROUP_CREATED_CALLBACK = "com.zalderio.create.group.callback";

    /**
     * Constants for group updated callback
     */
    public static final String GROUP_UPDATED_CALLBACK = "com.zalderio.update.group.callback";

    /**
     * Constants for group Get participants callback
     */
    public static final String GROUP_GET_PARTICIPANTS_CALLBACK = "com.zalderio.get.participants.callback";

    /**
     * Constants for group add participant callback
     */
    public static final String GROUP_ADD_PARTICIPANT_CALLBACK = "com.zalderio.add.participant.callback";

    /**
     * Constants for group remove admin callback
     */
    public static final String GROUP_REMOVE_ADMIN_CALLBACK = "com.zalderio.remove.admin.callback";

    /**
     * Constants for group remove participant callback
     */
    public static final String GROUP_REMOVE_PARTICIPANT_CALLBACK = "com.zalderio.remove.participant.callback";

    /**
     * Intent action when the auto backup is initiated
     */
    public static final String AUTO_BACKUP_INITIATED = "com.zalderio.chat.auto.backup.initiated";
    /**
     * Action for forcible update.
     */
    public static final String INTENT_ACTION_FORCIBLE_UPDATE = "com.talvotra.forcible_update";
}
