/*
 * Draws a bordered card that lists phone numbers for a traffic gift and lets the user tick numbers
 * and press a button to claim it. SyriTroTrafficCompensation turns each phone into a
 * TrafficCompensationItem row. Each row reports a toggled copy of its phone through onNumberCheck
 * and never changes the list itself. So the button's enabled state only changes after the caller
 * passes in an updated list. Phones already marked Received show a label instead of a checkbox,
 * and the preview builds sample data for the design tool.
 */
package my.beeline.android.syritro.features.trafficcompensation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhonesList
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationType
import my.beeline.android.syritro.utils.PhoneUtils
import my.beeline.android.syritro.utils.PreviewLocalizationManager
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.controls.InitiumCheckbox
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

/**
 * Stateless apart from each row's own checkbox state; the caller owns the list and both callbacks.
 */
@Composable
fun SyriTroTrafficCompensation(
    compensationPhones: TrafficCompensationPhonesList,
    onNumberCheck: (phone: TrafficCompensationPhone) -> Unit,
    onActionButtonClick: () -> Unit,
    lm: LocalizationManager
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(1.dp, InitiumTheme.colors.borderColors.default),
                InitiumTheme.shapes.medium
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        TrafficCompensationTitle(lm.getString("syritro.massproblem.gifttraffic.title"))
        Spacer(Modifier.height(4.dp))
        // items may be null. For a null or empty list, the subtitle and rows are skipped, but the
        // title and the button are still drawn.
        val phonesList = compensationPhones.items
        if (!phonesList.isNullOrEmpty()) {
            TrafficCompensationSubtitle(lm.getString("syritro.massproblem.numbers"))
            Spacer(Modifier.height(4.dp))
            phonesList.forEach { phone ->
                TrafficCompensationItem(lm, phone, onNumberCheck)
            }
        }
        // The button is enabled only when the list passed in holds at least one phone of type
        // Selected. For example, [Selectable, Received] gives a disabled button. The `== true`
        // turns a null list into false.
        InitiumButton(
            onClick = onActionButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(48.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            enabled = phonesList?.any { it.type == TrafficCompensationType.Selected } == true
        ) {
            // Kotlin's uppercase() uses the invariant locale, so the result does not depend on the
            // device language.
            Text(
                text = lm.getString("syritro.massproblem.button.getgift").uppercase(),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrafficCompensationItem(
    lm: LocalizationManager,
    phone: TrafficCompensationPhone,
    onNumberCheck: (phone: TrafficCompensationPhone) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox state is remembered per phone, so a later change to phone.type or a
        // different phone in this row from the caller resets it to match the phone's type.
        val checkedState = remember(phone) { mutableStateOf(phone.type is TrafficCompensationType.Selected) }
        // Every type except Received gets a checkbox, so both Selected and Selectable rows can be
        // toggled.
        if (phone.type !is TrafficCompensationType.Received) {
            // Turning off minimum touch target enforcement lets the checkbox keep its own size
            // instead of being padded out to the material minimum. The spacer sits inside so it
            // appears only when the checkbox does.
            CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
                // The callback ignores the value the checkbox passes in and flips the local state
                // itself. It then sends a copy of the phone typed from the new state. For example,
                // a Selectable row tapped once becomes checked and sends a Selected copy; tapped
                // again, it sends Selectable.
                InitiumCheckbox(
                    checked = checkedState.value,
                    onCheckedChange = {
                        checkedState.value = checkedState.value.not()
                        onNumberCheck(phone.copy(type = if (checkedState.value) TrafficCompensationType.Selected else TrafficCompensationType.Selectable))
                    }
                )
                Spacer(Modifier.width(16.dp))
            }
        }
        // The raw number is shown only after PhoneUtils formats it; the phone object passed back
        // keeps the raw number.
        Text(
            PhoneUtils.formatPhoneNumberToUI(phone.number),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle1
        )
        // Received rows put a green-surfaced badge after the number instead of a checkbox before
        // it.
        if (phone.type is TrafficCompensationType.Received) {
            Spacer(Modifier.width(16.dp))
            Box(
                modifier = Modifier
                    .background(
                        InitiumTheme.colors.surfaceColors.positive,
                        InitiumTheme.shapes.medium
                    )
                    .padding(
                        horizontal = 12.dp,
                        vertical = 4.dp
                    )
            ) {
                // maxLines = 1 keeps the badge to a single line even when the localized text is
                // long.
                Text(
                    text = lm.getString("syritro.massproblem.number.giftreceived")
                        .uppercase(),
                    color = InitiumTheme.colors.textColors.positive,
                    maxLines = 1,
                    style = InitiumTheme.typography.subtitle1
                )
            }
        }
    }
}

/**
 * Two Selectable and two Received phones with no Selected one, so the button shows disabled. The
 * no-op callbacks mean ticking a box never enables it here.
 */
@Composable
private fun SyriTroGiftTrafficContentPreview() {
    val phones = TrafficCompensationPhonesList(
        listOf(
            TrafficCompensationPhone("7001234567", TrafficCompensationType.Selectable),
            TrafficCompensationPhone("7001234567", TrafficCompensationType.Selectable),
            TrafficCompensationPhone("7001234567", TrafficCompensationType.Received),
            TrafficCompensationPhone("7001234567", TrafficCompensationType.Received)
        )
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        SyriTroTrafficCompensation(
            phones,
            {},
            {},
            PreviewLocalizationManager()
        )
    }
}

@Composable
fun TrafficCompensationSubtitle(text: String) {
    // The 8dp top padding adds to the 4dp spacer placed after the title.
    Text(
        text = text,
        modifier = Modifier
            .padding(top = 8.dp),
        color = InitiumTheme.colors.textColors.secondary,
        style = InitiumTheme.typography.subtitle1
    )
}

@Composable
fun TrafficCompensationTitle(text: String) {
    // Uses the same typography as the subtitle and differs only by the primary text colour.
    Text(
        text = text,
        color = InitiumTheme.colors.textColors.primary,
        style = InitiumTheme.typography.subtitle1
    )
}
