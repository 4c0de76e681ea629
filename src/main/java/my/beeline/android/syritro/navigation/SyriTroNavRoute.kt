/*
 * Route strings for the SyriTro graph. Segments in braces are path arguments that the navigation
 * helpers fill by text replacement, and the remaining constants are fixed routes without
 * arguments.
 */
package my.beeline.android.syritro.navigation

object SyriTroNavRoute {
    const val Recommendations = "recommendations"
    const val Diagnostic = "diagnostic"
    const val Block = "block"
    const val Problem = "problem"
    const val Orders = "orders"
    const val OrderDateTime = "orderDateTime/{orderId}/{initial}"
    const val OrderDetails = "orderDetails/{orderId}/{caseId}"
    const val TrafficCompensationSuccess = "trafficCompensationSuccess"
    const val TrafficCompensationSuccessImsDetails = "trafficCompensationSuccessImsDetails/{orderId}"
    const val TrafficCompensationError = "trafficCompensationError"
}
