/*
 * Renders a centered grey caption made of a prefix, the version name, and the code on a second
 * line when there is one.
 */
package my.beeline.hub.design.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun VersionText(versionDescription: VersionDescription) {
    // listOfNotNull drops a null code, so a name alone gives one line with no trailing newline.
    Text(
        text = "Версия " + listOfNotNull(versionDescription.name, versionDescription.code).joinToString(separator = "\n"),
        color = versionColor,
        textAlign = TextAlign.Center,
        style = InitiumTheme.typography.caption
    )
}

private val versionColor = Color(0xFFA8A6B3)

@Preview
@Composable
fun VersionTextPreview() {
    // Previews wrap the text in InitiumTheme, which supplies the caption typography.
    InitiumTheme {
        VersionText(VersionDescription(name = "1.1.1.2", code = "1-АБ123"))
    }
}

@Preview
@Composable
fun VersionTextNoCodePreview() {
    InitiumTheme {
        VersionText(VersionDescription(name = "1.1.1.2", code = null))
    }
}
