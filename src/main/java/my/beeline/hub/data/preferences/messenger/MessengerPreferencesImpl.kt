/*
 * Keeps two messenger flags in a private SharedPreferences file. The registration flag reads false
 * until it is saved. The first-seen flag reads true until it is set.
 */
package my.beeline.hub.data.preferences.messenger

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class MessengerPreferencesImpl(context: Context) : MessengerPreferences {
	private var sp: SharedPreferences = context.getSharedPreferences(MESSENGER_PREFERENCES_KEY, Context.MODE_PRIVATE)

	/**
	 * Writes the flag asynchronously through the edit extension.
	 */
	override fun saveIsRegistered(value: Boolean) {
		sp.edit {
			putBoolean(MESSENGER_IS_REGISTERED, value)
		}
	}

	override fun isRegistered(): Boolean {
		return sp.getBoolean(MESSENGER_IS_REGISTERED, false)
	}

	/**
	 * Reads come straight from the file on each access, and a set writes through edit, so no copy
	 * is held in memory.
	 */
	override var isFirstSeen: Boolean
		get() = sp.getBoolean(MESSENGER_FIRST_SEEN, true)
		set(value) = sp.edit { putBoolean(MESSENGER_FIRST_SEEN, value) }

	companion object {
		private const val MESSENGER_PREFERENCES_KEY = "MESSENGER_PREFERENCES_KEY"

		private const val MESSENGER_IS_REGISTERED = "MESSENGER_IS_REGISTERED"
		private const val MESSENGER_FIRST_SEEN = "MESSENGER_FIRST_SEEN"
	}
}
