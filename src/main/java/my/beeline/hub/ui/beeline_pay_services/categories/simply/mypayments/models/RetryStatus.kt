/*
 * Pairs an optional target Screen with a fail flag, false by default.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models

import my.beeline.hub.navigation.Screen

data class RetryStatus(
    val screen: Screen? = null,
    val fail: Boolean = false
)
