/*
 * A composable lambda that draws nothing when invoked.
 */
package my.beeline.hub.ui.dialog.implementation

import androidx.compose.runtime.Composable

internal val FullscreenDialogEmptyLambda: @Composable () -> Unit = {}
