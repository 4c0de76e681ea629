/*
 * Registers a device user by building a JSON payload, encrypting it with a key derived from the
 * license key, sending it through sdk.openApiCalls.register and decrypting the reply with that
 * same key. A status 200 reply leads to credentials, server config and an encrypted auth token
 * being saved to Prefs and RegisterSuccessAction going to sdk.executeCodeInMainThread. Every other
 * outcome, thrown exceptions included, ends in sdk.apiCallFailure with the same map and callback.
 */
package com.zalderio.flynetwork

import android.os.Build
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyConstants
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flynetwork.model.register.RegisterRequest
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * execute is a suspend function, so it must be called from a coroutine; the map passed in is
 * filled here and handed on with the result.
 */
class RegisterUserAction(
    private val mobileNumber: String,
    private val deviceToken: String,
    private val licenseKey: String,
    private val sdk: FlyNetworkSdk,
    private val map: HashMap<String, Any>,
    private val callback: FlyCallback
) {

    suspend fun execute() {
        try {
            val json = JSONObject()
            json.put("mobileNumber", mobileNumber)
            json.put("deviceToken", deviceToken)
            json.put("deviceType", "android")
            json.put("deviceOsVersion", Build.VERSION.RELEASE)
            json.put("licenseKey", licenseKey)
            json.put("mode", 0)
            // The mobile number doubles as the user identifier, and the device token is sent again
            // as the VoIP token.
            json.put("userIdentifier", mobileNumber)
            json.put("voipDeviceToken", deviceToken)
            val paramsString = json.toString()
            LogMessage.d("Xmpp:UserRegistration", "paramsString prepared")
            // This one key both encrypts the request and decrypts the response data, so the two
            // calls must derive it from identical arguments.
            val encryptionKey = FlyUtils.keyText(licenseKey, 3)
            val paramsData = FlyUtils.encryptAPIString(paramsString, encryptionKey)
            val request = RegisterRequest(paramsData)
            val response = sdk.openApiCalls.register(request)
            LogMessage.d("Xmpp:UserRegistration", "response: " + response.body())
            LogMessage.d("Xmpp:UserRegistration", "responseMessage: " + response.message())
            val body = response.body()
            // A non-2xx reply or a missing body takes the outer else with the HTTP code; a 2xx
            // reply can still fail through the status field inside the body.
            if (response.isSuccessful && body != null) {
                if (200 == body.status) {
                    LogMessage.d("FLyNetwork", "#apicall registerUser response Success")
                    val data = body.data
                    // A null data field throws here, and the outer catch reports it as 500.
                    val decodedData = FlyUtils.decryptAPIString(data!!, encryptionKey)
                    val utfDecodedText: String = FlyExtensions.returnEmptyIfNull(
                        FlyUtils.getUtfDecodedText(decodedData))
                    val json1 = JSONObject(utfDecodedText)
                    Timber.d("Xmpp:UserRegistration: registerUser: json received")
                    val userName = json1.getString("username")
                    val password = json1.getString("password")
                    Prefs.save("username", userName)
                    Prefs.save("is_logged_in", true)
                    Prefs.save("is_message_detail_migration_done", true)
                    Prefs.save("mobile_number", mobileNumber)
                    Prefs.save("password", password)
                    Prefs.save("web_password", password)
                    // A missing config key ends this block at that key: values saved before it
                    // stay, later ones are skipped, and registration still succeeds.
                    try {
                        val configObj = json1.getJSONObject("config")
                        val xmppDomain = configObj.getString("xmppDomain")
                        val xmppHost = configObj.getString("xmppHost")
                        val xmppPort = configObj.getString("xmppPort")
                        val signalServerDomain = configObj.getString("signalServerDomain")
                        val callRoutingServer = configObj.getString("callRoutingServer")
                        val iVector = configObj.getString("iv")
                        val profileIVector = configObj.getString("ivProfile")
                        Prefs.save("xmppDomain", xmppDomain)
                        Prefs.save("xmppHost", xmppHost)
                        // A non-numeric port throws NumberFormatException, which this inner catch
                        // does not handle, so the outer catch reports 500 after the credentials
                        // above are already saved.
                        Prefs.save("xmppPort", xmppPort.toInt())
                        Prefs.save("signalServerDomain", signalServerDomain)
                        Prefs.save("callRoutingServer", callRoutingServer)
                        Prefs.save("i_vector", iVector)
                        Prefs.save("profile_i_vector", profileIVector)
                        Prefs.save("sender_user_jid", FlyUtils.getJid(userName))
                        Prefs.save("is_logged_in", true)
                        val fileSizeLimit = configObj.getString("fileSizeLimit")
                        Prefs.save("fileSizeLimit", fileSizeLimit)
                    } catch (e: JSONException) {
                        LogMessage.d("FLyNetwork", "#apicall registerUser exception: $e")
                    }
                    // The token key is derived from the username, not the license key.
                    val encryptionPassword = FlyUtils.keyText(userName, 3)
                    val encryptedToken = FlyUtils.encryptString(
                        json1.getString(FlyConstants.TOKEN), encryptionPassword)
                    Prefs.save("authToken", encryptedToken)
                    FlyExtensions.addMessage(map, "Register API Success")
                    FlyExtensions.addData(map, json1)
                    sdk.executeCodeInMainThread(RegisterSuccessAction(map, callback))
                } else {
                    LogMessage.d("FLyNetwork", "#apicall registerUser failure response")
                    // Both status and message are asserted non-null; a missing one throws into the
                    // outer catch.
                    sdk.apiCallFailure(map, body.status!!, body.message!!, callback)
                }
            } else {
                LogMessage.e("FLyNetwork", "#apicall registerUser response failure")
                sdk.apiCallFailure(map, response.code(), response.message(), callback)
            }
        } catch (e: Exception) {
            LogMessage.e("FLyNetwork", "#apicall registerUser response $e")
            // Network, decryption and JSON errors all land here and are reported as 500 with the
            // SDK's apiExceptionMessage.
            sdk.apiCallFailure(map, 500,
                sdk.apiExceptionMessage,
                callback)
        }
    }
}
