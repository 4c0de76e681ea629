/*
 * Renders a full-width notification banner: a 48dp icon loaded from a URL, a 16dp gap, then text
 * of up to three lines. The background and text colours arrive as hex strings and are converted
 * with ColorUtils.colorFromHex. The theme supplies the corner shape, and a preview shows the
 * banner inside InitiumTheme with sample content.
 */
package my.beeline.hub.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import my.beeline.hub.design.ColorUtils
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun InnerNotificationItem(
    backgroundColor: String,
    text: String,
    textColor: String,
    icon: String,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill is drawn in the rounded shape, and padding comes
    // after it so the 16dp inset sits inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(InitiumTheme.shapes.medium)
            .background(ColorUtils.colorFromHex(backgroundColor))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageComponent(
            url = icon,
            modifier = Modifier.size(48.dp)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the text the width left after the icon and spacer, so long text wraps,
        // then ellipsizes after three lines.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = ColorUtils.colorFromHex(textColor),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewInnerNotificationItem() {
    // The theme wrapper is needed because the banner reads theme shapes and ImageComponent reads
    // theme colours.
    InitiumTheme {
        InnerNotificationItem(
            backgroundColor = "#F5A623FF",
            text = "Получите в подарок до 300 сом на следующую покупку при условии возврата в течение 7 дней",
            icon = "https://developer.android.com/static/develop/ui/views/webp/preview.webp",
            textColor = "#FFFFFFFF"
        )
    }
}
