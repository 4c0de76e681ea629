/*
 * Reads experiment values from Firebase Remote Config and sends user data to analytics before each
 * fetch.
 */
package my.beeline.hub.experiments

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserDataProvider

class ExperimentsInteractor(
    private val analyticsEventReporter: AnalyticsReporter,
    private val userDataProvider: AnalyticsUserDataProvider
) {

    /**
     * getInstance runs on first use, so Firebase must already be initialized then.
     */
    private val remoteConfig by lazy(FirebaseRemoteConfig::getInstance)

    fun fetchAndActivate() {
        analyticsEventReporter.sendUserData(userDataProvider.userData)

        // The task is not awaited, so new values apply only later.
        remoteConfig.fetchAndActivate()
    }

    fun getBoolean(experimentKey: String) = remoteConfig.getBoolean(experimentKey)

    /**
     * An empty string means no value, so returning null lets Experiments use the default.
     */
    fun getString(experimentKey: String): String? =
        remoteConfig.getString(experimentKey).takeIf { it.isNotEmpty() }

}
