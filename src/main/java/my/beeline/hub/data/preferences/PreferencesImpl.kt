package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import app.phone.PaymentFormatter
import com.google.gson.Gson
import java.util.UUID
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.auth.RouterConfigInfo
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.transport.RemoteConfigRegion
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.VelveRia
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.fmc.WeldeTecStatus
import my.beeline.hub.data.models.region.Regions
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import tariff.AccessType

class PreferencesImpl(context: Context, val gson: Gson) : Preferences {
    companion object {
        private const val APP_ID = "APP_ID"
        private const val PIN = "PIN"
        private const val CHECKED_VERSION_NAME = "CHECKED_VERSION_NAME"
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
        private const val PRICEPLAN_CATALOG = "VELVERIA"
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

    private var sp = context.getSharedPreferences("PreferencesImpl", Context.MODE_PRIVATE)
    /**
     * One editor is shared by every setter. Each put is followed at once by apply() or commit(),
     * so no edits are left pending between calls.
     */
    private var editor: SharedPreferences.Editor = sp.edit()

    private var appId: String? = null

    private fun clearWebCookies() {
        // A null callback means the result of the removal is not observed. flush() then persists
        // the cleared state to storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    private fun getGeneratedAppId(): String {
        appId = UUID.randomUUID().toString()
        editor.putString(APP_ID, appId).apply()
        return appId!!
    }

    private fun getSavedAppId(): String? {
        appId = sp.getString(APP_ID, null)
        return appId
    }

    override fun appNotificationEnabled(): Boolean {
        return sp.getBoolean(SETTINGS_NOTIFICATION_CLIENT, false)
    }

    override fun auth(
        account: String,
        accessToken: String,
        refreshToken: String,
        expiresIn: Long,
        idToken: String,
    ) {
        // если в приложении был залогинен до этого пользватель то убираем все данные от его входа
        logout()
        setSubAccount(account)
        // This stores the tokens, phone number, lifetime and login time without clearing anything,
        // so the sub-account written above is kept.
        refreshAuth(account, accessToken, refreshToken, expiresIn, idToken)
    }

    override fun checkPin(value: String): Boolean {
        // An empty value matches when no PIN is stored, so callers check isPin() first.
        return value == getPin()
    }

    override fun checkedVersionName(): String {
        return sp.getString(CHECKED_VERSION_NAME, "")!!
    }

    override fun getAccessTokenLifetime(): Long {
        return sp.getLong(ACCESSTOKEN_EXPIRES_IN, 0)
    }

    override fun getAppId(): String {
        // The id is read once, then kept in memory. If none is stored, a random UUID is generated
        // and persisted, so the same id survives restarts. logout() never touches APP_ID.
        if (appId == null) appId = getSavedAppId() ?: getGeneratedAppId()
        return appId!!
    }

    override fun getAppLanguage(): String {
        // Falls back to "ru" when no language was chosen. getAppLanguageFromPrefs() returns null
        // instead, so "never set" can be told apart.
        return sp.getString(APP_LANGUAGE, "ru")!!
    }

    override fun getAppLanguageFromPrefs(): String? {
        return sp.getString(APP_LANGUAGE, null)
    }

    override fun getAuthToken(): String {
        return sp.getString(AUTH_TOKEN, "")!!
    }

    override fun getDorteDorRegion(): SelectorModel? {
        val json = sp.getString(DORTEDOR_SELECTED_REGION, null)
        return gson.b(SelectorModel::class.java, json)
    }

    override fun getDorteDorToken(): String {
        return sp.getString(DORTEDOR_TOKEN, "")!!
    }

    override fun getDorteDorTransportIsTaldyqorgan(): Boolean {
        return sp.getBoolean(IS_REGION_TALDYQORGAN, false)
    }

    override fun getDashboard(): DashboardResponse? {
        return gson.b(DashboardResponse::class.java, sp.getString(DASHBOARD, null))
    }

    override fun getFcmToken(): String {
        return sp.getString(FCM_TOKEN, "")!!
    }

    override fun getFio(): String {
        return this.sp.getString(FIO, "")!!
    }

    override fun getWeldeTecSessionStatus(): String {
        // A missing key gives Unknown, and the elvis keeps the return type non-null.
        return sp.getString(FMC_STATUS, WeldeTecStatus.Unknown.value)
            ?: WeldeTecStatus.Unknown.value
    }

    override fun getGameAttempts() = sp.getInt(GAME_ATTEMPTS, 0)

    /**
     * Defaults to true, so onboarding shows until it is set to false.
     */
    override fun getGameOnBoarding() = sp.getBoolean(GAME_ON_BOARDING, true)

    override fun getIIN() = sp.getString(IIN_KEY, "") ?: ""

    override fun getIdToken(): String {
        return sp.getString(ID_TOKEN, "")!!
    }

    override fun getLoggedInTimeInMillis(): Long {
        return sp.getLong(LOGGED_IN_TIME_INMILLIS, 0)
    }

    override fun getMRZDocNumber() = sp.getString(MRZ_DOC_NUMBER_KEY, "") ?: ""

    override fun getMaskedSubAccount(): String {
        // FTTB accounts (leading '0') are shown raw. Any other account is formatted as a phone
        // number.
        return if (isFttb()) subAccount else PaymentFormatter.formatRussianPhone(subAccount)
    }

    override fun getPhoneNumber(): String {
        return sp.getString(PHONE_NUMBER, "")!!
    }

    override fun getPin(): String {
        return sp.getString(PIN, "")!!
    }

    override fun getPricePlanCatalog(): PricePlanCatalog? {
        return gson.b(PricePlanCatalog::class.java, sp.getString(VELVERIA, null))
    }

    override fun getVelveria(): VelveRia? {
        return gson.b(VelveRia::class.java, sp.getString(VELVERIA, null))
    }

    override fun getRefreshToken(): String {
        return sp.getString(REFRESH_TOKEN, "")!!
    }

    override fun getRouterInfo(): RouterConfigInfo? {
        val taskId = sp.getLong(ROUTER_CONFIGURATION_TASK_ID, -1)
        val status = sp.getString(ROUTER_CONFIGURATION_STATUS, null)
        // A task id of -1 is the "none" marker. saveRouterInfo(null) writes -1 and a null status,
        // so this returns null afterwards.
        return if (taskId >= 0 && status != null) RouterConfigInfo(taskId, status) else null
    }

    override fun getSettings(): SettingsResponse? {
        return gson.b(SettingsResponse::class.java, sp.getString(SETTINGS, null))
    }

    override fun getSubAccount(): String {
        // With no stored sub-account this falls back to the phone number. isSubAccount() is then
        // false, because it compares the two values.
        return sp.getString(SUB_ACCOUNT, phoneNumber)!!
    }

    override fun getSuperPowerInfo(): SuperPowerStatus? {
        val superPower = sp.getString(SUPER_POWER_INFO, null)
        // Both a missing and an empty stored value give null without parsing.
        return if (superPower.isNullOrEmpty()) null else gson.b(
            SuperPowerStatus::class.java,
            superPower
        )
    }

    override fun getTransportRegions(): RemoteConfigRegion? {
        val json =
            sp.getString(TRANSPORT_REGIONS, "{\"regions\":[{\"name\":{\"ru\":\"Нур-Султан\",\"kk\":\"Нұр-Сұлтан\"},\"code\":\"nursultan\",\"geoTag\":\"01\",\"visible\":true},{\"name\":{\"ru\":\"Алматы\",\"kk\":\"Алматы\"},\"code\":\"almaty\",\"geoTag\":\"02\",\"visible\":true},{\"name\":{\"ru\":\"Актобе\",\"kk\":\"Ақтөбе\"},\"code\":\"aktobe\",\"geoTag\":\"04\",\"visible\":true},{\"name\":{\"ru\":\"Талдыкорган\",\"kk\":\"Талдықорған\"},\"code\":\"taldykorgan\",\"geoTag\":\"05\",\"visible\":true},{\"name\":{\"ru\":\"Костанай\",\"kk\":\"Қостанай\"},\"code\":\"kostanay\",\"geoTag\":\"10\",\"visible\":true},{\"name\":{\"ru\":\"Кызылорда\",\"kk\":\"Қызылорда\"},\"code\":\"kyzylorda\",\"geoTag\":\"11\",\"visible\":true},{\"name\":{\"ru\":\"Петропавловск\",\"kk\":\"Петропавловск\"},\"code\":\"petropavlovsk\",\"geoTag\":\"15\",\"visible\":true},{\"name\":{\"ru\":\"Шымкент\",\"kk\":\"Шымкент\"},\"code\":\"shymkent\",\"geoTag\":\"17\",\"visible\":true}]}")!!
        val regionsResponse =
            gson.b(RemoteConfigRegion::class.java, json)
        // Payment types are not part of the stored JSON. They are assigned on every read: geoTag
        // "01" gets only "QR", and every other region gets "QR" and "code".
        regionsResponse.regions.forEach { region ->
            if (region.geoTag == "01") {
                region.paymentTypes = listOf("QR")
            } else {
                region.paymentTypes = listOf("QR", "code")
            }

        }
        return regionsResponse
    }

    override fun getTransportSelectedRegions(): String? {
        return sp.getString(TRANSPORT_SELECTED_REGION, null)
    }

    override fun getUserRegion(): Regions? {
        val regionJson = sp.getString(LOCAL_REGION, null)

        // A region chosen locally wins. Otherwise the region comes from the cached dashboard, and
        // it is null when neither exists.
        return if (regionJson != null) {
            gson.b(Regions::class.java, regionJson)
        } else {
            dashboard?.userInfo?.region
        }
    }

    override fun getViewType(): AccessType {
        // The user type is stored per account under USER_TYPE followed by the account, e.g.
        // account "0123" reads key "USER_TYPE0123". That way switching sub-accounts switches the
        // view type.
        val userType = sp.getString(USER_TYPE + subAccount, "")
        // This is the same leading-'0' rule as isFttb(). It applies only when no known user type
        // was saved for this account.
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

    override fun isAuth(): Boolean {
        // There are two ways to be signed in. One is a token, a phone number and a PIN. The other
        // is the basic-token mode, which needs only a phone number. logout() blanks the phone
        // number, so both paths end after it.
        return ((authToken.isNotEmpty() && phoneNumber.isNotEmpty() && pin.isNotEmpty()) || (isUsedBasicToken && phoneNumber.isNotEmpty()))
    }

    override fun isDataTransferBonusShown(): Boolean {
        return sp.getBoolean(DATA_TRANSFER_BONUS_SHOWN, false)
    }

    override fun isFingerprint(): Boolean {
        return sp.getBoolean(FINGERPRINT, false)
    }

    override fun isFmc(): Boolean {
        val compatcity = dashboard?.pricePlan?.isFmc
        return compatcity == true
    }

    override fun isFttb(): Boolean {
        return subAccount.firstOrNull() == '0'
    }

    override fun isMobileId(): Boolean {
        return sp.getBoolean(MOBILE_ID, false)
    }

    override fun isNeedAskTransportRegion(): Boolean {
        // Defaults to true, so the region is asked for until it is explicitly turned off.
        return sp.getBoolean(IS_NEED_ASK_TRANSPORT_REGION, true)
    }

    override fun isNeedRefreshDashboard(): Boolean {
        // The default is true, so a fresh install or a cleared key always asks for a refresh.
        val isNeedRefresh = sp.getBoolean(IS_NEED_REFRESH_DASHBOARD, true)
        if (isNeedRefresh.not() && dashboard != null) {
            // The cached dashboard counts as stale after 30 * 60 * 1000 = 1,800,000 ms (30
            // minutes) since its localUpdatedTimestamp. A refresh is always needed while the flag
            // is true or no dashboard is cached.
            return System.currentTimeMillis() - dashboard!!.localUpdatedTimestamp > 30 * 60 * 1000
        }
        return true
    }

    override fun isPin(): Boolean {
        return pin.isNotEmpty()
    }

    override fun isSimplyAgreementChecked(): Boolean {
        return sp.getBoolean(SIMPLY_AGREEMENT, true)
    }

    override fun isStoriesVisible(): Boolean {
        return sp.getBoolean(SP_STORIES_VISIBILITY, true)
    }

    override fun isSubAccount(): Boolean {
        return subAccount != phoneNumber
    }

    override fun isTutorialShown(): Boolean {
        return sp.getBoolean(TUTORIAL_ON_BOARDING, false)
    }

    override fun isUsedBasicToken() = sp.getBoolean(USE_BASIC_TOKEN, false)

    override fun isVisblePublicOffer(): Boolean {
        return sp.getBoolean(VISIBLE_PUBLIC_OFFER, true)
    }

    /**
     * This clears web cookies too, so web views do not keep the old session. APP_ID, language, FCM
     * token, tutorial and game flags are kept across users.
     */
    override fun logout() {
        clearWebCookies()

        saveSuperPowerInfo(null)
        authToken = ""
        refreshToken = ""
        idToken = ""
        phoneNumber = ""
        subAccount = ""
        pin = ""
        isFingerprint = false
        dashboard = null
        settings = null
        fio = ""
        dorteDorToken = ""
        dorteDorRegion = null
        // Zero for the login time and the token lifetime means "no session" to readers of these
        // values.
        setLoggedInTimeInMillis(0)
        setAccessTokenLifetime(0)
        // After logout the transport region question is asked again.
        setNeedAskTransportRegion(true)
        setWeldeTecSessionStatus(WeldeTecStatus.Unknown.value)
        setIIN("")
    }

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
        setAccessTokenLifetime(expiresIn)
        // The login time is stamped now, on every refresh. Together with the lifetime in seconds,
        // this lets callers work out expiry.
        setLoggedInTimeInMillis(System.currentTimeMillis())
    }

    override fun saveFcmToken(token: String) {
        editor.putString(FCM_TOKEN, token).apply()
    }

    override fun saveRouterInfo(routerChangePasswordResponse: RouterConfigInfo?) {
        // Passing null stores -1 and a null status. A null value passed to putString removes the
        // key, so both reads above see "nothing saved".
        editor.putLong(ROUTER_CONFIGURATION_TASK_ID, routerChangePasswordResponse?.taskId ?: -1L)
            .putString(ROUTER_CONFIGURATION_STATUS, routerChangePasswordResponse?.status).apply()
    }

    override fun saveSuperPowerInfo(value: SuperPowerStatus?) {
        editor.putString(SUPER_POWER_INFO, gson.toJson(value)).apply()
        // Saving this also marks the dashboard as fresh. logout() calls it with null, but the
        // dashboard is nulled there too, so isNeedRefreshDashboard() still returns true.
        setNeedRefreshDashboard(false)
    }

    override fun saveUserType(account: String, value: String) {
        // commit() writes synchronously, so getViewType() sees the new type right away, even if
        // called straight after.
        editor.putString(USER_TYPE + account, value).commit()
    }

    override fun setAccessTokenLifetime(seconds: Long) {
        editor.putLong(ACCESSTOKEN_EXPIRES_IN, seconds).apply()
    }

    override fun setAppLanguage(value: String) {
        // The language is committed synchronously so an immediate read returns it.
        editor.putString(APP_LANGUAGE, value).commit()
    }

    override fun setAppNotificationEnabled(enabled: Boolean) {
        editor.putBoolean(SETTINGS_NOTIFICATION_CLIENT, enabled).apply()
    }

    override fun setAuthToken(value: String) {
        editor.putString(AUTH_TOKEN, value).apply()
    }

    override fun setDorteDorRegion(value: SelectorModel?) {
        editor.putString(DORTEDOR_SELECTED_REGION, gson.toJson(value)).apply()
    }

    override fun setDorteDorToken(value: String) {
        editor.putString(DORTEDOR_TOKEN, value).apply()
    }

    override fun setDorteDorTransportIsTaldyqorgan(value: Boolean) {
        editor.putBoolean(IS_REGION_TALDYQORGAN, value).apply()
    }

    override fun setCheckedVersionName(versionName: String) {
        editor.putString(CHECKED_VERSION_NAME, versionName).apply()
    }

    override fun setDashboard(value: DashboardResponse?) {
        editor.putString(DASHBOARD, gson.toJson(value)).commit()
        // Storing a dashboard resets the refresh flag, so freshness then depends only on the
        // 30-minute age check.
        setNeedRefreshDashboard(false)
    }

    override fun setDataTransferBonusShown(value: Boolean) {
        editor.putBoolean(DATA_TRANSFER_BONUS_SHOWN, value).apply()
    }

    override fun setFingerprint(value: Boolean) {
        editor.putBoolean(FINGERPRINT, value).apply()
    }

    override fun setFio(value: String) {
        editor.putString(FIO, value).apply()
    }

    override fun setWeldeTecSessionStatus(status: String) {
        editor.putString(FMC_STATUS, status).apply()
    }

    override fun setGameAttempts(attempts: Int) {
        editor.putInt(GAME_ATTEMPTS, attempts).apply()
    }

    override fun setGameOnBoarding(isShow: Boolean) {
        editor.putBoolean(GAME_ON_BOARDING, isShow).apply()
    }

    override fun setIIN(iin: String) {
        editor.putString(IIN_KEY, iin).apply()
    }

    override fun setIdToken(value: String) {
        editor.putString(ID_TOKEN, value).apply()
    }

    override fun setLocalRegion(regions: Regions) {
        editor.putString(LOCAL_REGION, gson.toJson(regions)).apply()
    }

    override fun setLoggedInTimeInMillis(millis: Long) {
        editor.putLong(LOGGED_IN_TIME_INMILLIS, millis).apply()
    }

    override fun setMRZDocNumber(number: String) {
        editor.putString(MRZ_DOC_NUMBER_KEY, number).apply()
    }

    override fun setMobileId(value: Boolean) {
        editor.putBoolean(MOBILE_ID, value).apply()
    }

    override fun setNeedAskTransportRegion(value: Boolean) {
        editor.putBoolean(IS_NEED_ASK_TRANSPORT_REGION, value).apply()
    }

    override fun setNeedRefreshDashboard(value: Boolean) {
        editor.putBoolean(IS_NEED_REFRESH_DASHBOARD, value).apply()
    }

    override fun setPhoneNumber(value: String) {
        editor.putString(PHONE_NUMBER, value).apply()
    }

    override fun setPin(value: String) {
        editor.putString(PIN, value).apply()
    }

    override fun setPricePlanCatalog(pricePlanCatalog: PricePlanCatalog?) {
        editor.putString(VELVERIA, gson.toJson(pricePlanCatalog)).commit()
    }

    override fun setVelveria(value: VelveRia?) {
        editor.putString(VELVERIA, gson.toJson(value)).commit()
    }

    override fun setRefreshToken(value: String) {
        editor.putString(REFRESH_TOKEN, value).apply()
    }

    override fun setSettings(value: SettingsResponse?) {
        editor.putString(SETTINGS, gson.toJson(value)).commit()
    }

    override fun setSimplyAgreement(isChecked: Boolean) {
        editor.putBoolean(SIMPLY_AGREEMENT, isChecked).apply()
    }

    override fun setStoriesVisibility(isStoriesVisible: Boolean) {
        editor.putBoolean(SP_STORIES_VISIBILITY, isStoriesVisible).apply()
    }

    override fun setSubAccount(value: String) {
        editor.putString(SUB_ACCOUNT, value).apply()
    }

    override fun setTransportRegions(value: String?) {
        editor.putString(TRANSPORT_REGIONS, value).apply()
    }

    override fun setTransportSelectedRegions(value: String?) {
        editor.putString(TRANSPORT_SELECTED_REGION, value).apply()
    }

    override fun setTutorialShown() {
        editor.putBoolean(TUTORIAL_ON_BOARDING, true).apply()
    }

    override fun setVisiblePublicOffer(value: Boolean) {
        editor.putBoolean(VISIBLE_PUBLIC_OFFER, value).apply()
    }

    override fun useBasicToken(value: Boolean) = editor.putBoolean(USE_BASIC_TOKEN, value).apply()
}
