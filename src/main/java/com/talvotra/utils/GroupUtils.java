package com.talvotra.utils;

import android.content.Context;

import com.zalderio.flycommons.Prefs;
import com.zalderio.flycommons.SharedPreferenceManager;
import com.talvotra.R;
import com.talvotra.api.GroupManager;

/**
 * Builds the display strings for group info messages. The logged-in user is always shown as "You"
 * rather than by name.
 */
public class GroupUtils {


    /*
     * It checks adminjid with the logged in user jid, returns "You are" if both jids are equal otherwise
     * returns the formatted info with the admin name
     */
    public String getAdminParticipantInfo(
        Context context, String adminjid
    ) {
        String info;
        // The current user is compared with the "sender_user_jid" preference here.
        // getGroupOrParticipantName uses Prefs.getUserJID() instead, so both keys must hold the
        // same JID.
        if (!(SharedPreferenceManager.instance.getString("sender_user_jid")).equals(adminjid)) {
            info =
                String.format(context.getResources().getString(
                    R.string.fly_info_group_user_is),
                    getGroupOrParticipantName(adminjid));
        } else {
            // Literal text, not a string resource, so it is not localized.
            info = "You are";
        }
        return info;
    }

    /*
     * It checks participantjid with the logged in user jid, returns "You" if both jids are equal otherwise
     * returns the participant name
     */
    public String getGroupOrParticipantName(String participantJID) {
        String name;
        // A null stored JID throws a NullPointerException here, because equals is called on the
        // stored value.
        if (!(Prefs.getUserJID()).equals(participantJID)) {
            name = GroupManager.getNameHelper().getDisplayName(participantJID);
        } else {
            name = "You";
        }
        return name;
    }

    /*
     * Returns the exit info of the participant if the actor and participant jids are equal,
     * otherwise the info that the actor removed the participant
     */
    public String getParticipantExitInfo(
        Context context, String actorJID, String participantJID
    ) {
        String info;
        // Actor and participant are the same JID, so this is a voluntary exit. A null actorJID
        // throws a NullPointerException.
        if (actorJID.equals(participantJID)) {
            info =
                String.format(context.getResources().getString(
                    R.string.fly_info_group_user_exit),
                    getGroupOrParticipantName(participantJID));
        } else {
            String actorName;
            // When the actor is the current user, lowercase "you" is used so it reads
            // mid-sentence. This test also matches any contact whose display name is "you" in any
            // case.
            if (!getGroupOrParticipantName(actorJID).equalsIgnoreCase(
                "you")) {
                actorName = getGroupOrParticipantName(actorJID);
            } else {
                actorName = "you";
            }
            info =
                String.format(context.getResources().getString(
                    R.string.fly_info_group_user_removed),
                    getGroupOrParticipantName(participantJID), actorName);
        }
        return info;
    }
}
