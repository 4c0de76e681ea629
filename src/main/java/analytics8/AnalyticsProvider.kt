/*
 * Lazily builds and caches a single FirebaseAnalytics from the default FirebaseApp's context.
 */
package analytics8

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.FirebaseApp

object AnalyticsProvider {

	@Volatile
	var instance: FirebaseAnalytics? = null
	val lock = Any()

	/**
	 * Double-checked locking: the volatile field is read again inside the lock, so concurrent
	 * first callers create only one instance.
	 */
	fun getAnalytics(): FirebaseAnalytics = instance ?: synchronized(lock) {
		instance ?: FirebaseApp.getInstance().run {
			FirebaseAnalytics.getInstance(applicationContext).also { instance = it }
		}
	}
}
