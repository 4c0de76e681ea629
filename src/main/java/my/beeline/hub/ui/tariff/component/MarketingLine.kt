/*
 * Draws one line of centered white text on a fixed-color strip, with a preview that wraps it in
 * the app theme.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

private val backgroundColor = Color(0xFF231F20)

@Composable
fun MarketingLine(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so any padding it adds falls outside the background.
    // heightIn keeps the strip at least 32 dp tall for short text and lets it grow when the text
    // wraps.
    Row(
        modifier = modifier
            .heightIn(min = 32.dp)
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxWidth lets TextAlign.Center center the text across the whole row. Without it, the
        // Text would shrink to its content and sit at the row's start.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(2.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.subtitle2Medium,
        )
    }
}

@Preview
@Composable
private fun MarketingLinePreview() {
    // InitiumTheme must wrap the call because MarketingLine reads its typography.
    InitiumTheme {
        MarketingLine(text = "Marketing text")
    }
}
