/*
 * Draws rows that show a text label followed by small round icons overlapping horizontally. Both
 * stack composables work out a Box width up front and shift icon i right by i times
 * IconOverlapStep, so each icon covers part of the one before it. One stack loads images from URL
 * strings and the other from drawable resources. The two ServicesBenefitsRow overloads put the
 * text in a weighted cell with the icons after it, and the second picks its icons from the bonus
 * type of an ImageStack.
 */
package counteroffer.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.shop.model.TariffCardModel.TariffBonusType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import app.ui.surface.Surface
import tariff.component.ImageStack
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.theme.AppTheme
import my.beeline.hub.design.component.ImageComponent

/**
 * Diameter in dp of each icon in both stacks.
 */
val IconSize = 32f
/**
 * Distance in dp between the left edges of neighbouring icons; because it is smaller than
 * IconSize, each pair overlaps by 8dp.
 */
val IconOverlapStep = 24f

@Composable
fun DrawableImageStack(
    drawableList: PersistentList<Int>,
    modifier: Modifier = Modifier
) {
    // Width of all icons, each following icon shifted by the overlap step
    val width by remember(drawableList.size) {
        // For n above one the expression reduces to 24 * n + 8, which is the last icon's offset
        // plus its diameter: 3 icons give 48 + 32 = 80dp. One icon gives 32dp and an empty list
        // gives 0dp. It is keyed on size only, since the width depends on nothing else.
        mutableStateOf(
            (IconSize * drawableList.size - if (drawableList.size > 1) (IconSize - IconOverlapStep) * drawableList.size - 8 else 0f).dp
        )
    }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.width(width)
    ) {
        // Later children of a Box are drawn over earlier ones, so the rightmost icon sits on top.
        drawableList.forEachIndexed { index, drawableResId ->
            Box(
                contentAlignment = Alignment.Center,
                modifier = modifier
                    .offset(x = (index * IconOverlapStep).dp)
                    .clip(CircleShape)
                    .size(IconSize.dp)
                    .background(AppTheme.colors.surface.on.defaultColor.lvl1)
            ) {
                Image(
                    painterResource(drawableResId),
                    contentDescription = null,
                    modifier = modifier.fillMaxHeight()
                )
            }
        }
    }
}


@Composable
fun ServicesBenefitsRow(
    title : String,
    list : ImmutableList<String>,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        // The weight gives the text all the width left after the icon stack, so a long title wraps
        // instead of pushing the icons out of the row.
        Text(
            text = title,
            style = InitiumTheme.typography.body2,
            modifier = Modifier.weight(1f),
        )
        TelcoImageOverlap(list)
    }
}

@Composable
fun TelcoImageOverlap(
    list : ImmutableList<String>,
    modifier: Modifier = Modifier
) {
    // Width of all images, each following image shifted by the overlap step
    val width by remember(list) {
        // Same width rule as DrawableImageStack. For 2 images, 24 * 2 + 8 = 56dp. The value is
        // remembered with the list as key, so it is worked out again when the list changes.
        mutableStateOf(
            (IconSize * list.size - if (list.size > 1) (IconSize - IconOverlapStep) * list.size - 8 else 0f).dp
        )
    }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier.width(width)
    ) {
        // Each string is passed to ImageComponent as a URL; an empty list gives a zero-width Box
        // with no images.
        list.forEachIndexed { index, activeTariffPhotoLinks ->
            Surface(
                modifier = Modifier
                    .offset(x = (index * IconOverlapStep).dp)
                    .size(IconSize.dp),
                shape = CircleShape,
                0,
                border = BorderStroke(1.dp, AppTheme.colors.border.default),
            ) {
                ImageComponent(url = activeTariffPhotoLinks)
            }
        }
    }
}


@Composable
fun ServicesBenefitsRow(
    tarrifBonusModel : ImageStack,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        // Title and subtitle go on two lines of the same Text.
        val title = tarrifBonusModel.title + "\n" +
                tarrifBonusModel.subTitle

        Text(
            text = title,
            style = InitiumTheme.typography.body2,
            modifier = Modifier.weight(1f),
        )


        // The bonus type picks the icons: two stacked drawables for SEB_FIX, one 24dp image for
        // SEB or FIX, and nothing for null, so that row shows only the text.
        when (tarrifBonusModel.tariffBonusType) {
            TariffBonusType.SEB_FIX -> {
                // Remembered without keys, so the list is built once while this branch stays in
                // the composition; its two icons give a stack width of 56dp.
                val drawableList = remember {
                    listOf(
                        R.drawable.ic_benefit_internet_padded,
                        R.drawable.ic_benefit_seb_fix,
                    ).toPersistentList()
                }
                DrawableImageStack(drawableList)
            }

            TariffBonusType.SEB -> Image(painter = painterResource(R.drawable.ic_benefit_internet_padded), contentDescription = null, modifier = Modifier.size(24.dp))

            TariffBonusType.FIX -> Image(painter = painterResource(R.drawable.ic_benefit_fixed_padded), contentDescription = null, modifier = Modifier.size(24.dp))

            null -> {}
        }
    }
}
