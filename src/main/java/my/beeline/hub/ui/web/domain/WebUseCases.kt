/*
 * Bundles the two cache-filling use cases so callers receive them together.
 */
package my.beeline.hub.ui.web.domain

class WebUseCases(
    val updateCustomerInfoCache: UpdateCustomerInfoCacheUseCase,
    val updateCookieSettingsCache: UpdateCookieSettingsCacheUseCase,
)
