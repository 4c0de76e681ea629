/*
 * Plan name, action URI and default date consumed by DateDeferredDialog.
 */
package app.fullscreen.dialog

import java.util.Date

data class DateDeferredBody(val pricePlanName: String, val action: String, val defaultTimeStamp: Date)
