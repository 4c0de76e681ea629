package cookies

import app.config3.OdpSettings
import app.customerinfo.CustomerInfoCache
import app.device2.DeviceInfoProvider
import app.device3.TokenProvider
import localization.LocaleProvider
import my.beeline.hub.data.preferences.CookiePreferences

/**
 * The sources WebCookieInjector reads cookie values from: the stored tokens and account, the
 * locale, the cached customer data, the app settings, the device id and the device model.
 * `app.di33.AppModules` builds it in this order.
 */
class CookieValueProvider(
    val cookiePreferences: CookiePreferences,
    val localizationProvider: LocaleProvider,
    val customerInfoCache: CustomerInfoCache,
    val appVersionProvider: OdpSettings,
    val deviceIdProvider: TokenProvider,
    val modelProvider: DeviceInfoProvider,
)
