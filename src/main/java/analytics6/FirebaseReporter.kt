/*
 * Routes the reporter interfaces to Firebase: events go to Analytics as a Bundle, and exceptions
 * go to Crashlytics as recorded non-fatal exceptions. initialize creates the default FirebaseApp
 * that the Analytics and Crashlytics accessors read, then switches on collection for both.
 */
package analytics6

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Firebase-реализация [EventReporter] и [CrashReporter].
 * [initialize] инициализирует Firebase и включает сбор краш-отчётов и аналитики.
 */
object FirebaseReporter : EventReporter, CrashReporter {

    override fun reportEvent(name: String, params: Map<String, Any>?) {
        val bundle = Bundle().apply {
            // Int, Long, Float, Double and Boolean keep their types in the Bundle, and any other
            // value, for example a List, is stored as its toString(). A null map gives an empty
            // Bundle.
            params?.forEach { (key, value) ->
                when (value) {
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    is Double -> putDouble(key, value)
                    is Boolean -> putBoolean(key, value)
                    else -> putString(key, value.toString())
                }
            }
        }
        Firebase.analytics.logEvent(name, bundle)
    }

    override fun reportException(throwable: Exception) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
        // Collection is switched on explicitly for both services rather than left to their
        // defaults.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
    }
}
