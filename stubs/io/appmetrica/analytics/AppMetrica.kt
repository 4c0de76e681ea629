// Stand-in for the AppMetrica analytics SDK: the service's server and the app's key can't be had here
// (the first commit passes a redacted key), so activation keeps the config and every report is written
// to Logcat under the tag "AppMetrica" when the config asks for logs, instead of being sent.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import android.util.Log
import io.appmetrica.analytics.profile.UserProfile

object AppMetrica {
    private var config: AppMetricaConfig? = null
    private var profileId: String? = null

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
        log("activated for ${context.packageName}")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) = log("activity tracking on for ${application.packageName}")

    @JvmStatic
    fun setLocationTracking(enabled: Boolean) = log("location tracking $enabled")

    @JvmStatic
    fun setUserProfileID(id: String?) {
        profileId = id
    }

    @JvmStatic
    fun reportUserProfile(profile: UserProfile) = log("profile $profileId ${profile.attributes}")

    @JvmStatic
    fun reportAppOpen(deeplink: String) = log("app open $deeplink")

    @JvmStatic
    @JvmOverloads
    fun reportEvent(eventName: String, attributes: Map<String, Any?>? = null) = log("event $eventName ${attributes.orEmpty()}")

    @JvmStatic
    fun reportError(message: String, error: Throwable?) {
        if (config?.logs == true) Log.e(TAG, message, error)
    }

    private fun log(message: String) {
        if (config?.logs == true) Log.i(TAG, message)
    }

    private const val TAG = "AppMetrica"
}
