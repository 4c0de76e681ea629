/*
 * Holds a composable lambda that emits no UI at all.
 */
package my.beeline.hub.ui.dialog.implementation

import androidx.compose.runtime.Composable

internal val FullscreenDialogEmptyBodyLambda: @Composable () -> Unit = {}
