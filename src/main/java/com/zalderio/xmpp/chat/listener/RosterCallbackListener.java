package com.zalderio.xmpp.chat.listener;

import androidx.annotation.Nullable;

import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.StanzaResponseListener;
import com.zalderio.xmpp.chat.models.ArchivedChatsListModel;
import com.zalderio.xmpp.chat.models.Profile;

import java.util.List;

import org.jivesoftware.smack.packet.Presence;

/**
 * This will handle the all the RosterCallbacks of Blocked/UnBlocked/Archived/BlockUser List
 */

public interface RosterCallbackListener {

    /**
     * To handle the callback when the Contacts are fetch from Xmpp Server.
     *
     * @param contacts list of Contact to handle the response from Server.
     * @param listener to handle present Response.
     */
    void onRosterCallback(List<Contact> contacts, @Nullable StanzaResponseListener listener);

    /**
     * To handle the callback when the Profile data are fetch from Xmpp Server.
     *
     * @param status true/false status to handle the response from Server.
     * @param profile hold the profile data and store in DB.
     * @param listener to handle present Response.
     */
    void onProfileCallback(Profile profile, boolean status, StanzaResponseListener listener);

    /**
     * To handle the callback when the Contacts are fetch from Xmpp Server.
     *
     * @param adminBlockedList list of Jid's to update the data
     */
    void onBlockedContactListCallback(List<String> adminBlockedList);

    /**
     * To handle the callback when the Contacts are fetch from Xmpp Server.
     *
     * @param isAdminBlocked status true/false status to check contact admin blocked or not.
     * @param friendsJid JID of Other User.
     */
    void onBlockContact(boolean isAdminBlocked, String friendsJid);

    /**
     * To handle the callback when the Contacts are fetch from Xmpp Server.
     *
     * @param isAdminBlocked status true/false to check contact admin Un-blocked or not.
     * @param friendsJid JID of Other User.
     */
    void onUnBlockContact(boolean isAdminBlocked, String friendsJid);

    /**
     * To handle the callback when the Profile data are fetch from Xmpp Server.
     *
     * @param profile hold the profile data and store in DB.
     */
    void onProfileUpdated(String statusMessage, Contact profile);

    /**
     * To handle the callback when the Profile data are deleted from Xmpp Server.
     *
     * @param jid to hold the JID of Profile
     */
    void onProfileDeleted(String jid);

    /**
     * To handle the callback when the Profile data are fetch from Xmpp Server.
     *
     * @param status true/false status.
     */
    void onProfileListener(boolean status);

    /**
     * To handle the callback when the Profile data are fetch from Xmpp Server.
     *
     * @param presence packet of type {@link org.jivesoftware.smack.packet.Presence}
     */

    void onRosterPresenceChanged(Presence presence);

    /**
     * To handle the callback when the Contacts are fetch from Xmpp Server.
     *
     * @param blockedList list of Jid's to update the data
     */
    void onBlockedUsersListCallback(List<String> blockedList);

    /**
     * To handle the callback when the Contacts are fetch from Xmpp Server.
     *
     * @param archivedChats is list of Jid's to update the data
     */
    void onArchivedChatsListCallback(List<ArchivedChatsListModel> archivedChats);
}
