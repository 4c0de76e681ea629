package my.beeline.hub.data.preferences.messenger

/**
 * Stores and reports whether messenger registration is recorded.
 */
interface MessengerPreferences {
	fun saveIsRegistered(value: Boolean)
	fun isRegistered(): Boolean

	/** True until the messenger tab has been opened once (its onboarding shows on that visit). */
	var isFirstSeen: Boolean
}
