package com.talvotra.utils;

import android.content.Context;

import com.zalderio.flycommons.Constants;
import com.zalderio.flycommons.models.Contact;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.R;
import com.talvotra.model.Message;

import java.util.List;


/**
 * <p>
 * This class contains the utility methods required for Broadcast feature
 * </p>
 */
public class BroadcastUtils {

    /**
     * Static helpers only; no instances.
     */
    private BroadcastUtils() {

    }

    /**
     * <p>This method is used to create a contact class with the given parameters.</p>
     *
     * @param broadcastId to know the jid of the broadcast.
     * @param broadcastName to know the name of the broadcast.
     * @param profileImageUrl to load the profile image of the broadcast.
     * @return contact for the broadcast.
     */
    public static Contact getContact(String broadcastId, String broadcastName, String profileImageUrl) {
        Contact contact = new Contact();
        contact.setJid(broadcastId);
        contact.setNickName(broadcastName);
        contact.setImage(profileImageUrl);
        return contact;
    }

    /**
     * Inserting the details of the broadcast into the database.
     *
     * @param context to know the application context.
     * @param broadcastJid which represents unique id for the broadcast type chat.
     * @param broadcastName of the broadcast.
     * @param memberList of the broadcast.
     */
    public static void insertBroadcast(Context context, String broadcastJid, String broadcastName, List<String> memberList) {
        // A bare id without "@" gets the configured domain appended, so "abc" becomes "abc@" plus
        // Constants.getDomain(); an id already holding "@" is kept as given.
        broadcastJid = broadcastJid.contains("@") ? broadcastJid : new StringBuilder(broadcastJid).append("@").append(Constants.getDomain()).toString();
        Contact contact = BroadcastUtils.getContact(broadcastJid, broadcastName, "");
        // The roster row is written before the members and the info message so both can refer to
        // the same broadcast jid.
        FlyDatabaseManager.ROSTER.insertOrUpdateRoster(contact, "broadcast");
        for (String member : memberList) {
            // Each member is reduced to its id and rebuilt as a jid, so members given with or
            // without a domain end up in one form; an empty list adds no members but still creates
            // the broadcast.
            String memberJid = Utils.getJidFromUser(Utils.getIdFromJid(member));
            FlyDatabaseManager.GROUP_USER.insertOrUpdateGroupUsers(broadcastJid, memberJid, "", "");
        }

        Message notifyMessage = Utils.getNotificationMessage(broadcastJid, context.getString(R.string.fly_info_broadcast_created), null);
        FlyDatabaseManager.MESSAGE.insertMessage(notifyMessage);
        // The recent chat entry points at the "broadcast created" info message, so the new
        // broadcast shows up in the recent list at once.
        FlyDatabaseManager.RECENT_CHAT.updateRecentChat(notifyMessage.getMid(), notifyMessage.getMsgTime(), broadcastJid, 0);
    }
}
