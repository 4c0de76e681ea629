package featureflags;

import tasks.TaskUtils;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import remoteconfig.ConfigUpdate;
import remoteconfig.ConfigUpdateHandler;
import remoteconfig.ConfigUpdateListener;
import remoteconfig.RemoteConfig;

/**
 * Listens for real-time config updates and, on each update, fetches from both fetchers before
 * handing the results to a ConfigUpdateHandler.
 */
public final class FlagConfigListener implements ConfigUpdateListener {
    public final RemoteConfig provider;

    public FlagConfigListener(RemoteConfig remoteConfig) {
        this.provider = remoteConfig;
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        Log.d("debug", "FirebaseFeatureFlagProvider.addOnConfigUpdateListener.onError(): error = " + error);
        error.printStackTrace();
    }

    @Override
    public final void onUpdate(ConfigUpdate configUpdate) {
        Log.d("debug", "FirebaseFeatureFlagProvider.addOnConfigUpdateListener.onUpdate(): updated keys = " + configUpdate.keys);
        RemoteConfig remoteConfig = this.provider;
        Task<com.google.firebase.remoteconfig.internal.b_2> primaryTask = remoteConfig.primaryFetcher.fetch();
        Task<com.google.firebase.remoteconfig.internal.b_2> secondaryTask = remoteConfig.secondaryFetcher.fetch();
        // The handler runs on the config executor only after both fetch tasks finish, so it sees
        // both results together.
        TaskUtils.whenAll(primaryTask, secondaryTask).h(remoteConfig.executor, new ConfigUpdateHandler(remoteConfig, primaryTask, secondaryTask));
    }
}
