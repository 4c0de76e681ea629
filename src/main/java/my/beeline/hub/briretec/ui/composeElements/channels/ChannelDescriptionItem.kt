/*
 * Draws one row of a stacked channel list, plus a shimmer placeholder with the same outline for
 * the loading state. Both composables choose corner rounding from isFirst and isLast, so adjacent
 * items join into one card with rounded top and bottom. Each draws a 2dp divider along its bottom
 * edge unless it is the last item. The real row is tappable and shows the channel icon, loaded
 * from a URL, next to its title. Preview functions and a sample object supply fixed data.
 */
package my.beeline.hub.briretec.ui.composeElements.channels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import coil.compose.AsyncImage
import my.beeline.hub.briretec.models.ChannelDescription
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * These spacing values set the real row's height, which the shimmer placeholder's fixed 80dp
 * height relies on.
 */
val iconSize = 56.dp
val horizontalPadding= 16.dp
val verticalPadding = 12.dp
val itemSpacing = 16.dp

@Composable
fun ChannelDescriptionItem(
    description: ChannelDescription,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast:Boolean = false,
){
    // An item that is both first and last gets all four corners rounded.
    val itemShape = when{
        isFirst && isLast -> RoundedCornerShape(12.dp)
        isFirst -> RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        isLast -> RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
        else ->  RoundedCornerShape(0.dp)
    }

    // BottomCenter alignment makes the divider, drawn after the Row, overlay the row's bottom 2dp
    // instead of adding height to the item.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ){
        // The shape is used twice, for the background and for the clip, so the click ripple stays
        // inside the rounded corners. Padding comes after clickable, so the padded margin is also
        // tappable.
        Row(
            modifier = Modifier.background(InitiumTheme.colors.surfaceColors.onPrimary, itemShape)
                .clip(itemShape)
                .clickable { onItemClick() }
                .padding(horizontal = horizontalPadding, vertical = verticalPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ){
            // Padding applied after the 56dp size and background leaves a 40dp image (56 − 2×8)
            // centred on a rounded tile. A null contentDescription leaves the title as the item's
            // only label.
            AsyncImage(
                model = description.iconUrl,
                modifier = Modifier
                    .size(iconSize)
                    .background(InitiumTheme.colors.surfaceColors.onSecondary,
                        InitiumTheme.shapes.medium)
                    .padding(8.dp),
                contentDescription = null
            )
            // fillMaxWidth here takes whatever width is left after the icon and the 16dp spacing.
            Text(modifier = Modifier.fillMaxWidth(),
                text = description.title,
                style = InitiumTheme.typography.subtitle1Medium,
                color = InitiumTheme.colors.textColors.primary)
        }

        // The last item has no divider, so no line crosses its rounded bottom corners.
        if (!isLast) {
            Spacer(Modifier.fillMaxWidth()
                .height(2.dp)
                .background(InitiumTheme.colors.surfaceColors.onSecondary)
            )
        }
    }
}

@Composable
fun ChannelDescriptionShimmerItem(
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast: Boolean = false,
) {
    // This repeats the shape choice in ChannelDescriptionItem. Keep the two in step so the
    // placeholder list and the loaded list have the same outline.
    val itemShape = when {
        isFirst && isLast -> RoundedCornerShape(12.dp)
        isFirst -> RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        isLast -> RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
        else -> RoundedCornerShape(0.dp)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter,
    ) {
        // 80dp matches the real row: a 56dp icon plus 12dp vertical padding above and below (56 +
        // 2×12).
        Box(
            modifier = Modifier
                .shimmer(shape = itemShape)
                .height(80.dp)
                .fillMaxWidth()
        )

        if (!isLast) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(InitiumTheme.colors.surfaceColors.onSecondary)
            )
        }
    }
}

val sampleChannelDescription = ChannelDescription(
    title = "TNT",
    iconUrl = "",
    id = "",
    link = ""


)
@Preview(showBackground = true)
@Composable
private fun ChannelDescriptionItemPreview() {
    InitiumTheme {
        ChannelDescriptionItem(
            description = sampleChannelDescription,
            onItemClick = {},
            isFirst = false,
            isLast = false
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ChannelDescriptionShimmerItemPreview() {
    InitiumTheme {
        ChannelDescriptionShimmerItem(
            isFirst = false,
            isLast = false
        )
    }
}

/**
 * Returns the same shared sampleChannelDescription instance on every call, not a new object.
 */
fun getTestChannelDescriptionItem(): ChannelDescription {
    return sampleChannelDescription
}
