/*
 * Stores self-service session data in a private SharedPreferences file, keeping a separate token
 * set for each operation named by the stored current-operation value. Token getters and setters
 * build keys as "<operation>-<key>" from that value on every call, so
 * setSelfServiceCurrentOperation must run before auth or any token read for the right set to be
 * used. Every change to the file is pushed through a BehaviorSubject, which
 * tokensChangedObservable maps to either the current operation name or a no-token marker. The
 * order id and smart-SIM flag are stored without a prefix and are shared by all operations.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import logging.AppLogger

class SelfServicePreferencesImpl(context: Context, private val mainAppPrefs: Preferences) : SelfServicePreferences {

    private var sp: SharedPreferences = context.getSharedPreferences("SelfServicePreferences", Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor = sp.edit()
    /**
     * Seeded with the preferences object, so each subscriber gets one value at once and then
     * another after every write to this file.
     */
    private val prefSubject: BehaviorSubject<SharedPreferences> = BehaviorSubject.createDefault(sp)
    /**
     * Held in a field because SharedPreferences keeps registered listeners only by weak reference.
     * The key argument is ignored, so a change to any key, not just to tokens, causes an emission.
     */
    private val prefChangeListener = SharedPreferences.OnSharedPreferenceChangeListener {
            sharedPreferences, _ -> prefSubject.onNext(sharedPreferences)
    }

    // Token-related keys are stored per operation as "<operation>-<key>"
    private val SELF_SERVICE_TOKEN = "SELF_SERVICE_TOKEN"
    private val SELF_SERVICE_REFRESH_TOKEN = "SELF_SERVICE_REFRESH_TOKEN"
    private val SELF_SERVICE_LOGGED_IN_TIME_IN_MILLIS = "SELF_SERVICE_LOGGED_IN_TIME_IN_MILLIS"
    private val SELF_SERVICE_ACCESS_TOKEN_EXPIRES_IN = "SELF_SERVICE_ACCESS_TOKEN_EXPIRES_IN"
    private val SELF_SERVICE_REFRESH_TOKEN_EXPIRES_IN = "SELF_SERVICE_REFRESH_TOKEN_EXPIRES_IN"
    private val SELF_SERVICE_PHONE_NUMBER = "SELF_SERVICE_PHONE_NUMBER"
    private val SELF_SERVICE_ORDER_ID = "SELF_SERVICE_ORDER_ID"
    private val SELF_SERVICE_CURRENT_OPERATION = "SELF_SERVICE_CURRENT_OPERATION"

    init {
        sp.registerOnSharedPreferenceChangeListener(prefChangeListener)
    }

    override var isSmartSim: Boolean
        get() = sp.getBoolean(SMART_SIM, false)
        set(value) {
            editor.putBoolean(SMART_SIM, value).apply()
        }

    override fun tokensChangedObservable(): Observable<String> {
        // This runs again on every emission, including changes to the order id or the smart-SIM
        // flag. It yields the no-token marker only when both the access and refresh tokens of the
        // current operation are empty or absent. After clearSelfServiceAccessToken alone the
        // refresh token remains, so the operation name is emitted.
        return prefSubject.flatMap { _: SharedPreferences ->
            when {
                selfServiceToken.isEmpty() && selfServiceRefreshToken.isEmpty() -> Observable.just(SELF_SERVICE_TOKEN_DOES_NOT_EXISTS_ERROR)
                else -> Observable.just(getSelfServiceCurrentOperation())
            }
        }
    }

    override fun clearSelfServiceTokens() {
        // Removes the six per-operation entries of the current operation only. Other operations'
        // tokens, the order id and the smart-SIM flag stay.
        val currentOperation = getSelfServiceCurrentOperation()
        editor.remove("$currentOperation-$SELF_SERVICE_TOKEN").apply()
        editor.remove("$currentOperation-$SELF_SERVICE_REFRESH_TOKEN").apply()
        editor.remove("$currentOperation-$SELF_SERVICE_ACCESS_TOKEN_EXPIRES_IN").apply()
        editor.remove("$currentOperation-$SELF_SERVICE_REFRESH_TOKEN_EXPIRES_IN").apply()
        editor.remove("$currentOperation-$SELF_SERVICE_LOGGED_IN_TIME_IN_MILLIS").apply()
        editor.remove("$currentOperation-$SELF_SERVICE_PHONE_NUMBER").apply()
    }

    override fun clearSelfServiceAccessToken() {
        val currentOperation = getSelfServiceCurrentOperation()
        editor.remove("$currentOperation-$SELF_SERVICE_TOKEN").apply()
    }

    override val selfServiceToken: String
        get() {
            val currentOperation = getSelfServiceCurrentOperation()
            return sp.getString("$currentOperation-$SELF_SERVICE_TOKEN", "")!!
        }

    private fun setSelfServiceToken(value: String, operation: String) {
        AppLogger.log("SELF_CURRENT_TOKEN", "Save token: ***")
        AppLogger.log("SELF_CURRENT_TOKEN", "Save currentOperation: $operation")
        editor.putString("$operation-$SELF_SERVICE_TOKEN", value).apply()
    }

    override val selfServiceRefreshToken: String
        get() {
            val currentOperation = getSelfServiceCurrentOperation()
            return sp.getString("$currentOperation-$SELF_SERVICE_REFRESH_TOKEN", "")!!
        }

    private fun setSelfServiceRefreshToken(value: String, operation: String) {
        editor.putString("$operation-$SELF_SERVICE_REFRESH_TOKEN", value).apply()
    }

    override val selfServiceTokenLifetime: Long
        get() {
            val currentOperation = getSelfServiceCurrentOperation()
            // Returns 0 when no lifetime has been stored for the current operation.
            return sp.getLong("$currentOperation-$SELF_SERVICE_ACCESS_TOKEN_EXPIRES_IN", 0)
        }

    private fun setSelfServiceTokenLifetime(value: Long, operation: String) {
        editor.putLong("$operation-$SELF_SERVICE_ACCESS_TOKEN_EXPIRES_IN", value).apply()
    }

    private fun setSelfServiceRefreshTokenLifetime(value: Long, operation: String) {
        editor.putLong("$operation-$SELF_SERVICE_REFRESH_TOKEN_EXPIRES_IN", value).apply()
    }

    override val selfServiceLoggedInTimeInMillis: Long
        get() {
            val currentOperation = getSelfServiceCurrentOperation()
            return sp.getLong("$currentOperation-$SELF_SERVICE_LOGGED_IN_TIME_IN_MILLIS", 0)
        }

    private fun setSelfServiceLoggedInTimeInMillis(value: Long, operation: String) {
        editor.putLong("$operation-$SELF_SERVICE_LOGGED_IN_TIME_IN_MILLIS", value).apply()
    }

    /**
     * Read fresh from preferences on each call, so a new value from setSelfServiceCurrentOperation
     * applies to the next key built.
     */
    override fun getSelfServiceCurrentOperation(): String = sp.getString(SELF_SERVICE_CURRENT_OPERATION, "")!!

    override fun setSelfServiceCurrentOperation(type: String) {
        // Must be written before auth runs, because auth reads the operation back to prefix its
        // keys. apply updates the in-memory values at once, so that read sees the new name. With
        // this type, for example, the main app's token lands under
        // "TYPE_CHANGE_SIM_OR_IDENTIFICATION_AUTHORIZED-SELF_SERVICE_TOKEN".
        editor.putString(SELF_SERVICE_CURRENT_OPERATION, type).apply()
        // The authorized flow reuses the main app session tokens
        if (type == "TYPE_CHANGE_SIM_OR_IDENTIFICATION_AUTHORIZED") {
            // Stores 0 as the refresh-token lifetime for this operation.
            auth(mainAppPrefs.authToken, mainAppPrefs.refreshToken, mainAppPrefs.accessTokenLifetime, 0)
        }
    }

    override fun getPhoneNumber(): String {
        val currentOperation = getSelfServiceCurrentOperation()
        return sp.getString("$currentOperation-$SELF_SERVICE_PHONE_NUMBER", "")!!
    }

    override fun setPhoneNumber(value: String) {
        val currentOperation = getSelfServiceCurrentOperation()
        editor.putString("$currentOperation-$SELF_SERVICE_PHONE_NUMBER", value).apply()
    }

    override val isSelfServiceTokenExist: Boolean
        get() {
            val currentOperation = getSelfServiceCurrentOperation()
            // contains is true even for a stored empty string, so this can differ from checking
            // selfServiceToken for emptiness.
            return sp.contains("$currentOperation-$SELF_SERVICE_TOKEN")
        }

    /**
     * Stored without a prefix, so one order id is shared across operations.
     */
    override var orderId: String
        get() = sp.getString(SELF_SERVICE_ORDER_ID, "")!!
        set(orderId) {
            editor.putString(SELF_SERVICE_ORDER_ID, orderId).apply()
        }

    override fun clearOrderId() {
        editor.remove(SELF_SERVICE_ORDER_ID).apply()
    }

    override fun auth(authToken: String, refreshToken: String, expiresIn: Long, refreshExpiresIn: Long) {
        // The operation is read once, so all five values land under the same prefix. The login
        // time is the wall-clock time of this call in milliseconds.
        val currentOperation = getSelfServiceCurrentOperation()
        setSelfServiceToken(authToken, currentOperation)
        setSelfServiceRefreshToken(refreshToken, currentOperation)
        setSelfServiceTokenLifetime(expiresIn, currentOperation)
        setSelfServiceRefreshTokenLifetime(refreshExpiresIn, currentOperation)
        setSelfServiceLoggedInTimeInMillis(System.currentTimeMillis(), currentOperation)
    }

    companion object {
        const val SELF_SERVICE_TOKEN_DOES_NOT_EXISTS_ERROR = "SELF_SERVICE_TOKEN_DOES_NOT_EXISTS_ERROR"
        private const val SMART_SIM = "SMART_SIM"
    }
}
