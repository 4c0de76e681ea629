package my.beeline.hub.ui.dialog.implementation

import java.util.Date

/**
 * Holds a plan name, action and default date for a deferred choice.
 */
data class DateDeferredBody(
    val pricePlanName: String,
    val action: String,
    val defaultTimeStamp: Date
)
