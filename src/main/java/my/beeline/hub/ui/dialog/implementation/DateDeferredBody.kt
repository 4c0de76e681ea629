package my.beeline.hub.ui.dialog.implementation

import java.util.Date

/**
 * Holds a plan name, action and default date for a deferred choice.
 */
data class DateDeferredBody(
    val pricePlanName: String,
    val action: String,
    val defaultTimeStamp: Date
) {
    companion object {
        /** The "action" query value sent with a chosen "deferred" date: the order still adds the offer. */
        const val ACTION_DEFERRED_DATE = "ADD"
    }
}
