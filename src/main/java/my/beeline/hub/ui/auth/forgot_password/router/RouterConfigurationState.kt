/*
 * The three screen states: configuring, finished, or manual setup needed.
 */
package my.beeline.hub.ui.auth.forgot_password.router

sealed class RouterConfigurationState {
    object Configuration : RouterConfigurationState()
    object Success : RouterConfigurationState()
    object Manual : RouterConfigurationState()
}
