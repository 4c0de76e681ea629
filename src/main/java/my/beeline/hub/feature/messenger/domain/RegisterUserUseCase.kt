/*
 * Turns the device details into JSON, encrypts them, posts them to the register endpoint and maps
 * the answer to Result. API errors and exceptions become Error with their message. A success is
 * decrypted, decoded and parsed for the account. This must run before LoginUserUseCase, which
 * signs in with the saved "username" and "password".
 */
package my.beeline.hub.feature.messenger.domain

import android.os.Build
import com.squareup.moshi.Moshi
import com.talvotra.api.ChatManager
import com.zalderio.flycommons.Prefs
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.messenger.EncriptionUtils
import my.beeline.hub.feature.messenger.data.MessengerApi
import my.beeline.hub.feature.messenger.data.model.MessengerDeviceConfig
import my.beeline.hub.feature.messenger.data.model.MessengerDeviceConfigJsonAdapter
import my.beeline.hub.feature.messenger.data.model.registration.RegistrationRequest
import my.beeline.hub.utils.DeviceUtils
import org.json.JSONObject
import timber.log.Timber

/**
 * Registers this device for the signed-in number with the messenger server and keeps the account it
 * answers ("username", "password") in the SDK's Prefs, where LoadMessengerConfigurationUseCase reads
 * the username. Request and answer are encrypted with the key made from the phone number.
 */
class RegisterUserUseCase(
    private val api: MessengerApi,
    private val preferences: Preferences,
) {
    sealed interface Result {
        data object Success : Result
        data class Error(val messege: String? = null) : Result
    }

    suspend fun execute(): Result {
        // The same key encrypts the request and decrypts the answer, so both steps depend on one
        // phone number.
        val key = EncriptionUtils.makeShaKey(preferences.phoneNumber)
        val deviceConfig = MessengerDeviceConfig(
            deviceType = "android",
            deviceToken = preferences.fcmToken,
            deviceOsVersion = Build.VERSION.RELEASE,
            voipDeviceToken = preferences.fcmToken,
            deviceId = DeviceUtils.getDeviceId(ChatManager.applicationContext),
        )
        val json = MessengerDeviceConfigJsonAdapter(Moshi.Builder().build()).toJson(deviceConfig)
        // If encryption fails, execute returns Error without a message and sends nothing.
        val registerData = EncriptionUtils.encryptString(json, key) ?: return Result.Error()
        return when (val result = api.register(RegistrationRequest(registerData))) {
            is ApiError -> Result.Error(result.message)
            is ApiException -> Result.Error(result.e.message)
            is ApiSuccess -> {
                // Missing data, a failed decryption and a failed decoding all end in Error
                // carrying the server's message.
                val account = result.data.data
                    ?.let { EncriptionUtils.decryptString(it, key) }
                    ?.let { EncriptionUtils.decodeUtfText(it) }
                    ?: return Result.Error(result.data.message)
                // Malformed JSON or a missing field throws JSONException to the caller; only the
                // steps above become Error.
                val json1 = JSONObject(account)
                // Both values are written before Success is returned, so a login started next
                // finds them.
                Prefs.save("username", json1.getString("username"))
                Prefs.save("password", json1.getString("password"))
                Timber.d("Messenger registration: account saved")
                Result.Success
            }
        }
    }
}
