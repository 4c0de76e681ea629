package registration

/**
 * Registers this installation (its app id) for a phone number with the backend; `ActionLambda`
 * kind 9 calls it with the number and app id kept in `Preferences` and hands on what it returns.
 */
interface DeviceRepository {
    fun register(phoneNumber: String, appId: String): Any?
}
