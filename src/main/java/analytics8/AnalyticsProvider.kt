package analytics8

import com.google.firebase.analytics.FirebaseAnalytics
import app.firebase.e_2

object AnalyticsProvider {

	@Volatile
	var instance: FirebaseAnalytics? = null
	val lock = Any()

	/**
	 * Double-checked locking: the volatile read skips the lock once an instance is set.
	 */
	fun getAnalytics(): FirebaseAnalytics = instance ?: synchronized(lock) {
		instance ?: e_2.c().run {
			a()
			FirebaseAnalytics.getInstance(a).also { instance = it }
		}
	}
}
