/*
 * Exposes RootContentRenderer through one object property, so callers reach it as
 * OtpRootContentSingletons.rootContentLambda.
 */
package my.beeline.hub.ui.velviViaServices.categories.otp.routing

object OtpRootContentSingletons {
    val rootContentLambda = RootContentRenderer
}
