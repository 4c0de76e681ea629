/*
 * Draws a WeldeTecBlockModel as a vertical card on the lvl1 surface, with 16dp padding and 16dp
 * gaps between sections. The sections appear in a fixed order: title, subtitle with a device icon,
 * description with an optional sub-description, a bordered hint box, and a button. Each text
 * section is shown only when its string is neither null nor empty. The button appears whenever the
 * model holds one.
 */
@file:JvmName("WeldeTecComponentKt")

package velveria.detail.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import designsystem.icon.Icon
import app.tariff.WeldeTecBlockModel
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.icons.ExclamationMarkTriangleFilledIcon
import app.designsystem.text.Text
import androidx.compose.foundation.shape.RoundedCornerShape
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun WeldeTecComponent(model: WeldeTecBlockModel, modifier: Modifier = Modifier) {
    // Holds the primary base surface palette; only its lvl1 shade is used, as the card background.
    val colors = InitiumTheme.colors.surface.primary.base

    Column(
        modifier = modifier
            .background(color = colors.lvl1)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The isNullOrEmpty check already excludes null and "", so orEmpty below only converts the
        // nullable type to String.
        if (model.title.isNullOrEmpty().not()) {
            Text(
                text = model.title.orEmpty(),
                style = InitiumTheme.typography.title.copy(color = InitiumTheme.colors.textColors.primary)
            )
        }

        if (model.subTitle.isNullOrEmpty().not()) {
            // The 24dp device icon and the subtitle are vertically centred and sit 10dp apart.
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.device),
                    contentDescription = null,
                    tint = InitiumTheme.colors.textColors.primary
                )
                Text(
                    text = model.subTitle.orEmpty(),
                    style = InitiumTheme.typography.subtitle.copy(color = InitiumTheme.colors.textColors.primary)
                )
            }
        }

        // Needs description, shown as a caption; subDescription, when set, is drawn beneath it.
        if (model.description.isNullOrEmpty().not()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = model.description.orEmpty(),
                    style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.primary)
                )

                // This check is nested inside the description block, so a sub-description is
                // skipped whenever the description is null or empty, even if the sub-description
                // itself is set.
                if (model.subDescription.isNullOrEmpty().not()) {
                    Text(
                        text = model.subDescription.orEmpty(),
                        style = InitiumTheme.typography.body1.copy(color = InitiumTheme.colors.textColors.paragraph)
                    )
                }
            }
        }

        if (model.hint.isNullOrEmpty().not()) {
            val hintColors = InitiumTheme.colors.decorative.primary
            // Modifiers apply in order. The border and the background share one 12dp rounded
            // shape, so the fill stays inside the outline. Padding comes last, which insets the
            // icon and hint text by 12dp inside the filled area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, hintColors.onSurface, shape = RoundedCornerShape(12.dp))
                    .background(hintColors.surface, shape = RoundedCornerShape(12.dp))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The warning icon and the border use the same onSurface colour, so the outline
                // matches the icon tint.
                Icon(
                    imageVector = ExclamationMarkTriangleFilledIcon.exclamationMarkTriangleFilled,
                    contentDescription = null,
                    tint = hintColors.onSurface
                )
                Text(
                    text = model.hint.orEmpty(),
                    style = InitiumTheme.typography.hint.copy(color = InitiumTheme.colors.textColors.paragraph)
                )
            }
        }

        // The button's label comes from button.title, it spans the card's full width, and it uses
        // the secondary colour set.
        model.button?.let { button ->
            InitiumStandardButton(
                text = button.title,
                onClick = { },
                modifier = Modifier.fillMaxWidth(),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
        }
    }
}
