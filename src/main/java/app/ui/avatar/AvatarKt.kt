/*
 * Draws an avatar from three stacked boxes centered in one outer box. The first is sized to the
 * diameter from AvatarSize, filled with the background color, and shows the label in the content
 * color. The second is sized by the size's shape and is moved from the center to the edge at 45
 * degrees. Colors, text style, diameter and shape all come from the same AvatarSize and
 * AvatarColor, so changing either one restyles the whole avatar.
 */
@file:JvmName("AvatarKt")

package app.ui.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun Avatar(
    text: TextValue2,
    color: AvatarColor,
    modifier: Modifier,
    size: AvatarSize = AvatarSize.LargeSize.INSTANCE
) {
    // Remembered with the size as key, so a later size change updates the diameter.
    val maxDiameter by remember(size) { mutableStateOf(Dp(size.getSizeDp())) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // DrawBehindColor fills this box's whole rectangle behind the text.
        Box(
            modifier = Modifier.size(maxDiameter).drawBehind(
                DrawBehindColor(Color(color.backgroundColor(currentComposer, 0).toULong()))
            ),
            contentAlignment = Alignment.Center
        ) {
            AvatarText(text.text, size, Color(color.contentColor(currentComposer, 0).toULong()))
        }
        val orientationShape = size.getShape(currentComposer, 0)

        // Places the slot on the circle's edge, 45 degrees from the center
        val radius = size.getSizeDp() / 2
        val angle = (PI / 4).toFloat()
        // Offsets are measured from the centered position and positive y points down, so this
        // lands bottom-right: a 40dp size gives radius 20 and cos(π/4) ≈ 0.707, about 14.1dp right
        // and 14.1dp down.
        val xOffset = radius * cos(angle.toDouble()).toFloat()
        val yOffset = radius * sin(angle.toDouble()).toFloat()

        Box(
            modifier = Modifier.size(orientationShape.size).offset(xOffset.dp, yOffset.dp),
            contentAlignment = Alignment.Center
        ) {

        }
    }
}

@Composable
fun AvatarText(text: String, size: AvatarSize, color: Color, modifier: Modifier = Modifier) {
    // The style follows the given size, so the label's text matches the avatar's diameter.
    val textStyle = size.getTextStyle(currentComposer, 0)
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = textStyle
    )
}
