package app.ui.button

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * One button of an Initium alert's button row: its text in a text button, as the alert's own
 * preview draws them (`InitiumAlertButtonsRow { TextButton(onClick) { Text(text) } }`).
 */
@Composable
fun InitiumAlertButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(text = text) }
}
