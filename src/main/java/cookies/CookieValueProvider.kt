package cookies

import app.customerinfo.CustomerInfoCache
import app.device2.DeviceInfoProvider
import app.device3.TokenProvider
import localization.LocaleProvider
import my.beeline.hub.data.preferences.CookiePreferences
import my.beeline.hub.metadata.PackageInfoService

/**
 * The sources WebCookieInjector reads cookie values from: the stored tokens and account, the
 * locale, the cached customer data, the installed package's version, the device id and the device model.
 * `app.di33.AppModules` builds it in this order.
 */
class CookieValueProvider(
    val cookiePreferences: CookiePreferences,
    val localizationProvider: LocaleProvider,
    val customerInfoCache: CustomerInfoCache,
    val appVersionProvider: PackageInfoService,
    val deviceIdProvider: TokenProvider,
    val modelProvider: DeviceInfoProvider,
)
