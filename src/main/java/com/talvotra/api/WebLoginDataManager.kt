/*
 * Handles QR-based web login and wraps the web-login table in FlyDatabaseManager. getBarcodeResult
 * decrypts a scanned QR string with a key derived from the stored license key and parses it into a
 * WebLogin with token, browser, platform and scan time. webLoginProcess encrypts the stored
 * credentials and socket id with the same derived key and emits them with the public key. The
 * object keeps no state of its own.
 */
package com.talvotra.api

import android.util.Log
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.TAG
import com.talvotra.FlyDatabaseManager
import com.talvotra.model.WebLogin
import com.talvotra.utils.Utils
import com.github.nkzawa.socketio.client.Ack
import com.github.nkzawa.socketio.client.Socket
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

object WebLoginDataManager {

    @JvmStatic
    fun getWebLoginDetails() : MutableList<WebLogin> {
        return FlyDatabaseManager.WEBLOGIN_INSTANCE.loginDetailsList
    }

    @JvmStatic
    fun isWebLoginDetailsAvailable(webLogin: WebLogin) : Boolean {
        // The QR token, browser name and OS name are passed together as the lookup fields.
        return FlyDatabaseManager.WEBLOGIN_INSTANCE.isAlreadyAvailable(webLogin.getQrUniqeToken(),
            webLogin.getWebBrowserName(), webLogin.getOsName())
    }

    @JvmStatic
    fun webLoginDetailsCleared() {
        FlyDatabaseManager.WEBLOGIN_INSTANCE.deleteAllLoginDetails()
    }

    @JvmStatic
    fun insertWebLoginDetails(webLogin: WebLogin) {
        FlyDatabaseManager.WEBLOGIN_INSTANCE.insertLoginDetails(webLogin)
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getBarcodeResult(barcodeResult : String) : WebLogin {
        // Derived the same way as in webLoginProcess, so both directions use one key.
        val licenseKey = FlyUtils.keyText(Prefs.getString("licenseKey"), 3)
        val decryptedText = FlyUtils.decryptAPIString(
            barcodeResult,
            licenseKey
        )
        val decryptedQRToken = Utils.getUtfDecodedText(decryptedText)
        // A missing field or malformed text makes JSONObject or getString throw JSONException,
        // which this method declares instead of catching.
        val jsonDecryptParams = JSONObject(
            Utils.returnEmptyStringIfNull(decryptedQRToken)
        )
        val webLogin = WebLogin()
        webLogin.setQrUniqeToken(jsonDecryptParams.getString("token"))
        webLogin.setWebBrowserName(jsonDecryptParams.getString("browser"))
        webLogin.setOsName(jsonDecryptParams.getString("platform"))
        // Records the device clock at parse time, not a server-supplied time.
        webLogin.setLastLoginTime(getDeviceLocalTime())
        return webLogin
    }

    private fun getDeviceLocalTime() : String {
        // Uses the default locale, so day and month names follow the device language.
        val sdf = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss a", Locale.getDefault())
        return sdf.format(Date())
    }

    @JvmStatic
    fun webLoginProcess(mSocket: Socket?, token: String?) {
        val jsonSend = JSONObject()
        try {
           // mSocket!! throws NullPointerException on a null socket, which the JSONException
           // handler does not catch.
           jsonSend.put("username", Prefs.getString("username"))
                .put("password", Prefs.getString("password"))
                .put("socketId", mSocket!!.id())
           val licenseKey = FlyUtils.keyText(
               Prefs.getString("licenseKey"),
               3
           )
           val encryptText =
               FlyUtils.encryptAPIString(jsonSend.toString(), licenseKey)
           val jsonSendParams = JSONObject()
           jsonSendParams.put("id", encryptText)
                .put("public_key", token)
           // The ack callback only logs the server reply, and "Emit Success" is logged without
           // waiting for it.
           mSocket.emit("qrlogin", jsonSendParams.toString(),
               Ack { os -> Log.d("IOSOCKET", Arrays.toString(os)) }
           )
           LogMessage.e(
               TAG,
               "Emit Success"
           )
         } catch (e: JSONException) {
            // On a JSON error nothing is emitted and the caller is not told.
            LogMessage.e(TAG, e)
         }
    }

}
