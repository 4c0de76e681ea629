/*
 * Reads the device id from SharedPreferences under PREF_UNIQUE_ID and returns null when that key
 * is absent. The preferences object comes from a lazy value that ActionDispatcher supplies on
 * first access, so construction itself reads nothing.
 */
package app.device3;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.permission.ActionDispatcher;

public final class PrefsDeviceIdStore implements IdStore {
    public final Application context;
    public final Lazy prefs;

    public PrefsDeviceIdStore(Application context) {
        this.context = context;
        this.prefs = LazyKt.lazy(new ActionDispatcher(14, this));
    }

    @Override
    public final String getDeviceId() {
        return ((SharedPreferences) this.prefs.getValue()).getString("PREF_UNIQUE_ID", null);
    }
}
