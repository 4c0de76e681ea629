package app.ralbenex.mypayments.items

import navigation4.Screen

/**
 * Outcome of preparing a repeated payment: the screen to open (null when the service could not be
 * loaded) and whether loading the stored arguments or the service failed.
 */
data class RetryResult(
    val screen: Screen?,
    val isFailed: Boolean,
)
