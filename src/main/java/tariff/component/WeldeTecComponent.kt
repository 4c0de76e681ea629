/*
 * Renders a card from WeldeTecBlockModel with up to five stacked sections: title, subtitle with an
 * infinity icon, description, a warning hint box and a full-width button. Each text section
 * appears only when its field is non-null and non-empty, and the button appears only when
 * model.button is non-null. Spacing comes from spacedBy(16dp), so hidden sections leave no gaps.
 * The card keeps no state; its only output is the onClick callback, which receives no arguments.
 */
package tariff.component

import theme.AppTheme
import app.designsystem.text.Text
import app.designsystem.icons.ExclamationMarkTriangleFilledIcon
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import designsystem.icon.Icon
import app.shop.model.WeldeTecBlockModel
import app.ui.composable.StandardButton
import my.beeline.hub.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * modifier has no default, so every caller must pass one. The background uses RectangleShape,
 * giving square corners.
 */
@Composable
fun WeldeTecComponent(
    onClick: () -> Unit,
    model: WeldeTecBlockModel,
    modifier:Modifier
) {

    Column(
        modifier = modifier
            .background(
                color = AppTheme.colors.surface.on.defaultColor.lvl1,
                shape = RectangleShape
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // A title of null or "" skips the heading entirely, so the next visible section moves up
        // to the top padding.
        if (!model.title.isNullOrEmpty()){
            Text(model.title, style = AppTheme.typography.h4.copy(color = AppTheme.colors.label.primary))
        }

        if (!model.subTitle.isNullOrEmpty()){
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // contentDescription is null, so accessibility services treat the icon as
                // decorative and announce only the subtitle text.
                Icon(
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_infinity),
                    tint = AppTheme.colors.label.primary
                )
                Text(model.subTitle, style = AppTheme.typography.subtitle1.copy(color = AppTheme.colors.label.primary))
            }
        }

        // Needs description, shown in body style; subDescription, when set, is drawn beneath it.
        if (!model.description.isNullOrEmpty()){
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(model.description, style = AppTheme.typography.body1.copy(color = AppTheme.colors.label.primary))
                // subDescription is checked only inside the description branch, so it is never
                // shown when description is null or empty.
                if (!model.subDescription.isNullOrEmpty()) {
                    Text(model.subDescription, style = AppTheme.typography.body2.copy(color = AppTheme.colors.label.secondary))
                }
            }
        }

        // Border and background share the same 12dp rounded shape, so the warning outline follows
        // the filled box's corners.
        if (!model.hint.isNullOrEmpty()){
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, AppTheme.colors.status.warning.border, RoundedCornerShape(12.dp))
                    .background(color = AppTheme.colors.status.warning.background, shape = RoundedCornerShape(12.dp))
                    .padding(12.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The icon tint reuses the warning border color, so the triangle matches the box
                // outline.
                Icon(
                    contentDescription = null,
                    imageVector = ExclamationMarkTriangleFilledIcon,
                    tint = AppTheme.colors.status.warning.border
                )
                Text(model.hint, style = AppTheme.typography.caption.copy(color = AppTheme.colors.label.secondary))
            }
        }

        // The button label comes from button.title without an emptiness check; only a null button
        // hides it.
        model.button?.let {
            StandardButton(it.title, onClick = onClick, modifier = Modifier.fillMaxWidth(), colors = InitiumButtonDefaults.Colors.primary())
        }
    }
}
