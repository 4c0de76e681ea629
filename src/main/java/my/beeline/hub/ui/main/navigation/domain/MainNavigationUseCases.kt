/*
 * Holds the analytics, double-select and catalog-toggle use cases together as read-only
 * properties.
 */
package my.beeline.hub.ui.main.navigation.domain

internal class MainNavigationUseCases(
    val sendAnalytics: MainNavigationSendAnalyticsUseCase,
    val doubleTab: MainNavigationDoubleSelectUseCase,
    val observeCatalogToggles: MainNavigationObserveCatalogTogglesUseCase,
)
