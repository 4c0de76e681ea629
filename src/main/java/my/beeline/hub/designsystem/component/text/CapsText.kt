package my.beeline.hub.designsystem.component.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A label in capitals, as the standard text button shows its title.
 */
@Composable
fun CapsText(text: String, textStyle: TextStyle, modifier: Modifier = Modifier) {
    Text(text = text.uppercase(), modifier = modifier, style = textStyle)
}
