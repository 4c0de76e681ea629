/*
 * Provides the fixed sample description text shown inside the preview snackbar.
 */
package my.beeline.hub.designsystem.component.toasts

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val SnackbarTextLambda: @Composable () -> Unit = {     Text("Описание уведомления должно быть ёмким в одну-две строки") }
