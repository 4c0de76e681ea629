// Stand-in for firebase-perf's config.RemoteConfigManager (not served here): only the outcome of its
// Remote Config fetch, which the app's merged callbacks hand on. There is no Remote Config to sync from.
package com.google.firebase.perf.config

class RemoteConfigManager {
    var lastFetchTimeMs = 0L

    fun onFetchAndActivateSuccess(activated: Boolean?) {}

    // A failed fetch clears the fetch time so the next call tries again.
    fun onFetchAndActivateFailure(e: Exception) {
        lastFetchTimeMs = 0L
    }
}
