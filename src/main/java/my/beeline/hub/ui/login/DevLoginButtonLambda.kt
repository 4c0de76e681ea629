/*
 * Composable lambda that shows the environment switcher for "DEV" with an empty click handler.
 */
package my.beeline.hub.ui.login

import androidx.compose.runtime.Composable

internal val DevLoginButtonLambda: @Composable() () -> Unit = {
    ChangeEnvironmentUrl(environment = "DEV", onChangeEnvironmentClick = {})
}
