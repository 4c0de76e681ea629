/*
 * Declares the "velveria_sv" screen name and sends a "ppListed" event describing the outcome of a
 * catalog load.
 */
package my.beeline.hub.analytics

import androidx.core.os.bundleOf

class VelveRiaAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    /**
     * Both arguments default to null, so a call with none sends "title" and "status" as null
     * entries. When status is given, bundleOf stores it as an int value.
     */
    fun sendVelveRiaCatalogLoad(errorText: String? = null, status: Int? = null) {
        reportEvent(
            eventName = REPORT_TYPE_EVENT,
            bundle = bundleOf(
                KEY_TITLE to errorText,
                KEY_STATUS to status
            )
        )
    }

    override val screenName = SCREEN_NAME

    private companion object {
        const val SCREEN_NAME = "velveria_sv"
        const val REPORT_TYPE_EVENT = "ppListed"
        const val KEY_TITLE = "title"
        const val KEY_STATUS = "status"
    }
}
