/*
 * Declares the app-wide store for account identity, tokens, PIN, language, feature flags and
 * cached server models. Many values are read-only and are paired with a separate write method,
 * such as isTutorialShown with setTutorialShown, so callers change them only through that method.
 * auth and refreshAuth take account, tokens and lifetime together in one call, even though the
 * same values also have their own properties.
 */
package my.beeline.hub.data.preferences

import tariff.AccessType

import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.models.auth.RouterConfigInfo
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.velviVia.transport.RemoteConfigRegion
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.VelveRia
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.force_update.CheckUpdateResponse
import my.beeline.hub.data.models.region.Regions
import my.beeline.hub.data.models.superpower.SuperPowerStatus

interface Preferences {

    val isAuth: Boolean

    /**
     * Read-only here; it changes through useBasicToken.
     */
    val isUsedBasicToken: Boolean

    var phoneNumber: String

    val maskedSubAccount: String

    var isMobileId: Boolean

    var authToken: String

    var subAccount: String

    var idToken: String

    var iIN: String

    var refreshToken: String

    var fio: String

    var mRZDocNumber: String

    var isFingerprint: Boolean

    val appId: String

    val isSubAccount: Boolean

    /**
     * Changes only through setTutorialShown, which takes no argument, so this interface cannot set
     * it back to false.
     */
    val isTutorialShown: Boolean

    val isFttb: Boolean

    val isFmc: Boolean

    val isStoriesVisible: Boolean

    /**
     * Read and written through this method pair rather than through a property.
     */
    fun checkedVersionName(): String

    fun setCheckedVersionName(versionName: String)

    fun setForeUpdateModel(model: CheckUpdateResponse)

    var appLanguage: String

    /**
     * Nullable, unlike appLanguage.
     */
    val appLanguageFromPrefs: String?

    var isNeedRefreshDashboard: Boolean

    var settings: SettingsResponse?

    val fcmToken: String

    var pin: String

    var dorteDorToken: String

    /**
     * Информация о регионе для transport
     */
    var dorteDorRegion: SelectorModel?

    /**
     * Переключение между банком киосков и тальдыкоргана в пользу последнего
     */
    var dorteDorTransportIsTaldyqorgan: Boolean

    var isNeedAskTransportRegion: Boolean

    var gameAttempts: Int

    var gameOnBoarding: Boolean

    var dashboard: DashboardResponse?

    var weldeTecSessionStatus: String?

    var loggedInTimeInMillis: Long

    /**
     * Written through saveSuperPowerInfo, whose signature also accepts null.
     */
    val superPowerInfo: SuperPowerStatus?

    val routerInfo: RouterConfigInfo?

    var transportSelectedRegions: String?

    fun setVisiblePublicOffer(value: Boolean)

    /**
     * Set through setVisiblePublicOffer.
     */
    val isVisblePublicOffer: Boolean

    /**
     * Set through setSimplyAgreement.
     */
    val isSimplyAgreementChecked: Boolean

    val viewType: AccessType?

    var isDataTransferBonusShown: Boolean

    var velveria: VelveRia?

    val transportRegions: RemoteConfigRegion?

    var pricePlanCatalog: PricePlanCatalog?

    fun refreshAuth(account: String, accessToken: String, refreshToken: String, expiresIn: Long, idToken: String = "")

    /**
     * idToken defaults to an empty string, as in refreshAuth, so callers without one may leave it
     * out.
     */
    fun auth(account: String, accessToken: String, refreshToken: String, expiresIn: Long, idToken: String = "")

    fun saveUserType(account: String, value: String)

    fun setTutorialShown()

    fun saveFcmToken(token: String)

    fun checkPin(value: String): Boolean

    fun isPin(): Boolean

    fun logout()

    fun setStoriesVisibility(isStoriesVisible: Boolean)

    fun useBasicToken(value: Boolean)

    var accessTokenLifetime: Long

    fun setSimplyAgreement(isChecked: Boolean)

    /**
     * Returns a nullable Regions; the only Regions setter here is setLocalRegion, whose name
     * differs.
     */
    fun getUserRegion(): Regions?

    fun setLocalRegion(regions: Regions)

    fun appNotificationEnabled(): Boolean

    fun setAppNotificationEnabled(enabled: Boolean)

    fun saveSuperPowerInfo(value: SuperPowerStatus?)

    /**
     * Takes the same nullable type that routerInfo exposes.
     */
    fun saveRouterInfo(routerChangePasswordResponse: RouterConfigInfo?)

    /**
     * Takes a nullable String, while transportRegions exposes RemoteConfigRegion?.
     */
    fun setTransportRegions(value: String?)
}
