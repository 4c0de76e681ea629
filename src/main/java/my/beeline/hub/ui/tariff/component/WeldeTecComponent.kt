/*
 * Draws a tariff info block from a WeldeTecBlockModel as a vertical stack of optional sections: a
 * title, a row with an icon and a subtitle, a description with an optional sub-description, a
 * yellow warning hint box, and a full-width button. Each text section appears only when its field
 * is neither null nor empty, and the button appears only when it is non-null. Any subset of fields
 * therefore produces a shorter column without blank gaps. The button only forwards to the caller's
 * onClick, and a private preview renders one filled-in sample under the theme.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.domain.tariff.WeldeTecBlockModel

/**
 * Holds no state, and everything it draws comes from model. The caller's modifier is applied
 * before the background and padding, so any size or placement the caller sets wraps the coloured
 * area.
 */
@Composable
fun WeldeTecComponent(
    onClick: () -> Unit,
    model: WeldeTecBlockModel,
    modifier: Modifier = Modifier,
) {
    // spacedBy(16.dp) puts gaps only between sections that are actually emitted, so skipped fields
    // add no space. For example, with only a title and a button there is a single 16dp gap.
    Column(
        modifier = modifier
            .background(color = InitiumTheme.colors.backgroundColors.secondary)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // isNullOrEmpty treats both null and an empty string as absent, so an empty title never
        // leaves an empty text line.
        if(!model.title.isNullOrEmpty()) {
            Text(
                text = model.title,
                style = InitiumTheme.typography.h4.copy(
                    color = InitiumTheme.colors.textColors.primary
                )
            )
        }
        // The tariff icon belongs to this row, so it appears only when there is a subtitle beside
        // it.
        if(!model.subTitle.isNullOrEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tariffs),
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    tint = InitiumTheme.colors.textColors.primary,
                )
                Text(
                    text = model.subTitle,
                    style = InitiumTheme.typography.body1Medium.copy(
                        color = InitiumTheme.colors.textColors.primary
                    )
                )
            }
        }
        // Needs description, shown as a heading; subDescription, when set, is drawn beneath it.
        if(!model.description.isNullOrEmpty()) {
            Column(verticalArrangement = Arrangement.Top) {
                Text(
                    text = model.description,
                    style = InitiumTheme.typography.subtitle2Medium.copy(
                        color = InitiumTheme.colors.textColors.primary
                    )
                )
                // This check is nested inside the description check, so a sub-description without
                // a description is never shown.
                if(!model.subDescription.isNullOrEmpty()) {
                    Text(
                        text = model.subDescription,
                        style = InitiumTheme.typography.body2.copy(
                            color = InitiumTheme.colors.textColors.secondary
                        )
                    )
                }
            }
        }

        // Border and background share the same 12dp rounded shape, so the outline and fill corners
        // match. Padding comes last, so the 12dp inset sits inside both.
        if(!model.hint.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = InitiumTheme.colors.decorative.yellow.onSurface,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .background(
                        color = InitiumTheme.colors.decorative.yellow.surface,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The warning icon uses the same yellow as the border, giving the hint box a
                // single accent colour.
                Icon(
                    imageVector = Icons.Rounded.Warning,
                    contentDescription = null,
                    tint = InitiumTheme.colors.decorative.yellow.onSurface
                )
                Text(
                    text = model.hint,
                    style = InitiumTheme.typography.caption.copy(
                        color = InitiumTheme.colors.textColors.secondary
                    )
                )
            }
        }
        // Only the button's title is read here. onClick receives no argument, so the caller must
        // already know what the button does.
        model.button?.let {
            InitiumStandardButton(
                text = it.title,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
        }
    }
}

/**
 * Sample data for the design preview only; the button strings are placeholders.
 */
@Preview
@Composable
private fun Preview() {
    InitiumTheme {
        // onClick is a no-op lambda. titleIconUrl is passed as null, but this component never
        // reads it.
        WeldeTecComponent(
                    {},
        model = WeldeTecBlockModel(title = "Дом.ру интернет",
            subTitle = "Больше 1000 каналов на телевизоре" ,
            description = "Описание объединения или разделения услуг на ТВ и телефоне",
            titleIconUrl = null, subDescription = null,
            hint = "Услуга доступна абонентам с действующим contract гражданской безопасности и возврат в соответствии с Порядком возврата телефона Норд Телеком, который осуществляется при EPP",
            button = WeldeTecBlockModel.Button("DAFS", "DFASFSADF")) )
    }
}
