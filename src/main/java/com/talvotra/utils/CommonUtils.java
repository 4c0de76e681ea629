package com.talvotra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.ContactsContract;

import com.zalderio.flycommons.Constants;
import com.zalderio.flycommons.LogMessage;
import com.talvotra.model.ContactMessage;


/**
 * <p>
 * Utility class to provide common utils.
 * </p>
 *
 */

public class CommonUtils {

    /**
     * Static helpers only; no instances.
     */
    private CommonUtils() {

    }


    /**
     * <p>This method will add new contact in the mobile.</p>
     *
     * @param activity    to know the activity of contact activity.
     * @param contactInfo to store the contact details.
     */
    public static void addContactInMobile(Activity activity, ContactMessage contactInfo) {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            // The first number is required; an empty phone list throws and is only logged.
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactInfo.getPhoneNumber().get(0));
            // At most three numbers are passed; any after the third are dropped.
            if (contactInfo.getPhoneNumber().size() > 1) {
                intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, contactInfo.getPhoneNumber().get(1));
            }
            if (contactInfo.getPhoneNumber().size() > 2) {
                intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, contactInfo.getPhoneNumber().get(2));
            }
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contactInfo.getName());
            // 114 is the request code the result comes back with.
            activity.startActivityForResult(intent, 114);
        } catch (Exception e) {
            LogMessage.e("ChatSdk", e);
        }
    }

    /**
     * get jid of user
     *
     * @param userName to get the jid for the given username.
     * @return return the jId.
     */
    public static String getJidFromUser(String userName) {
        // Always appends "@" and the domain, even if userName already holds one.
        return new StringBuilder(userName).append("@").append(Constants.getDomain()).toString();
    }

    /**
     * check whether network is available / not.
     *
     * @param context need the context of the corresponding activity or a service.
     * @return returns true if network is available.
     */
    public static boolean isNetConnected(Context context) {
        boolean isconnected = false;
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected only when a manager exists and its active network reports connected.
        if (conMgr != null && conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected()) {
            isconnected = true;
        }
        return isconnected;
    }

}
