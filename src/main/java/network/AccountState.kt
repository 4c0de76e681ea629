package network

/**
 * The signed-in account's standing, read by the deeplink handlers (app.deeplink2) to choose
 * between the target screen, the dashboard and the stub screen. One object is handed to all of
 * them (app.di4.ModuleInitializer2 case 11 adds it to a bean definition's secondary types).
 */
interface AccountState {
    fun isGuest(): Boolean
    fun isBlocked(): Boolean
    fun isLocked(): Boolean
    fun isRestricted(): Boolean
    fun isSuspended(): Boolean
    fun isTrial(): Boolean
    fun isCorporate(): Boolean
    fun isFttb(): Boolean
    fun isSubAccount(): Boolean
    fun isSebAvailable(): Boolean
}
