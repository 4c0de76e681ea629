package my.beeline.android.syritro.features.problem.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar

// Snackbar shown by the problem screen's snackbar host; the action slot is only set when the data has an action label.
internal val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
    InitiumStandardSnackbar(
        modifier = Modifier.padding(8.dp),
        text = data.message,
        action = data.actionLabel?.let { label -> { Text(text = label) } }
    )
}
