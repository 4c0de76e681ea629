/*
 * Receives Firebase Remote Config real-time update callbacks and activates the fetched values each
 * time an update arrives. Errors are logged and printed, with no retry.
 */
package featureflags;

import android.util.Log;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

/**
 * Listens for real-time config updates and activates the fetched values on each update.
 */
public final class FlagConfigListener implements ConfigUpdateListener {
    /**
     * Instance whose fetched values are activated on every update.
     */
    public final FirebaseRemoteConfig provider;

    public FlagConfigListener(FirebaseRemoteConfig remoteConfig) {
        this.provider = remoteConfig;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        Log.d("debug", "FirebaseFeatureFlagProvider.addOnConfigUpdateListener.onError(): error = " + error);
        error.printStackTrace();
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        Log.d("debug", "FirebaseFeatureFlagProvider.addOnConfigUpdateListener.onUpdate(): updated keys = " + configUpdate.getUpdatedKeys());
        // activate() runs asynchronously and its returned Task is not awaited, so this method
        // returns before the new values take effect.
        this.provider.activate();
    }
}
