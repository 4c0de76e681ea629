package app.screens3

import tracking.AnalyticsTracker

/**
 * Analytics of the service catalog container (dortedor.CatalogFragment2): the screen view when
 * the list is shown, and an event per chosen service.
 */
class ServiceContainerScreen(screenNavigator: ScreenNavigator) : AnalyticsTracker(screenNavigator) {

    override fun screenName() = "service_container_sv"

    fun trackScreenView() = send()

    fun logEvent(eventName: String, params: Map<String, Any?>) = track(eventName, params)
}
