/*
 * Draws a rounded tariff card row from an ImageStackModel: a leading icon area followed by a
 * column of optional subtitle and title text, each kept unwrapped and ellipsized. The size of the
 * model's iconsList chooses the icon layout, and reverseBackground chooses the card fill. Nothing
 * beyond the model and the theme is read.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun ImageStackComponent(
    model: ImageStackModel,
    modifier: Modifier = Modifier
) {
    // Clip comes before background so the fill follows the rounded theme shape, and padding comes
    // after so the 16dp by 8dp inset sits inside the filled area. reverseBackground true selects
    // the secondary colour; the false default selects the primary.
    val resolvedModifier = modifier
        .clip(InitiumTheme.shapes.medium)
        .background(
            if (model.reverseBackground) InitiumTheme.colors.backgroundColors.secondary
            else InitiumTheme.colors.backgroundColors.primary
        )
        .padding(horizontal = 16.dp, vertical = 8.dp)

    Row(
        modifier = resolvedModifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Exactly two icons are shown as a fixed stacked pair of drawables
        if (model.iconsList.isNullOrEmpty().not() && model.iconsList?.size == 2) {
            // remember has no key, so this pair is built once and kept across recompositions even
            // when model changes.
            val iconsList = remember {
                mutableStateListOf(R.drawable.ic_seb_tariff, R.drawable.ic_tariffs)
            }
            DrawableImageStack(drawableList = iconsList)
        } else {
            // Any other count falls back to a single 24dp icon, including null, empty, one or
            // three entries.
            Image(
                painter = painterResource(id = R.drawable.ic_seb_tariff),
                null,
                modifier = Modifier.size(24.dp)
            )
        }
        Column(verticalArrangement = Arrangement.Top) {
            // Each text appears only when it is non-null and non-empty, so a model with neither
            // leaves the column empty; the subtitle sits above the title.
            if (model.subTitle.isNullOrEmpty().not()) {
                Text(
                    text = model.subTitle.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    style = InitiumTheme.typography.caption.copy(
                        color = InitiumTheme.colors.textColors.secondary
                    )
                )
            }
            if (model.title.isNullOrEmpty().not()) {
                Text(
                    text = model.title.orEmpty(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    style = InitiumTheme.typography.body2Medium.copy(
                        color = InitiumTheme.colors.textColors.primary
                    )
                )
            }
        }
    }
}

@Composable
private fun SebCardComponentPreview() {
    InitiumTheme {
        // The default model has no icons or text, so this shows only the single fallback icon on
        // the primary background.
        ImageStackComponent(model = ImageStackModel())
    }
}
