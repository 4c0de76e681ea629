/*
 * Holds a reusable snackbar composable that shows each snackbar's message as the title of a
 * standard snackbar padded by 8 dp.
 */
package settings.content

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar
import androidx.compose.material.SnackbarData

object SettingsContentLambdas {

    val snackbarLambda: @Composable (SnackbarData) -> Unit = { snackbarData ->
        InitiumStandardSnackbar(modifier = Modifier.padding(8.dp), title = snackbarData.message)
    }
}
