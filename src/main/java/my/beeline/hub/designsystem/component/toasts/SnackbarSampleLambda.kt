/*
 * Sample preview content: a default InitiumSnackbar showing SnackbarTextLambda.
 */
package my.beeline.hub.designsystem.component.toasts

import androidx.compose.runtime.Composable

internal val SnackbarSampleLambda: @Composable () -> Unit = {     InitiumSnackbar {
        SnackbarTextLambda()
    } }
