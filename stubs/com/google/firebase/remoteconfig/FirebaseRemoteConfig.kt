// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here):
// only the members the app calls. There is no backend to fetch from, so no value is ever
// activated and every key reads Firebase's static default (false, "").
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    /** Completes at once with false: no new values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = false

    fun getString(key: String): String = ""

    /** 0, Firebase's static default for a number. */
    fun getLong(key: String): Long = 0L

    /** Empty: with nothing fetched and no defaults set, no key is present. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = emptyMap()

    /** Completes at once with false: there are no fetched values to activate. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /** The settings only shape fetches, and nothing is fetched here. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /**
     * No real-time updates arrive without a backend, so the listener is never called; the
     * registration's remove() has nothing to undo.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration =
        ConfigUpdateListenerRegistration { }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
