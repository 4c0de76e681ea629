/*
 * Persists the app's session, account and cached screen data in one private SharedPreferences
 * file, with Gson turning model objects into JSON strings and back. Login runs through auth, which
 * calls logout to wipe the previous session's keys and then refreshAuth to store the new tokens
 * and login time. Many getters are derived from other stored keys rather than read directly:
 * isAuth, viewType, isSubAccount and isNeedRefreshDashboard all depend on the stored subAccount,
 * phoneNumber or dashboard. Writing the dashboard or the super-power info also clears the refresh
 * flag, so the next refresh is decided by the dashboard's age.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import app.phone.PaymentFormatter
import com.google.gson.Gson
import java.util.UUID
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.auth.RouterConfigInfo
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.velviVia.transport.RemoteConfigRegion
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.VelveRia
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.force_update.CheckUpdateResponse
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.data.models.region.Regions
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import tariff.AccessType

class PreferencesImpl(context: Context, val gson: Gson) : Preferences {
    companion object {
        private const val APP_ID = "APP_ID"
        private const val PIN = "PIN"
        private const val CHECKED_VERSION_NAME = "CHECKED_VERSION_NAME"
        private const val FORCE_UPDATE_MODEL = "FORCE_UPDATE_MODEL"
        private const val SETTINGS_NOTIFICATION_CLIENT = "SETTINGS_NOTIFICATION_CLIENT"
        private const val APP_LANGUAGE = "APP_LANGUAGE"
        private const val USER_TYPE = "USER_TYPE"
        private const val MOBILE_B2C = "MOBILE_B2C"
        private const val MOBILE_B2B = "MOBILE_B2B"
        private const val FIXED_INTERNET = "FIXED"
        private const val AGNOSTIC = "AGNOSTIC"
        private const val FULL_AGNOSTIC = "FULL_AGNOSTIC"
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val ID_TOKEN = "ID_TOKEN"
        private const val REFRESH_TOKEN = "REFRESH_TOKEN"
        private const val FCM_TOKEN = "FCM_TOKEN"
        private const val LOGGED_IN_TIME_INMILLIS = "LOGGED_IN_TIME_INMILLIS"
        private const val DORTEDOR_TOKEN = "DORTEDOR_TOKEN"
        private const val DORTEDOR_SELECTED_REGION = "DORTEDOR_SELECTED_REGION"
        private const val IS_REGION_TALDYQORGAN = "IS_REGION_TALDYQORGAN"
        private const val TRANSPORT_SELECTED_REGION = "TRANSPORT_SELECTED_REGION"
        private const val TRANSPORT_REGIONS = "transport_regions_android"
        private const val DATA_TRANSFER_BONUS_SHOWN = "DATA_TRANSFER_BONUS_SHOWN"
        private const val FINGERPRINT = "FINGERPRINT"
        private const val SUB_ACCOUNT = "SUB_ACCOUNT"
        private const val VELVERIA = "VELVERIA"
        private const val PRICEPLAN_CATALOG = "PRICEPLAN_CATALOG"
        private const val DASHBOARD = "DASHBOARD_V2"
        private const val FMC_STATUS = "FMC_STATUS"
        private const val SETTINGS = "SETTINGS"
        private const val PHONE_NUMBER = "PHONE_NUMBER"
        private const val FIO = "FIO"
        private const val TUTORIAL_ON_BOARDING = "TUTORIAL_ON_BOARDING"
        private const val VISIBLE_PUBLIC_OFFER = "VISIBLE_PUBLIC_OFFER"
        private const val ACCESSTOKEN_EXPIRES_IN = "ACCESSTOKEN_EXPIRES_IN"
        private const val SP_STORIES_VISIBILITY = "SP_STORIES_VISIBILITY"
        private const val MOBILE_ID = "MOBILE_ID"
        private const val ROUTER_CONFIGURATION_TASK_ID = "ROUTER_CONFIGURATION_TASK_ID"
        private const val ROUTER_CONFIGURATION_STATUS = "ROUTER_CONFIGURATION_STATUS"
        private const val IS_NEED_ASK_TRANSPORT_REGION = "IS_NEED_ASK_TRANSPORT_REGION"
        private const val IS_NEED_REFRESH_DASHBOARD = "IS_NEED_REFRESH_DASHBOARD"
        private const val SIMPLY_AGREEMENT = "SIMPLY_AGREEMENT"
        private const val GAME_ATTEMPTS = "GAME_ATTEMPTS"
        private const val GAME_ON_BOARDING = "GAME_ON_BOARDING"
        private const val IIN_KEY = "IIN_KEY"
        private const val LOCAL_REGION = "LOCAL_REGION"
        private const val SUPER_POWER_INFO = "SUPER_POWER_INFO"
        private const val MRZ_DOC_NUMBER_KEY = "MRZ_DOC_NUMBER_KEY"
        private const val USE_BASIC_TOKEN = "USE_BASIC_TOKEN"
    }

    /**
     * Every key below lives in this single file, so a key name written by one member is read back
     * by another through the same sp instance.
     */
    private var sp = context.getSharedPreferences("PreferencesImpl", Context.MODE_PRIVATE)
    /**
     * One editor is shared by every setter, and each put is followed at once by apply or commit.
     * apply writes to disk in the background but is visible to reads straight away, while commit
     * writes synchronously before returning.
     */
    private var editor: SharedPreferences.Editor = sp.edit()

    /**
     * Holds the app id in memory after the first read or generation, so appId reaches the
     * preferences or UUID at most once per instance.
     */
    private var cachedAppId: String? = null

    /**
     * Drops every WebView cookie, then flushes so the removal is also written to the cookie store
     * on disk and not only in memory.
     */
    private fun clearWebCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    /**
     * Makes a random UUID, saves it under APP_ID and caches it, so later reads through
     * getSavedAppId return this same value.
     */
    private fun getGeneratedAppId(): String {
        cachedAppId = UUID.randomUUID().toString()
        editor.putString(APP_ID, cachedAppId).apply()
        return cachedAppId!!
    }

    private fun getSavedAppId(): String? {
        cachedAppId = sp.getString(APP_ID, null)
        return cachedAppId
    }

    override fun appNotificationEnabled(): Boolean {
        return sp.getBoolean(SETTINGS_NOTIFICATION_CLIENT, false)
    }

    /**
     * Starts a fresh login. logout has to run first because it blanks subAccount, phoneNumber and
     * the tokens; subAccount is set after it so the new value is not wiped. refreshAuth then
     * stores phoneNumber = account, so right after auth subAccount equals phoneNumber and
     * isSubAccount is false.
     */
    override fun auth(
        account: String,
        accessToken: String,
        refreshToken: String,
        expiresIn: Long,
        idToken: String,
    ) {
        // если в приложении был залогинен до этого пользватель то убираем все данные от его входа
        logout()
        subAccount = account
        refreshAuth(account, accessToken, refreshToken, expiresIn, idToken)
    }

    override fun checkPin(value: String): Boolean {
        return value == pin
    }

    override fun checkedVersionName(): String {
        return sp.getString(CHECKED_VERSION_NAME, "")!!
    }

    /**
     * The setter's parameter is a duration in seconds, stored exactly as given; an unset value
     * reads as 0, and logout resets it to 0.
     */
    override var accessTokenLifetime: Long
        get() {
            return sp.getLong(ACCESSTOKEN_EXPIRES_IN, 0)
        }
        set(seconds) {
            editor.putLong(ACCESSTOKEN_EXPIRES_IN, seconds).apply()
        }

    /**
     * Resolves in order: the memory cache, then the stored APP_ID, then a newly generated UUID
     * that is saved. Because logout never touches APP_ID, the id survives logouts.
     */
    override val appId: String
        get() {
            if (cachedAppId == null) cachedAppId = getSavedAppId() ?: getGeneratedAppId()
            return cachedAppId!!
        }

    /**
     * Reads fall back to "ru" when nothing is stored. The setter uses commit, so the language is
     * on disk before the call returns.
     */
    override var appLanguage: String
        get() {
            return sp.getString(APP_LANGUAGE, "ru")!!
        }
        set(value) {
            editor.putString(APP_LANGUAGE, value).commit()
        }

    /**
     * Unlike appLanguage there is no "ru" default here, so callers can tell an explicit choice
     * from an unset one by getting null.
     */
    override val appLanguageFromPrefs: String?
        get() {
            return sp.getString(APP_LANGUAGE, null)
        }

    override var authToken: String
        get() {
            return sp.getString(AUTH_TOKEN, "")!!
        }
        set(value) {
            editor.putString(AUTH_TOKEN, value).apply()
        }

    /**
     * Gson returns null when fromJson is given a null string. Setting null stores the JSON text
     * "null", and reading that back also gives null, so both an unset key and a cleared region
     * read as null.
     */
    override var dorteDorRegion: SelectorModel?
        get() {
            val json = sp.getString(DORTEDOR_SELECTED_REGION, null)
            return gson.fromJson(json, SelectorModel::class.java)
        }
        set(value) {
            editor.putString(DORTEDOR_SELECTED_REGION, gson.toJson(value)).apply()
        }

    override var dorteDorToken: String
        get() {
            return sp.getString(DORTEDOR_TOKEN, "")!!
        }
        set(value) {
            editor.putString(DORTEDOR_TOKEN, value).apply()
        }

    override var dorteDorTransportIsTaldyqorgan: Boolean
        get() {
            return sp.getBoolean(IS_REGION_TALDYQORGAN, false)
        }
        set(value) {
            editor.putBoolean(IS_REGION_TALDYQORGAN, value).apply()
        }

    /**
     * The setter commits the JSON synchronously and then clears the refresh flag, so
     * isNeedRefreshDashboard turns into an age check against this dashboard's
     * localUpdatedTimestamp.
     */
    override var dashboard: DashboardResponse?
        get() {
            return gson.fromJson(sp.getString(DASHBOARD, null), DashboardResponse::class.java)
        }
        set(value) {
            editor.putString(DASHBOARD, gson.toJson(value)).commit()
            isNeedRefreshDashboard = false
        }

    override val fcmToken: String
        get() {
            return sp.getString(FCM_TOKEN, "")!!
        }

    override var fio: String
        get() {
            return this.sp.getString(FIO, "")!!
        }
        set(value) {
            editor.putString(FIO, value).apply()
        }

    /**
     * The fallback to WeldeTecStatus.Unknown is applied twice: once as the SharedPreferences
     * default when the key is absent, and again through the elvis in case the lookup yields null.
     * Storing null removes the key, so it reads back as Unknown.
     */
    override var weldeTecSessionStatus: String?
        get() {
            return sp.getString(FMC_STATUS, WeldeTecStatus.Unknown.value)
                ?: WeldeTecStatus.Unknown.value
        }
        set(status) {
            editor.putString(FMC_STATUS, status).apply()
        }

    override var gameAttempts: Int
        get() = sp.getInt(GAME_ATTEMPTS, 0)
        set(attempts) {
            editor.putInt(GAME_ATTEMPTS, attempts).apply()
        }

    override var gameOnBoarding: Boolean
        get() = sp.getBoolean(GAME_ON_BOARDING, true)
        set(isShow) {
            editor.putBoolean(GAME_ON_BOARDING, isShow).apply()
        }

    override var iIN: String
        get() = sp.getString(IIN_KEY, "") ?: ""
        set(iin) {
            editor.putString(IIN_KEY, iin).apply()
        }

    override var idToken: String
        get() {
            return sp.getString(ID_TOKEN, "")!!
        }
        set(value) {
            editor.putString(ID_TOKEN, value).apply()
        }

    override var loggedInTimeInMillis: Long
        get() {
            return sp.getLong(LOGGED_IN_TIME_INMILLIS, 0)
        }
        set(millis) {
            editor.putLong(LOGGED_IN_TIME_INMILLIS, millis).apply()
        }

    override var mRZDocNumber: String
        get() = sp.getString(MRZ_DOC_NUMBER_KEY, "") ?: ""
        set(number) {
            editor.putString(MRZ_DOC_NUMBER_KEY, number).apply()
        }

    /**
     * A subAccount starting with '0' counts as fixed-line (isFttb) and is returned unchanged; any
     * other value goes through PaymentFormatter.formatRussianPhone.
     */
    override val maskedSubAccount: String
        get() {
            return if (isFttb) subAccount else PaymentFormatter.formatRussianPhone(subAccount)
        }

    override var phoneNumber: String
        get() {
            return sp.getString(PHONE_NUMBER, "")!!
        }
        set(value) {
            editor.putString(PHONE_NUMBER, value).apply()
        }

    override var pin: String
        get() {
            return sp.getString(PIN, "")!!
        }
        set(value) {
            editor.putString(PIN, value).apply()
        }

    override var pricePlanCatalog: PricePlanCatalog?
        get() {
            return gson.fromJson(sp.getString(PRICEPLAN_CATALOG, null), PricePlanCatalog::class.java)
        }
        set(pricePlanCatalog) {
            editor.putString(PRICEPLAN_CATALOG, gson.toJson(pricePlanCatalog)).commit()
        }

    override var velveria: VelveRia?
        get() {
            return gson.fromJson(sp.getString(VELVERIA, null), VelveRia::class.java)
        }
        set(value) {
            editor.putString(VELVERIA, gson.toJson(value)).commit()
        }

    override var refreshToken: String
        get() {
            return sp.getString(REFRESH_TOKEN, "")!!
        }
        set(value) {
            editor.putString(REFRESH_TOKEN, value).apply()
        }

    /**
     * A task id of -1 or below, or a missing status, gives null. saveRouterInfo(null) writes -1
     * and removes the status, so that is how the stored router info gets cleared.
     */
    override val routerInfo: RouterConfigInfo?
        get() {
            val taskId = sp.getLong(ROUTER_CONFIGURATION_TASK_ID, -1)
            val status = sp.getString(ROUTER_CONFIGURATION_STATUS, null)
            return if (taskId >= 0 && status != null) RouterConfigInfo(taskId, status) else null
        }

    override var settings: SettingsResponse?
        get() {
            return gson.fromJson(sp.getString(SETTINGS, null), SettingsResponse::class.java)
        }
        set(value) {
            editor.putString(SETTINGS, gson.toJson(value)).commit()
        }

    /**
     * With no SUB_ACCOUNT key the getter falls back to phoneNumber. Once logout has written "" the
     * key exists, so the fallback no longer applies and "" is returned.
     */
    override var subAccount: String
        get() {
            return sp.getString(SUB_ACCOUNT, phoneNumber)!!
        }
        set(value) {
            editor.putString(SUB_ACCOUNT, value).apply()
        }

    /**
     * saveSuperPowerInfo(null) stores the text "null", which is not empty, so it reaches Gson and
     * parses to null. The isNullOrEmpty check covers a missing key or an empty string.
     */
    override val superPowerInfo: SuperPowerStatus?
        get() {
            val superPower = sp.getString(SUPER_POWER_INFO, null)
            return if (superPower.isNullOrEmpty()) null else gson.fromJson(
                superPower,
                SuperPowerStatus::class.java
            )
        }

    override val transportRegions: RemoteConfigRegion?
        get() {
            // When setTransportRegions has never stored a value, or has stored null (which removes
            // the key), this built-in JSON list is parsed instead.
            val json =
                sp.getString(TRANSPORT_REGIONS, "{\"regions\":[{\"name\":{\"ru\":\"Нур-Султан\",\"kk\":\"Нұр-Сұлтан\"},\"code\":\"nursultan\",\"geoTag\":\"01\",\"visible\":true},{\"name\":{\"ru\":\"Алматы\",\"kk\":\"Алматы\"},\"code\":\"almaty\",\"geoTag\":\"02\",\"visible\":true},{\"name\":{\"ru\":\"Актобе\",\"kk\":\"Ақтөбе\"},\"code\":\"aktobe\",\"geoTag\":\"04\",\"visible\":true},{\"name\":{\"ru\":\"Талдыкорган\",\"kk\":\"Талдықорған\"},\"code\":\"taldykorgan\",\"geoTag\":\"05\",\"visible\":true},{\"name\":{\"ru\":\"Костанай\",\"kk\":\"Қостанай\"},\"code\":\"kostanay\",\"geoTag\":\"10\",\"visible\":true},{\"name\":{\"ru\":\"Кызылорда\",\"kk\":\"Қызылорда\"},\"code\":\"kyzylorda\",\"geoTag\":\"11\",\"visible\":true},{\"name\":{\"ru\":\"Петропавловск\",\"kk\":\"Петропавловск\"},\"code\":\"petropavlovsk\",\"geoTag\":\"15\",\"visible\":true},{\"name\":{\"ru\":\"Шымкент\",\"kk\":\"Шымкент\"},\"code\":\"shymkent\",\"geoTag\":\"17\",\"visible\":true}]}")!!
            val regionsResponse =
                gson.fromJson(json, RemoteConfigRegion::class.java)
            // paymentTypes is overwritten after every parse, whatever the JSON contained. For
            // example, a region with geoTag "01" gets ["QR"], and one with "02" gets ["QR",
            // "code"].
            regionsResponse.regions.forEach { region ->
                if (region.geoTag == "01") {
                    region.paymentTypes = listOf("QR")
                } else {
                    region.paymentTypes = listOf("QR", "code")
                }

            }
            return regionsResponse
        }

    override var transportSelectedRegions: String?
        get() {
            return sp.getString(TRANSPORT_SELECTED_REGION, null)
        }
        set(value) {
            editor.putString(TRANSPORT_SELECTED_REGION, value).apply()
        }

    /**
     * A region saved through setLocalRegion takes precedence. Only when none is stored does it
     * fall back to the region inside the cached dashboard's userInfo, which is null if no
     * dashboard is cached.
     */
    override fun getUserRegion(): Regions? {
        val regionJson = sp.getString(LOCAL_REGION, null)

        return if (regionJson != null) {
            gson.fromJson(regionJson, Regions::class.java)
        } else {
            dashboard?.userInfo?.region
        }
    }

    /**
     * The user type is stored per account by appending the account to the key. For example,
     * subAccount "0123" reads "USER_TYPE0123", which saveUserType("0123", ...) wrote.
     */
    override val viewType: AccessType?
        get() {
            val userType = sp.getString(USER_TYPE + subAccount, "")
            val isFttb = subAccount.firstOrNull() == '0'

            return when (userType) {
                MOBILE_B2C -> AccessType.MOBILE
                MOBILE_B2B -> AccessType.B2B
                FIXED_INTERNET -> AccessType.FTTB
                FULL_AGNOSTIC -> AccessType.FULL_AGNOSTIC
                AGNOSTIC -> AccessType.AGNOSTIC
                else -> when (isFttb) {
                    true -> AccessType.FTTB
                    false -> AccessType.MOBILE
                }
            }
        }

    /**
     * True in two cases: a full session, where the auth token, phone number and PIN are all
     * non-empty, or basic-token mode with a phone number. logout blanks phoneNumber, which makes
     * both cases false.
     */
    override val isAuth: Boolean
        get() {
            return ((authToken.isNotEmpty() && phoneNumber.isNotEmpty() && pin.isNotEmpty()) || (isUsedBasicToken && phoneNumber.isNotEmpty()))
        }

    override var isDataTransferBonusShown: Boolean
        get() {
            return sp.getBoolean(DATA_TRANSFER_BONUS_SHOWN, false)
        }
        set(value) {
            editor.putBoolean(DATA_TRANSFER_BONUS_SHOWN, value).apply()
        }

    override var isFingerprint: Boolean
        get() {
            return sp.getBoolean(FINGERPRINT, false)
        }
        set(value) {
            editor.putBoolean(FINGERPRINT, value).apply()
        }

    /**
     * Reads the flag from the cached dashboard's price plan; no dashboard, no price plan or a null
     * flag all give false.
     */
    override val isFmc: Boolean
        get() {
            val compatcity = dashboard?.pricePlan?.isFmc
            return compatcity == true
        }

    override val isFttb: Boolean
        get() {
            return subAccount.firstOrNull() == '0'
        }

    override var isMobileId: Boolean
        get() {
            return sp.getBoolean(MOBILE_ID, false)
        }
        set(value) {
            editor.putBoolean(MOBILE_ID, value).apply()
        }

    override var isNeedAskTransportRegion: Boolean
        get() {
            return sp.getBoolean(IS_NEED_ASK_TRANSPORT_REGION, true)
        }
        set(value) {
            editor.putBoolean(IS_NEED_ASK_TRANSPORT_REGION, value).apply()
        }

    /**
     * A stored true means refresh. A stored false only suppresses the refresh while the cached
     * dashboard is at most 30 minutes old; with no dashboard the getter returns true.
     */
    override var isNeedRefreshDashboard: Boolean
        get() {
            val isNeedRefresh = sp.getBoolean(IS_NEED_REFRESH_DASHBOARD, true)
            if (isNeedRefresh.not() && dashboard != null) {
                // 30 * 60 * 1000 is 1,800,000 ms. A dashboard updated 40 minutes ago is 2,400,000
                // ms old, which is greater, so the getter returns true; one updated 10 minutes ago
                // (600,000 ms) gives false.
                return System.currentTimeMillis() - dashboard!!.localUpdatedTimestamp > 30 * 60 * 1000
            }
            return true
        }
        set(value) {
            editor.putBoolean(IS_NEED_REFRESH_DASHBOARD, value).apply()
        }

    override fun isPin(): Boolean {
        return pin.isNotEmpty()
    }

    override val isSimplyAgreementChecked: Boolean
        get() {
            return sp.getBoolean(SIMPLY_AGREEMENT, true)
        }

    override val isStoriesVisible: Boolean
        get() {
            return sp.getBoolean(SP_STORIES_VISIBILITY, true)
        }

    /**
     * With no SUB_ACCOUNT key, subAccount falls back to phoneNumber, so this is false until a
     * different account is stored as subAccount.
     */
    override val isSubAccount: Boolean
        get() {
            return subAccount != phoneNumber
        }

    override val isTutorialShown: Boolean
        get() {
            return sp.getBoolean(TUTORIAL_ON_BOARDING, false)
        }

    override val isUsedBasicToken: Boolean
        get() = sp.getBoolean(USE_BASIC_TOKEN, false)

    override val isVisblePublicOffer: Boolean
        get() {
            return sp.getBoolean(VISIBLE_PUBLIC_OFFER, true)
        }

    /**
     * Resets the session keys through their setters, so each write also applies that setter's side
     * effects; for example, dashboard = null clears the refresh flag. APP_ID, APP_LANGUAGE,
     * FCM_TOKEN, the per-account USER_TYPE keys, LOCAL_REGION and the tutorial and offer flags are
     * left untouched.
     */
    override fun logout() {
        clearWebCookies()

        saveSuperPowerInfo(null)
        authToken = ""
        refreshToken = ""
        idToken = ""
        phoneNumber = ""
        // Writes "" rather than removing the key, so subAccount no longer falls back to
        // phoneNumber until auth stores a new one.
        subAccount = ""
        pin = ""
        isFingerprint = false
        dashboard = null
        settings = null
        fio = ""
        dorteDorToken = ""
        dorteDorRegion = null
        loggedInTimeInMillis = 0
        accessTokenLifetime = 0
        isNeedAskTransportRegion = true
        weldeTecSessionStatus = WeldeTecStatus.Unknown.value
        iIN = ""
    }

    /**
     * Replaces the tokens and phoneNumber without the logout wipe and stamps the login time as the
     * current millis. Together with accessTokenLifetime, callers have both the moment of issue and
     * the lifetime.
     */
    override fun refreshAuth(
        account: String,
        accessToken: String,
        refreshToken: String,
        expiresIn: Long,
        idToken: String,
    ) {
        authToken = accessToken
        this.refreshToken = refreshToken
        this.idToken = idToken
        phoneNumber = account
        accessTokenLifetime = expiresIn
        loggedInTimeInMillis = System.currentTimeMillis()
    }

    override fun saveFcmToken(token: String) {
        editor.putString(FCM_TOKEN, token).apply()
    }

    /**
     * A null response writes -1 as the task id and removes the status, which routerInfo then reads
     * as null.
     */
    override fun saveRouterInfo(routerChangePasswordResponse: RouterConfigInfo?) {
        editor.putLong(ROUTER_CONFIGURATION_TASK_ID, routerChangePasswordResponse?.taskId ?: -1L)
            .putString(ROUTER_CONFIGURATION_STATUS, routerChangePasswordResponse?.status).apply()
    }

    /**
     * Also clears the refresh flag, the same way the dashboard setter does, so after this call a
     * refresh depends only on the cached dashboard's age.
     */
    override fun saveSuperPowerInfo(value: SuperPowerStatus?) {
        editor.putString(SUPER_POWER_INFO, gson.toJson(value)).apply()
        isNeedRefreshDashboard = false
    }

    /**
     * Committed synchronously under USER_TYPE plus the account, so viewType can read it
     * immediately for whichever subAccount is current.
     */
    override fun saveUserType(account: String, value: String) {
        editor.putString(USER_TYPE + account, value).commit()
    }

    override fun setAppNotificationEnabled(enabled: Boolean) {
        editor.putBoolean(SETTINGS_NOTIFICATION_CLIENT, enabled).apply()
    }

    override fun setCheckedVersionName(versionName: String) {
        editor.putString(CHECKED_VERSION_NAME, versionName).apply()
    }

    override fun setForeUpdateModel(model: CheckUpdateResponse) {
        editor.putString(FORCE_UPDATE_MODEL, gson.toJson(model)).apply()
    }

    override fun setLocalRegion(regions: Regions) {
        editor.putString(LOCAL_REGION, gson.toJson(regions)).apply()
    }

    override fun setSimplyAgreement(isChecked: Boolean) {
        editor.putBoolean(SIMPLY_AGREEMENT, isChecked).apply()
    }

    override fun setStoriesVisibility(isStoriesVisible: Boolean) {
        editor.putBoolean(SP_STORIES_VISIBILITY, isStoriesVisible).apply()
    }

    /**
     * Passing null removes the key, and transportRegions then falls back to its built-in region
     * list.
     */
    override fun setTransportRegions(value: String?) {
        editor.putString(TRANSPORT_REGIONS, value).apply()
    }

    override fun setTutorialShown() {
        editor.putBoolean(TUTORIAL_ON_BOARDING, true).apply()
    }

    override fun setVisiblePublicOffer(value: Boolean) {
        editor.putBoolean(VISIBLE_PUBLIC_OFFER, value).apply()
    }

    /**
     * Turns on the second login case in isAuth, where a phone number alone is enough without a
     * token or PIN.
     */
    override fun useBasicToken(value: Boolean) = editor.putBoolean(USE_BASIC_TOKEN, value).apply()
}
