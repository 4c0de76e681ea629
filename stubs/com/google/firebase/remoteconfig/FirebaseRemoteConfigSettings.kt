// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config, not served here):
// only the builder members the app calls.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(private val minimumFetchIntervalInSeconds: Long) {

    class Builder {
        private var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply {
            minimumFetchIntervalInSeconds = duration
        }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
