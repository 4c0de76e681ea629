/*
 * Static helpers that move contact, profile and receipt data between the XMPP layer, the local
 * database managers and shared preferences. Roster and profile callbacks decrypt incoming fields
 * with each contact's JID, write them as roster rows, and finish with a local broadcast so
 * listeners can refresh. Placeholder roster rows are written with sync flagged as needed, and
 * handleRosterCallback clears that flag for each contact it stores. Stored offline receipts are
 * replayed as delivered or read receipts, depending on which acknowledgements are still pending
 * and on the message status.
 */
package com.talvotra.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalderio.flycommons.Constants;
import com.zalderio.flycommons.FlyUtils;
import com.zalderio.flycommons.LogMessage;
import com.zalderio.flycommons.SharedPreferenceManager;
import com.zalderio.flycommons.models.Contact;
import com.zalderio.xmpp.FlyXMPP;
import com.zalderio.xmpp.chat.models.Profile;
import com.talvotra.AppUtils;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.api.contacts.ProfileDetails;
import com.talvotra.controllers.RosterDatabaseManager;
import com.talvotra.controllers.StatusDatabaseManager;
import com.talvotra.model.Message;
import com.talvotra.model.OfflineReceipt;
import com.talvotra.model.Roster;
import com.talvotra.model.Status;
import com.talvotra.model.Vcard;
import com.talvotra.utils.ChatUtils;
import com.talvotra.utils.Utils;

import java.util.List;

/**
 * Handles service calls.
 *
 */
public class UserOperations {

    /**
     * To avoid instantiation of this class.
     */
    private UserOperations() {
    }

    /**
     * Method to check and send notification read receipt.
     *
     * @param msg message notification object
     */
    private static void checkAndSendNotificationReadReceipt(Message msg) {
        // Only group-chat notification messages get the extra seen message, which goes to the
        // message's chat user; msgType is read only after the chat type matches groupchat.
        if ("groupchat".equals(msg.getChatType())
                && msg.getMsgType().equals("notification")) {
            FlyXMPP.getXMPPController().sendAddParticipantSeenMessage(msg.getChatUser(), null);
        }
    }

    /**
     * Copies each profile field into a new ProfileDetails and turns null into an empty string, so
     * none of the copied fields is null; the Contact overload below does the same from a Contact.
     */
    public static ProfileDetails createUpdatedProfileDetails(Profile profile) {
        ProfileDetails profileDetails = new ProfileDetails();
        profileDetails.setJid(Utils.returnEmptyStringIfNull(profile.getJid()));
        profileDetails.setEmail(Utils.returnEmptyStringIfNull(profile.getEmail()));
        profileDetails.setImage(Utils.returnEmptyStringIfNull(profile.getImage()));
        profileDetails
                .setLastSeenPrivacyFlag(Utils.returnEmptyStringIfNull(profile.getLastSeenPrivacyFlag()));
        profileDetails
                .setMobileNUmberPrivacyFlag(Utils.returnEmptyStringIfNull(profile.getMobileNUmberPrivacyFlag()));
        profileDetails.setMobileNumber(Utils.returnEmptyStringIfNull(profile.getMobileNumber()));
        profileDetails.setName(Utils.returnEmptyStringIfNull(profile.getName()));
        profileDetails.setNickName(Utils.returnEmptyStringIfNull(profile.getNickName()));
        profileDetails.setStatus(Utils.returnEmptyStringIfNull(profile.getStatus()));
        return profileDetails;
    }

    public static ProfileDetails createUpdatedProfileDetails(Contact profile) {
        ProfileDetails profileDetails = new ProfileDetails();
        profileDetails.setJid(Utils.returnEmptyStringIfNull(profile.getJid()));
        profileDetails.setEmail(Utils.returnEmptyStringIfNull(profile.getEmail()));
        profileDetails.setImage(Utils.returnEmptyStringIfNull(profile.getImage()));
        profileDetails
                .setLastSeenPrivacyFlag(Utils.returnEmptyStringIfNull(profile.getLastSeenPrivacyFlag()));
        profileDetails
                .setMobileNUmberPrivacyFlag(Utils.returnEmptyStringIfNull(profile.getMobileNumberPrivacyFlag()));
        profileDetails.setMobileNumber(Utils.returnEmptyStringIfNull(profile.getMobileNumber()));
        profileDetails.setName(Utils.returnEmptyStringIfNull(profile.getName()));
        profileDetails.setNickName(Utils.returnEmptyStringIfNull(profile.getNickName()));
        profileDetails.setStatus(Utils.returnEmptyStringIfNull(profile.getStatus()));
        return profileDetails;
    }

    /**
     * Clears the stored sync-needed flag on this JID's roster row; insertTempRoster sets that flag
     * and doesRosterNeedSync reads it.
     */
    public static void disableRosterSync(@NonNull String jid) {
        FlyDatabaseManager.ROSTER.disableSyncForThisRoster(jid);
    }

    public static boolean doesRosterNeedSync(@NonNull String jid) {
        return FlyDatabaseManager.ROSTER.doesThisRosterNeededSync(jid);
    }

    /**
     * Method to get the group JID for the given message.
     *
     * @param msg message notification object
     * @return returns the group JID
     */
    private static String getGroupIdForDeliveryReceipts(Message msg) {
        // Non-group messages yield an empty string, so the receipt calls in sendOfflineReceipts
        // pass an empty group ID for one-to-one chats.
        return "groupchat".equals(msg.getChatType()) ? Constants.getGroupId(msg
                .getChatUser()) : "";
    }

    /**
     * Each contact is decrypted with its own JID, given the next colour in a cycle, marked live,
     * stored as a chat roster row and cleared for sync. The done flag and the broadcast follow
     * even when the list is null or empty.
     */
    public static void handleRosterCallback(Context context, List<Contact> rosterList) {
        if (Utils.isListExist(rosterList)) {
            int[] colorCodeArray = AppUtils.getRandomColorArray();
            int colorIndex = 0;
            int arraySize = colorCodeArray.length;
            for (Contact rosterData : rosterList) {
                LogMessage.v("roster callback::", "roster jid:::" + rosterData.getJid());
                // The vCard is looked up before decryption, but only its nickname is used, and
                // only when a vCard is stored locally.
                Vcard vCard = FlyDatabaseManager.VCARD.getVcard(rosterData.getJid());
                rosterData.setName(FlyUtils.decryptProfileString(rosterData.getName(), rosterData.getJid()));
                rosterData.setNickName(FlyUtils.decryptProfileString(rosterData.getNickName(), rosterData.getJid()));
                rosterData.setMobileNumber(FlyUtils.decryptProfileString(rosterData.getMobileNumber(),
                        rosterData.getJid()));
                rosterData.setEmail(FlyUtils.decryptProfileString(rosterData.getEmail(), rosterData.getJid()));
                // When a vCard exists, the decrypted nickname is overwritten by the vCard
                // nickname, which becomes empty if the vCard has none, and a null decrypted name
                // becomes an empty string.
                if (vCard != null) {
                    rosterData.setNickName(Utils.returnEmptyStringIfNull(vCard.getNickName()));
                    rosterData.setName(Utils.returnEmptyStringIfNull(rosterData.getName()));
                }
                // The modulo wraps the index over the colour array, which must be non-empty. With
                // five colours, the sixth contact gets index 5 % 5 = 0 and reuses the first
                // colour.
                colorIndex = colorIndex % arraySize;
                rosterData.setColourCode(colorCodeArray[colorIndex]);
                rosterData.setIsActiveType("live_contact");
                FlyDatabaseManager.ROSTER.insertOrUpdateRoster(rosterData, "chat");
                disableRosterSync(rosterData.getJid());
                colorIndex++;
            }
        }
        // This runs after the loop, so listeners of the roster callback broadcast see the flag
        // already reset to false.
        SharedPreferenceManager.instance.storeBoolean("is_get_roster_done", false);
        Intent intent = new Intent("com.zalderio.roster.callback");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Builds a placeholder roster row from the JID alone: the nickname comes from
     * ChatUtils.getUserFromJid and the mobile number from Utils.getIdFromJid.
     */
    public static void insertTempRoster(@NonNull String userId, @NonNull String type) {
        Contact contact = new Contact();
        contact.setJid(Utils.returnEmptyStringIfNull(userId));
        String userName = ChatUtils.getUserFromJid(userId);
        contact.setNickName(Utils.returnEmptyStringIfNull(userName));
        contact.setMobileNumber(Utils.returnEmptyStringIfNull(Utils.getIdFromJid(userId)));
        contact.setColourCode(AppUtils.getRandomColorFromArray());
        // Only chat rows are marked unknown_contact; for any other type, the active type stays
        // whatever the new Contact holds.
        if (type.equals("chat")) {
            contact.setIsActiveType("unknown_contact");
        }
        // Marks the row as needing sync, which is the flag doesRosterNeedSync checks and
        // disableRosterSync clears.
        contact.setSyncNeeded(true);
        FlyDatabaseManager.ROSTER.insertOrUpdateRoster(contact, type);
    }

    /**
     * Replays each stored offline receipt. An entry whose received receipt is acknowledged but
     * whose seen receipt is not gets a read receipt. An entry whose received receipt is not
     * acknowledged gets a delivered receipt. Entries with both acknowledged send nothing.
     */
    public static void sendOfflineReceipts() {
        List<OfflineReceipt> receiptsList = FlyDatabaseManager.OFFLINE_RECEIPTS.getOfflineReceipts();
        int listSize = receiptsList.size();
        for (int i = 0; i < listSize; i++) {
            OfflineReceipt offlineReceipt = receiptsList.get(i);
            if (offlineReceipt.getToJid() == null
                    || offlineReceipt.getToJid().equals(SharedPreferenceManager.instance.getCurrentUserJid())) {
                // Skips only this entry, so receipts after a null or own-JID receipt are still sent.
                continue;
            } else if (offlineReceipt.getDoesReceivedReceiptAcknowledged()) {
                if (!offlineReceipt.getDoesSeenReceiptAcknowledged()) {
                    Message msg = FlyDatabaseManager.MESSAGE.getMessage(offlineReceipt.getMid());
                    // A read receipt is sent only when the message status is S; a missing message
                    // or any other status sends nothing, and group notifications also get the seen
                    // message.
                    if (msg != null && msg.getStatus().equals("S")) {
                        FlyXMPP.getXMPPController().sendMessageReadReceipt(offlineReceipt.getMid(),
                                offlineReceipt.getToJid(), getGroupIdForDeliveryReceipts(msg), null);
                        checkAndSendNotificationReadReceipt(msg);
                    }
                }
            } else {
                Message msg = FlyDatabaseManager.MESSAGE.getMessage(offlineReceipt.getMid());
                // The delivered receipt is skipped when the message is missing or its status is D
                // or S; every other status sends it.
                if (msg != null
                        && !msg.getStatus().equals("D")
                        && !msg.getStatus().equals(
                        "S")) {
                    FlyXMPP.getXMPPController().sendMessageDeliveredReceipt(offlineReceipt.getMid(),
                            offlineReceipt.getToJid(), getGroupIdForDeliveryReceipts(msg), null);
                }
            }
        }
    }

    /**
     * This method is used to update the user profile details which can be end user
     * or the other users
     *
     * @param context   Context Object
     * @param profile   {@link Profile} model class object
     * @param liveUsers live users value
     */
    public static void updateUserProfile(Context context, Profile profile, boolean liveUsers) {
        // Fields are decrypted with the profile JID first, so both the roster row and the
        // broadcast profile carry the decrypted values.
        profile.setName(FlyUtils.decryptProfileString(profile.getName(), profile.getJid()));
        profile.setNickName(FlyUtils.decryptProfileString(profile.getNickName(), profile.getJid()));
        profile.setMobileNumber(FlyUtils.decryptProfileString(profile.getMobileNumber(), profile.getJid()));
        profile.setEmail(FlyUtils.decryptProfileString(profile.getEmail(), profile.getJid()));
        final SharedPreferenceManager shared = SharedPreferenceManager.instance;
        // A JID other than the one stored under sender_user_jid is treated as another user and
        // written to the roster; a match updates the user's own profile in shared preferences
        // instead.
        if (!shared.getString("sender_user_jid").equals(profile.getJid())) {
            RosterDatabaseManager rosterSync = FlyDatabaseManager.ROSTER;
            Roster roster = rosterSync.getRoster(Utils.returnEmptyStringIfNull(profile.getJid()));
            Contact contact = new Contact();
            contact.setJid(Utils.returnEmptyStringIfNull(profile.getJid()));
            contact.setNickName(Utils.returnEmptyStringIfNull(profile.getNickName()));
            contact.setImage(Utils.returnEmptyStringIfNull(profile.getImage()));
            contact.setMobileNumber(Utils.returnEmptyStringIfNull(profile.getMobileNumber()));
            contact.setStatus(Utils.returnEmptyStringIfNull(profile.getStatus()));
            contact.setEmail(Utils.returnEmptyStringIfNull(profile.getEmail()));
            // The new Contact gets a random colour here, unlike the cycling colours in
            // handleRosterCallback.
            contact.setColourCode(AppUtils.getRandomColorFromArray());
            // The active type is chosen in this order. An existing live row stays live; otherwise
            // liveUsers makes it live; otherwise it becomes unknown unless the existing row is
            // deleted_contact. For example, an existing deleted row with liveUsers false leaves
            // the active type as the new Contact holds it.
            if (roster != null && roster.getIsActiveType().equals("live_contact")) {
                contact.setIsActiveType("live_contact");
            } else if (liveUsers) {
                contact.setIsActiveType("live_contact");
            } else if (roster == null || !roster.getIsActiveType().equals("deleted_contact")) {
                contact.setIsActiveType("unknown_contact");
            }
            contact.setImagePrivacyFlag(Utils.returnEmptyStringIfNull(profile.getImagePrivacyFlag()));
            contact.setStatusPrivacyFlag(Utils.returnEmptyStringIfNull(profile.getStatusPrivacyFlag()));
            contact.setLastSeenPrivacyFlag(Utils.returnEmptyStringIfNull(profile.getLastSeenPrivacyFlag()));
            contact.setMobileNumberPrivacyFlag(Utils.returnEmptyStringIfNull(profile.getMobileNUmberPrivacyFlag()));
            // Local contacts are promoted to live and keep the vCard nickname when a vCard is
            // stored.
            if (roster != null && "local_contact".equals(roster.getIsActiveType())) {
                Vcard vcard = FlyDatabaseManager.VCARD.getVcard(profile.getJid());
                contact.setIsActiveType("live_contact");
                if (vcard != null) {
                    contact.setNickName(vcard.getNickName());
                }
            }
            // The local_contact promotion above runs after the type chain, so it overrides an
            // unknown_contact chosen there.
            rosterSync.insertOrUpdateRoster(contact, "chat");

        } else if (shared.getString("sender_user_jid").equals(profile.getJid())) {
            // In the own-profile branch, the nickname is stored as is, without the null-to-empty
            // replacement the other keys get.
            shared.storeString("profile_name", profile.getNickName());
            shared.storeString("profile_image",
                    Utils.returnEmptyStringIfNull((Utils.returnEmptyStringIfNull(profile.getImage()))));
            // An empty or null mobile number leaves the previously stored number in place rather
            // than clearing it.
            if (!TextUtils.isEmpty(profile.getMobileNumber())) {
                shared.storeString("mobile_number", Utils.returnEmptyStringIfNull(profile.getMobileNumber()));
            }
            shared.storeString("user_status", Utils.returnEmptyStringIfNull(profile.getStatus()));
            shared.storeString("email", Utils.returnEmptyStringIfNull(profile.getEmail()));
            shared.storeString("image_privacy_flag", Utils.returnEmptyStringIfNull(profile.getImagePrivacyFlag()));
            shared.storeString("status_privacy_flag", Utils.returnEmptyStringIfNull(profile.getStatusPrivacyFlag()));
            shared.storeString("last_seen_privacy_flag",
                    Utils.returnEmptyStringIfNull(profile.getLastSeenPrivacyFlag()));
            shared.storeString("mobile_number_privacy_flag",
                    Utils.returnEmptyStringIfNull(profile.getMobileNUmberPrivacyFlag()));
            // The status also goes through updateUserStatus, which ignores an empty one.
            updateUserStatus(profile.getStatus());
        }
        // The broadcast is sent in both branches and carries the decrypted profile.
        Intent intent = new Intent("com.zalderio.getprofile.callback");
        intent.putExtra("profile", profile);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

    /**
     * This method is used to update the user status
     *
     * @param status user status
     */
    public static void updateUserStatus(String status) {
        // An empty or null status does nothing. A non-empty status not yet stored as user_status
        // is inserted as a new Status row, and one already stored goes to updateStatus. For
        // example, "Busy" absent from the table is inserted, and a later call with "Busy" takes
        // the update path.
        if (TextUtils.isEmpty(status) || !FlyDatabaseManager.STATUS.isStatusAvailable(status,
                "user_status")) {
            if (!TextUtils.isEmpty(status)) {
                Status stat = new Status();
                stat.setStatus(status);
                stat.setType("user_status");
                FlyDatabaseManager.STATUS.insertStatus(stat);
            }
        } else if (!TextUtils.isEmpty(status)) {
            FlyDatabaseManager.STATUS.updateStatus(status);
        }
    }

    /**
     * Works like the two-argument insertTempRoster, except the given user name fills both nickname
     * and name instead of a name derived from the JID.
     */
    public static void insertTempRoster(@NonNull String userId, @NonNull String userName, @NonNull String type) {
        Contact contact = new Contact();
        contact.setJid(Utils.returnEmptyStringIfNull(userId));
        contact.setNickName(Utils.returnEmptyStringIfNull(userName));
        contact.setName(Utils.returnEmptyStringIfNull(userName));
        contact.setMobileNumber(Utils.returnEmptyStringIfNull(Utils.getIdFromJid(userId)));
        contact.setColourCode(AppUtils.getRandomColorFromArray());
        if (type.equals("chat")) {
            contact.setIsActiveType("unknown_contact");
        }
        contact.setSyncNeeded(true);
        FlyDatabaseManager.ROSTER.insertOrUpdateRoster(contact, type);
    }
}
