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

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
