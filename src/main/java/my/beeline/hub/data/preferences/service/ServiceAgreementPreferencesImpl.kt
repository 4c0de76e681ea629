/*
 * Records agreement acceptance as a boolean for each account and service pair, in a private
 * SharedPreferences file that is opened lazily on first use. Both methods build the same key with
 * generateKey.
 */
package my.beeline.hub.data.preferences.service

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class ServiceAgreementPreferencesImpl(context: Context) : ServiceAgreementPreferences {
	private val prefs: SharedPreferences by lazy {
		context.getSharedPreferences(SERVICE_AGREEMENTS_PREFERENCES, Context.MODE_PRIVATE)
	}

	override fun hasAcceptedAgreement(account: String, serviceId: String): Boolean {
		val key = generateKey(account, serviceId)
		return prefs.getBoolean(key, false)
	}

	override fun saveAgreement(account: String?, serviceId: String?) {
		// A null or empty id is ignored, and nothing is written for it.
		if (!account.isNullOrEmpty() && !serviceId.isNullOrEmpty()) {
			val key = generateKey(account, serviceId)
			// A key that already exists is left as it is, so only the first save for a pair
			// writes.
			if (!prefs.contains(key)) {
				prefs.edit { putBoolean(key, true) }
			}
		}
	}

	/**
	 * Example: account "a1" and service "s2" give the key AGREEMENTS_PREFIX_a1_s2.
	 */
	private fun generateKey(account: String, serviceId: String) = "${AGREEMENTS_PREFIX}_${account}_$serviceId"

	internal companion object {
		internal const val SERVICE_AGREEMENTS_PREFERENCES = "SERVICE_AGREEMENTS_PREFERENCES"

		private const val AGREEMENTS_PREFIX = "AGREEMENTS_PREFIX"
	}
}
