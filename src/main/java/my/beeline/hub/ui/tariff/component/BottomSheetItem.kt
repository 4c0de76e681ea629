/*
 * Draws one bottom-sheet entry as a rounded card that holds a 24dp icon, loaded from a URL, next
 * to a single line of title text. The composable shares its name with the imported data model: it
 * reads iconUrl and title from that model and turns null into an empty string before passing them
 * on.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.data.models.offers.BottomSheetItem
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun BottomSheetItem(
    data: BottomSheetItem,
    modifier: Modifier = Modifier
) {
    val theme = InitiumTheme
    // Clip comes before background so the fill takes the rounded shape, and padding comes after
    // background so the inset area is filled too.
    Row(
        modifier = modifier
            .clip(theme.shapes.medium)
            .background(theme.colors.backgroundColors.secondary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val mod = Modifier
            .size(24.dp)
            .clip(RoundedCornerShape(2.dp))
        ImageComponent(
            url = data.iconUrl.orEmpty(),
            modifier = mod
        )
        Text(
            text = data.title.orEmpty(),
            style = theme.typography.body2Medium.copy(color = theme.colors.textColors.primary)
        )
    }
}

@Preview
@Composable
private fun BottomSheetItemPreview() {
    InitiumTheme {
        // The outer call is the composable, while the inner call with iconUrl and title builds the
        // data model.
        BottomSheetItem(
            data = BottomSheetItem(
                iconUrl = "",
                title = "Title"
            )
        )
    }
}
