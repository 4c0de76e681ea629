/*
 * Reads the cookie config and account identity from the PreferencesImpl store, which
 * MainAuthPreferencesImpl also uses. The config is saved as a raw string and parsed by Gson only
 * when read, so malformed JSON shows up in getCookieConfig, not in setCookieConfig. COOKIE_CONFIG
 * is the only one of these keys written here.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import my.beeline.hub.data.models.cookie.CookieConfigResponse
import my.beeline.hub.data.models.cookie.RemoteCookiesConfig
import my.beeline.hub.data.models.cookie.mapToCookieConfig

private const val ID_TOKEN = "ID_TOKEN"
private const val COOKIE_CONFIG = "COOKIE_CONFIG"
private const val AUTH_TOKEN = "AUTH_TOKEN"
private const val PHONE_NUMBER = "PHONE_NUMBER"
private const val SUB_ACCOUNT = "SUB_ACCOUNT"

internal class CookiePreferencesImpl(
    context: Context,
    private val gson: Gson
) : CookiePreferences {

    private val sp: SharedPreferences = context.getSharedPreferences("PreferencesImpl", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sp.edit()

    /**
     * A missing key yields a default RemoteCookiesConfig(); otherwise the JSON becomes a
     * CookieConfigResponse, which mapToCookieConfig converts.
     */
    override fun getCookieConfig(): RemoteCookiesConfig = sp.getString(COOKIE_CONFIG, null)?.let { cookieJsonString ->
        gson.fromJson<CookieConfigResponse>(cookieJsonString, CookieConfigResponse::class.java)!!.mapToCookieConfig()
    } ?: RemoteCookiesConfig()

    override fun setCookieConfig(config: String) {
        editor.putString(COOKIE_CONFIG, config).apply()
    }

    override val phoneNumber: String
        get() = sp.getString(PHONE_NUMBER, "")!!

    /**
     * Falls back to the stored phone number, so with no SUB_ACCOUNT saved this equals phoneNumber,
     * or an empty string if neither is set.
     */
    override val subAccount: String
        get() = sp.getString(SUB_ACCOUNT, phoneNumber)!!

    override val authToken: String
        get() = sp.getString(AUTH_TOKEN, "")!!

    override val idToken: String
        get() = sp.getString(ID_TOKEN, "")!!
}
