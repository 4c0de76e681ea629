// Stand-in for Firebase Remote Config's real-time update types (com.google.firebase:firebase-config,
// not served here): the listener, the update it gets, its registration and the value type of getAll().
package com.google.firebase.remoteconfig

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

abstract class ConfigUpdate {
    abstract fun getUpdatedKeys(): Set<String>
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

interface FirebaseRemoteConfigValue

class FirebaseRemoteConfigException(message: String) : com.google.firebase.FirebaseException(message)
