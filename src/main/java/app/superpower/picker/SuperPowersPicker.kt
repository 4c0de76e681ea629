/*
 * Renders a dialog body where the user picks one superpower from a group, then saves or skips.
 * SPPickerDialog holds the only mutable state, the chosen soc string. Each SPRadioButton gets a
 * selected flag derived from that string and a callback that writes the tapped soc back into it.
 * Save passes the current soc to onContinue, Skip calls onSkip, and the optional info button
 * passes the group's deeplink to onHelpClick. Visible text comes from the Translator by fixed
 * keys.
 */
package app.superpower.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.data.models.superpower.SuperPower
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.design.component.ImageComponent
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.buttons.initiumButtonPaddings
import app.designsystem.color.ColorSource
import app.designsystem.controls.RadioButton
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.theme.AppTheme
import localization.Translator

/**
 * targetSuperPower seeds the selection. An empty string means nothing is preselected, which keeps
 * the save button disabled until a row is tapped.
 */
@Composable
fun SPPickerDialog(
    group: SuperPowerGroup,
    localizationManager: Translator,
    onHelpClick: (String) -> Unit,
    targetSuperPower: String,
    onSkip: () -> Unit,
    onContinue: (String) -> Unit,
) {
    // Because remember has no key, a later change to targetSuperPower does not reset the selection
    // while this call stays in composition.
    var selected by remember { mutableStateOf(targetSuperPower) }
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp)
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.background.elevatedColor,
                shape = RectangleShape,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .size(40.dp, 4.dp)
                .clip(AppTheme.shapes.small)
                .background(
                    color = Color(0xFFA8A6B3),
                    shape = RectangleShape,
                ),
        )
        Spacer(Modifier.height(18.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This 48dp leading spacer balances the trailing side, so the weighted title stays
            // centred in the row.
            Spacer(
                modifier = Modifier
                    .width(48.dp),
            )
            Text(
                text = localizationManager.translate("SuperPower.Title.ChoosePower"),
                modifier = Modifier
                    .weight(1f),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
            // The info button appears only when the deeplink is neither null nor empty. Otherwise
            // the else branch reserves the same width.
            if (group.deeplink.isNullOrEmpty().not()) {
                Spacer(
                    modifier = Modifier
                        .width(16.dp),
                )
                // The colour is read here, during composition, because the drawBehind block is a
                // draw scope rather than a composable one, so it can only capture a plain value.
                val helpColor = AppTheme.colors.controls.secondary.color
                // The 16dp spacer plus this 32dp button add up to 48dp, matching the leading
                // spacer.
                InitiumIconButton(
                    onClick = {
                        onHelpClick(group.deeplink.orEmpty())
                    },
                    modifier = Modifier
                        .drawBehind { drawCircle(color = helpColor) }
                        .size(32.dp),
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                    )
                }
            } else {
                // This 48dp matches the 16dp spacer plus the 32dp button in the other branch, so
                // the title does not shift when the info button is absent.
                Spacer(
                    modifier = Modifier
                        .width(48.dp),
                )
            }
        }

        // A null list renders no rows, leaving only the two buttons. Inside onClick, it is the soc
        // string passed back by SPRadioButton, which shadows the SuperPower. Rows are matched by
        // soc, so two entries with the same soc would both show as selected.
        group.superpowers?.forEach {
            SPRadioButton(
                superPower = it,
                selected = selected == it.soc,
                enabled = true,
                onClick = { selected = it },
            )
        }
        // Enabled only while selected is non-empty, so onContinue never receives an empty soc
        // through this button.
        InitiumStandardButton(
            text = localizationManager.translate("SuperPower.Button.SaveValue"),
            onClick = {
                onContinue(selected)
            },
            modifier = Modifier
                .fillMaxWidth(1f),
            enabled = (selected.isNotEmpty()),
        )
        Spacer(Modifier.height(8.dp))
        InitiumStandardButton(
            text = localizationManager.translate("SuperPower.Button.Skip"),
            onClick = {
                onSkip()
            },
            modifier = Modifier
                .fillMaxWidth(1f),
            colors = InitiumButtonDefaults.secondaryColors(),
        )
    }
}

/**
 * Both the row body and the trailing radio report the same soc. enabled does not disable the row;
 * it only chooses which description text is shown.
 */
@Composable
fun SPRadioButton(
    superPower: SuperPower,
    selected: Boolean,
    enabled: Boolean = false,
    onClick: (String) -> Unit,
) {
    InitiumButton(
        onClick = {
            onClick(superPower.soc)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        colors = InitiumButtonDefaults.colors(
            background = ColorSource.Solid(InitiumTheme.colors.backgroundColors.primary.default.color),
        ),
        paddings = initiumButtonPaddings(0),
    ) {
        // A null icon URL becomes an empty string before it reaches ImageComponent.
        val iconUrl = superPower.iconUrl ?: ""
        ImageComponent(
            url = iconUrl,
            modifier = Modifier
                .size(40.dp),
        )
        Spacer(
            modifier = Modifier
                .width(16.dp),
        )
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            // A null title renders as empty text, so the row keeps its layout.
            Text(
                text = superPower.title ?: "",
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.label,
            )
            Spacer(
                modifier = Modifier
                    .height(2.dp),
            )
            // The short description is shown when enabled, the full one otherwise
            Text(
                text = (if (enabled) {
                    superPower.shortDescription
                } else {
                    superPower.description
                }) ?: "",
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.paragraph,
            )
        }
        Spacer(
            modifier = Modifier
                .width(16.dp),
        )
        // The radio reads its checked state only from the selected parameter, so it changes only
        // after the parent updates its state.
        RadioButton(
            selected = selected,
            onClick = {
                onClick(superPower.soc)
            },
        )
    }
}
