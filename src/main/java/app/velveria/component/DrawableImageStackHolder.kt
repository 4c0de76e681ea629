/*
 * Draws a horizontal row of overlapping circular icons from drawable resource ids. The shared size
 * and step constants keep the computed width and each icon's offset in agreement.
 */
package app.velveria.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import androidx.compose.ui.unit.times

object DrawableImageStackHolder {
    val imageSize: Dp = 32.dp
    /**
     * Horizontal step between one circle and the next; with imageSize at 32dp, each circle covers
     * the last 8dp of the previous one.
     */
    val imageOverlap: Dp = 24.dp

    @Composable
    fun DrawableImageStack(drawableList: SnapshotStateList<Int>, modifier: Modifier = Modifier) {
        // Images after the first are shifted by imageOverlap, so the stack is narrower than the sum of their sizes
        val stackWidth = remember(drawableList.size) {
            // Recomputed only when the count changes. For 3 icons, overlapWidth is (32-24)*3-8 =
            // 16dp and the width is 96-16 = 80dp, which matches the last offset of 48dp plus 32dp.
            val overlapWidth = if (drawableList.size > 1) {
                (imageSize - imageOverlap) * drawableList.size - 8.dp
            } else {
                // With zero or one icon there is no overlap, so the width comes out as 0dp or
                // 32dp.
                0.dp
            }
            mutableStateOf(imageSize * drawableList.size - overlapWidth)
        }
        Box(modifier = modifier.width(stackWidth.value)) {
            // Reading the snapshot list here recomposes the stack when items are added or removed.
            drawableList.forEachIndexed { index, drawable ->
                Box(
                    modifier = Modifier
                        .offset(x = index * imageOverlap)
                        .clip(CircleShape)
                        .size(imageSize)
                        .background(AppTheme.colors.surface.on.defaultColor.lvl1)
                        .border(1.dp, AppTheme.colors.border.default, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // A 24dp icon is centred inside the 32dp bordered circle; the null
                    // contentDescription keeps it out of accessibility announcements.
                    Image(
                        painter = painterResource(drawable),
                        contentDescription = null,
                        modifier = Modifier.clip(CircleShape).size(24.dp)
                    )
                }
            }
        }
    }
}
