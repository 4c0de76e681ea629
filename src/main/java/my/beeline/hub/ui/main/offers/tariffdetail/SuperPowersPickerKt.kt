/*
 * Renders a list of selectable options from a SuperPowerGroup, each drawn by SPRadioButton as a
 * full-width row with an icon, a title, a description and a radio button. SPPickerDialog keeps its
 * own selection, starting from targetSuperPower and updated by row taps, and hands the chosen soc
 * to onContinue only when Save is pressed. SuperPowerPicker keeps no state: it marks the row whose
 * soc equals targetSuperPower and reports each tap through onSocSelected, so the caller must pass
 * a new targetSuperPower back for the mark to move. In both, a row whose soc is null ignores taps
 * and is never shown as selected.
 */
package my.beeline.hub.ui.main.offers.tariffdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.data.models.superpower.SuperPower
import my.beeline.hub.design.component.ImageComponent
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SPPickerDialog(superPower: SuperPowerGroup, localizationManager: LocalizationManager, onHelpClick: (String) -> Unit, targetSuperPower: String, onSkip: () -> Unit, onContinue: (String) -> Unit) {
    // remember has no key, so targetSuperPower is read only when the dialog first enters
    // composition; a later change to that argument does not reset the selection. For example,
    // opening with "" leaves Save disabled until a row is tapped.
    val state = remember {
        mutableStateOf(targetSuperPower)
    }
    Column(
        Modifier
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 40.dp)
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A small rounded bar is drawn at the top, centred by the column's horizontal alignment.
        Box(
            Modifier
                .size(40.dp, 4.dp)
                .clip(InitiumTheme.shapes.extraSmall)
                .clipToBounds()
                .background(Color(0xFFA8A6B3))
        )
        Spacer(modifier = Modifier.height(18.dp))
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(48.dp))
            Text(
                text = localizationManager.getString("SuperPower.Title.ChoosePower"),
                style = InitiumTheme.typography.h4,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f)
            )
            // The 48 dp width is matched on both sides so the title stays centred: with a
            // deeplink, 16 dp plus the 32 dp button takes 48 dp, and with none a plain 48 dp
            // spacer mirrors the leading one.
            if (!superPower.deeplink.isNullOrEmpty()) {
                Spacer(modifier = Modifier.width(16.dp))
                // The colour is read here, during composition, and captured, because the
                // drawBehind block runs later in the draw phase.
                val helpBackground = InitiumTheme.colors.buttonColors.neutralPressed
                IconButton(
                    onClick = { onHelpClick.invoke(superPower.deeplink!!) },
                    modifier = Modifier
                        .drawBehind {
                            // With no radius or centre given, drawCircle fills the drawing area's
                            // centre with half its smaller side as radius, so the 32 dp button
                            // gets a 16 dp-radius circle behind it.
                            drawCircle(color = helpBackground)
                        }
                        .size(32.dp)
                ) {

                }
            } else {
                Spacer(modifier = Modifier.width(48.dp))
            }
        }

        // If the group has no superpowers list, no rows appear, but both buttons are still shown.
        superPower.superpowers?.forEach {
            SPRadioButton(
                model = it,
                isSelected = state.value == it.soc,
                onClick = { soc ->
                    state.value = soc
                }, isShortDescription = true
            )
        }
        // Save is enabled only while a non-empty soc is selected, and it passes that value on
        // unchanged.
        InitiumStandardButton(
            text = localizationManager.getString("SuperPower.Button.SaveValue"),
            onClick = {
                onContinue.invoke(state.value)
            }, modifier = Modifier.fillMaxWidth(), enabled = state.value.isNotEmpty()
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Skip discards whatever was selected in the dialog.
        InitiumStandardButton(
            text = localizationManager.getString("SuperPower.Button.Skip"),
            onClick = {
                onSkip.invoke()
            }, modifier = Modifier.fillMaxWidth(), colors = InitiumButtonDefaults.Colors.secondary()
        )
    }
}

@Composable
fun SPRadioButton(model: SuperPower, isSelected: Boolean, isShortDescription: Boolean = false, onClick: (String) -> Unit) {
    // The whole row and the radio button both forward the same soc, so tapping either has the same
    // effect; when soc is null, both taps do nothing.
    Button(
        onClick = {
            model.soc?.let { onClick(it) }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = InitiumTheme.colors.backgroundColors.primary
        )
    ) {
        ImageComponent(
            url = model.iconUrl ?: "",
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The Button's content lays out in a row, so weight(1f) gives the text column all width
        // left between the icon and the radio. Long text then wraps instead of pushing the radio
        // out of view.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.title ?: "",
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1Medium
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The elvis operator applies inside each branch: with isShortDescription false and
            // description null, the text is "" even when shortDescription is set.
            Text(
                text = if (isShortDescription) model.shortDescription ?: "" else model.description
                    ?: "",
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.body2
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        RadioButton(
            selected = isSelected,
            onClick = {
                model.soc?.let { onClick(it) }
            }, colors = RadioButtonDefaults.colors(
                selectedColor = InitiumTheme.colors.primaryAccentColor,
                unselectedColor = Color(0xFFA8A6B3)
            )
        )
    }
}


@Composable
fun SuperPowerPicker(superPower: SuperPowerGroup, targetSuperPower: String, isShortDescription: Boolean = false, onSocSelected: (String, String) -> Unit) {
    // The selection comes from targetSuperPower on every recomposition; nothing is remembered
    // here.
    Column(
        Modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp)
    ) {
        Column(
            Modifier
                .clip(InitiumTheme.shapes.medium)
                .clipToBounds()
                .border(1.dp, InitiumTheme.colors.borderColors.default, InitiumTheme.shapes.medium)
                .background(InitiumTheme.colors.backgroundColors.primary)
                .padding(horizontal = 16.dp)
        ) {
            // The rows sit inside a single bordered, rounded container. The clip and the border
            // use the same shape, so the row backgrounds do not spill past the rounded corners.
            superPower.superpowers?.forEach {
                SPRadioButton(
                    model = it,
                    isSelected = targetSuperPower == it.soc,
                    onClick = { soc ->
                        onSocSelected(soc, it.name ?: "")
                    }, isShortDescription = isShortDescription
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSuperPowerPicker() {
    InitiumTheme {
        Column(
            Modifier
                .padding(16.dp)
                .background(InitiumTheme.colors.backgroundColors.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A single sample item is shown with default short-description off, so the full
            // description text is displayed. Its soc does not equal the compared literal, so the
            // radio renders unselected, and the empty onClick makes taps do nothing.
            listOf(
                SuperPower(
                    soc = "",
                    name = "Min",
                    title = "SMS / Минули",
                    description = "Описание 1",
                    iconUrl = null,
                    shortDescription = "Циклы SMS-пакетов, которые автоматически подключаются при отсутствии интернета или звонков, тарифицированных на Минулях или МегаОднородных секундах.",
                )
            ).forEach {
                SPRadioButton(
                    model = it,
                    isSelected = "beemore_min" == it.soc,
                    onClick = {})
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSPRadioButton() {
    InitiumTheme {

    }
}
