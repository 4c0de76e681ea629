package app.banner

import app.dashboard3.BannerUseCase
import app.dashboard3.NotificationPermissionStore
import app.feature.contract.AddressFeatureContract
import my.beeline.hub.ui.web.cookies.CookieSettingsAsyncCacheUpdater

/**
 * The main screen's collaborators, handed to MainViewModel as one bundle.
 */
class ScreenDependencies(
    val sessionStore: SessionStore,
    val bannerUseCase: BannerUseCase,
    notificationPermissionStore: NotificationPermissionStore,
    val bannerActionHandler: BannerActionHandler,
    val analytics: DataSource,
    val addressFeature: AddressFeatureContract,
    val cookieSettings: CookieSettingsAsyncCacheUpdater,
)
