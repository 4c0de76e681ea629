package com.talvotra.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zalderio.flycommons.SharedPreferenceManager;
import com.zalderio.webrtc.api.CallLogManager;
import com.talvotra.FlyDatabaseManager;
import com.talvotra.api.ChatManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Clears local user state and deletes the signed-in Firebase account; the deletion completes
 * asynchronously and only its success is logged.
 */
public class UserUtils {

    /**
     * onComplete to check whether the account has been deleted.
     *
     * @param task api call task
     */
    public static void logAccountDeletedWithoutPreference(@NonNull Task<Void> task) {
        // Delegates to the private handler so it can be used as a method reference for the
        // completion listener.
        UserUtils.handleAccountDeletedWithoutPreference(task);
    }

    /**
     * handleAccountDeleted to check whether the account has been deleted.
     *
     * @param task api call task
     */
    private static void handleAccountDeletedWithoutPreference(@NonNull Task<Void> task) {
        // A failed deletion is ignored silently; only success is logged.
        if (task.isSuccessful()) {
            Log.d("UserUtils", "User account deleted!");

        }
    }

    /**
     * onComplete to check whether the account has been deleted.
     *
     * @param task api call task
     */
    public static void logAccountDeleted(@NonNull Task<Void> task) {
        UserUtils.handleAccountDeleted(task);
    }



    /**
     * handleAccountDeleted to check whether the account has been deleted.
     *
     * @param task api call task
     */
    private static void handleAccountDeleted(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("UserUtils", "User account deleted!");

        }
    }
    /**
     * Method to clear the user preferences, database and call logs.
     */
    public void clearUserData() {
        // Preferences, database and call logs are wiped before the account delete is started, so
        // local data is gone even if the remote delete fails.
        SharedPreferenceManager.instance.clearAllPreference();
        FlyDatabaseManager.getDatabaseManager().deleteAll();
        CallLogManager.clearCallLogs();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // With no signed-in Firebase user there is nothing remote to delete, and only local data
        // is cleared.
        if (user != null) {
            user.delete()
                    .addOnCompleteListener(UserUtils::logAccountDeleted);
        }
    }

    /**
     * Method to clear the user data while keeping the preferences.
     */
    public void clearUserDataWithoutpPreference() {
        // Unlike clearUserData, preferences and call logs are kept; only the database is wiped.
        FlyDatabaseManager.getDatabaseManager().deleteAll();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        if (user != null) {
            user.delete()
                    .addOnCompleteListener(UserUtils::logAccountDeletedWithoutPreference);
        }
    }

    public void deleteAccount(Context context) {
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the start activity
        // becomes the only screen; NEW_TASK also lets a non-activity context start it.
        Intent login_intent = new Intent(context, ChatManager.getStartActivity());
        login_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login_intent);
    }
}
