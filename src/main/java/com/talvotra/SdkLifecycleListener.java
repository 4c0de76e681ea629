/*
 * Gates the app behind a PIN or biometric screen and connects or disconnects the chat service as
 * the app moves between foreground and background. On ON_STOP a timestamp is stored under
 * "app_session". On ON_START the observer reconnects and, when the PIN is enabled and the time
 * since that stamp has reached the timeout, starts the lock activity. A screen receiver registered
 * in ON_CREATE sets deviceLock on each unlocked screen event, and the PIN is shown either at once
 * (in the foreground) or at the next ON_RESUME. The static flags and preference keys carry state
 * between these callbacks.
 */
package com.talvotra;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zalderio.flycommons.SharedPreferenceManager;
import com.talvotra.api.ChatManager;

/**
 * <p>
 * Life cycle observer for SDK.
 * </p>
 */
public class SdkLifecycleListener implements LifecycleObserver  {
    /**
     * Computed once when the class initializes, from the "pinTimeOut" preference in seconds, so 30
     * becomes 30000 ms; later changes to that preference are not picked up.
     */
    private static final long SESSION_TIME = ((SharedPreferenceManager.instance.getInt("pinTimeOut")) * 1000L);
    private static final String TAG = SdkLifecycleListener.class.getSimpleName();

    public static String getTag() {
        return TAG;
    }

    /**
     * True only while the stored back-press flag is set and the session has not yet expired.
     */
    public static boolean getBackPressedSP() {
        return SharedPreferenceManager.instance.getBoolean("back_press") && !(SdkLifecycleListener.shouldShowPinActivity());
    }

    private static long getSessionTimeDifference() {
        long currentTime = System.currentTimeMillis();
        String sessionString = SharedPreferenceManager.instance.getString("app_session");
        // With no stored stamp, or a stamp of zero or below, the difference is 0, so the PIN shows
        // only if the timeout is 0 or less. A non-numeric stamp makes parseLong throw
        // NumberFormatException.
        if (sessionString.isEmpty())
            return 0;
        else {
            // Example: a stamp of 1000 and a current time of 31000 give 30000 ms elapsed.
            long sessionTime = Long.parseLong(sessionString);
            if (sessionTime == 0)
                return 0;
            else if (sessionTime >= 0)
                return currentTime - Long.parseLong(sessionString);
            else
                return 0;
        }
    }

    public static boolean isPinEnabled() {
        return SharedPreferenceManager.instance.getBoolean("show_pin");
    }

    public static boolean isQuickShare() {
        SharedPreferenceManager preferenceManager = SharedPreferenceManager.instance;
        // The flag is consumed when read: a true value is reset to false, so one quick share skips
        // exactly one PIN prompt.
        if (preferenceManager.getBoolean("quick_share")) {
            preferenceManager.storeBoolean("quick_share", false);
            return true;
        } else
            return false;
    }

    public static void presentPinActivity(String fromWhere) {
        Log.d(TAG, fromWhere);
        // Short-circuit order means the quick-share flag is consumed only when the PIN is enabled.
        if (isPinEnabled() && !isQuickShare()) {
            // The "Biometric" preference picks the biometric activity over the PIN activity.
            if (SharedPreferenceManager.instance.getBoolean("Biometric")) {
                Intent authenticationIntent = new Intent(ChatManager.applicationContext, ChatManager.getBiometricActivty());
                // Starting an activity from the application context requires
                // FLAG_ACTIVITY_NEW_TASK.
                authenticationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ChatManager.applicationContext.startActivity(authenticationIntent);

            } else {
                Intent i = new Intent(ChatManager.applicationContext, ChatManager.getPinActivity());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ChatManager.applicationContext.startActivity(i);
            }
        }
    }

    /**
     * Set by the receiver on an unlocked screen event and cleared once the PIN is presented. If
     * the app is in the background, it stays set until onResumeCallback handles it.
     */
    public static boolean deviceLock = false;

    /**
     * Registers a receiver for screen on/off and unlock events that shows the pin screen
     * when the device is unlocked while the app is in the foreground.
     */
    private static void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                if (action.equals(Intent.ACTION_USER_PRESENT) || action.equals(Intent.ACTION_SCREEN_OFF) || action.equals(Intent.ACTION_SCREEN_ON)) {
                    // While the keyguard blocks input, the event is only logged; only unlocked
                    // states go on to the PIN logic.
                    if (myKM.inKeyguardRestrictedInputMode()) {
                        Log.d(getTag(), "Screen_off LOCKED");
                    } else {
                        Log.d(getTag(), "Screen_off UNLOCKED");
                        deviceLock = true;
                        if (isForeground)

                        {
                            presentPinActivity("receiver ");
                            deviceLock = false;
                        }
                    }
                }
            }
        };

        ChatManager.applicationContext.registerReceiver(screenOffReceiver, filter);
    }

    public static boolean shouldShowPinActivity() {
        // Example: with a timeout of 30000 ms and 45000 ms elapsed, this returns true.
        return SdkLifecycleListener.getSessionTimeDifference() >= SESSION_TIME;
    }

    public static void showPinActivity(String fromWhere) {
        if (SdkLifecycleListener.shouldShowPinActivity()) {
            presentPinActivity(fromWhere);
        }
    }

    public static boolean isForeground = false;
    public static boolean fromOnCreate = false;

    /**
     * <p>
     * Register broadcast receiver when application started
     * </p>
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void appLifeCycleOnCreate() {
        Log.e(TAG, "appLifeCycleOnCreate: sdk");
        registerBroadcastReceiver();
        SharedPreferenceManager.instance.storeBoolean("back_press", false);
        fromOnCreate = true;
        Log.d(TAG, "OnCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAppDestroyed() {
        Log.e(TAG, "onAppDestroyed: sdk");
        Log.d(TAG, "app destroyed");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Log.e(TAG, "onMoveToBackground: sdk");
        isForeground = false;
        Log.d(TAG, "App moved to background");
        // The stamp must be written here, because getSessionTimeDifference measures from it on the
        // next foreground.
        SharedPreferenceManager.instance.storeString("app_session", String.valueOf(System.currentTimeMillis()));
        // While an activity started for a result is open, the connection is kept instead of being
        // disconnected.
        if (!ChatManager.INSTANCE.isActivityStartedForResult()) {
            Log.d(TAG, "App moved to background #isActivityStartedForResult is false");
            Log.d(TAG, "Disconnecting Xmpp connection");
            ChatManager.disconnect();
        } else {
            Log.d(TAG, "App moved to background #isActivityStartedForResult is true");
            Log.d(TAG, "Skipping Xmpp disconnection");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.e(TAG, "onMoveToForeground: sdk");
        isForeground = true;
        ChatManager.connect();
        // showPinActivity adds the session-expiry check; back_press is cleared after it either
        // way.
        if (isPinEnabled()) {
            fromOnCreate = false;
            Log.d(TAG, " show pin" + " " + getBackPressedSP());
            showPinActivity("onMoveToForeground");
            SharedPreferenceManager.instance.storeBoolean("back_press", false);
        } else {
            Log.d(TAG, "Else dont show pin");
        }
        Log.d(TAG, "App moved to Foreground " + isPinEnabled() + " " + getSessionTimeDifference() + SdkLifecycleListener.shouldShowPinActivity());
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeCallback() {
        Log.e(TAG, "onResumeCallback: sdk");
        Log.d(TAG, "App OnResume" + " " + deviceLock + " " + isForeground);
        // Presents the PIN for an unlock that arrived while the app was in the background. This
        // runs regardless of session expiry, after ON_START has set isForeground.
        if (deviceLock && isForeground) {
            presentPinActivity("onResumeCallback");
            deviceLock = false;
        }
    }

}
