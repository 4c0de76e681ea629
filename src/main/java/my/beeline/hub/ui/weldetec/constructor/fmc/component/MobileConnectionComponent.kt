/*
 * Renders the mobile-number step of the FMC constructor in three forms: an info block, a done list
 * and an edit list. Each composable only reads the given texts or MobileConnectionItem. User
 * actions go to callbacks, which identify a number by its position in item.msisdn. None of them
 * keeps state of its own. In the edit form each field's value comes from the item, so typed text
 * appears only after the caller feeds it back through onApply and recomposes with an updated item.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem
import my.beeline.hub.ui.weldetec.constructor.fmc.Step
import my.beeline.hub.ui.weldetec.constructor.fmc.Verification
import my.beeline.hub.ui.weldetec.constructor.fmc.utils.MobileNumberVisualTransformation
import my.beeline.hub.ui.weldetec.constructor.fmc.utils.getMaskedMsisdn

/** Info block of the mobile step: the message, the unavailable note, and an optional add action. */
@Composable
fun MobileConnectionInfo(
    manager: LocalizationManager,
    message: String,
    step: Step,
    showAction: Boolean = false,
    onAction: () -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth().background(InitiumTheme.colors.backgroundColors.primary)) {
        // In the UNAVAILABLE_EXPANDED step the localized unavailable text replaces the given
        // message.
        val text = if (step == Step.UNAVAILABLE_EXPANDED) manager.getString("fmc_constructor_msisdn_unavailable") else message
        // In any other step an empty message leaves out the text row together with its padding.
        if (text.isNotEmpty()) {
            Text(
                text = text,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = InitiumTheme.typography.body2,
            )
        }
        // The add action reuses StepEditButton with its own localized label and is shown only on
        // request.
        if (showAction) StepEditButton(manager.getString("fmc_constructor_add_msisdn"), onAction)
    }
}

/** Done state of the mobile step: each number with its price plan, and the change button. */
@Composable
fun MobileConnectionStepDone(
    item: MobileConnectionItem,
    buttonTitle: String,
    onChangeButtonClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(InitiumTheme.colors.backgroundColors.primary)) {
        // Numbers of 10 or more characters are shown through getMaskedMsisdn; shorter ones, such
        // as a partly typed 5-digit number, are shown as they are.
        item.msisdn.forEach { msisdn ->
            Text(
                text = if (msisdn.msisdn.length >= 10) getMaskedMsisdn(msisdn.msisdn) else msisdn.msisdn,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1Medium,
            )
            // A number with no price plan still gets this row, with empty text.
            Text(
                text = msisdn.pricePlan?.name.orEmpty(),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = InitiumTheme.typography.body2,
            )
        }
        // The change button is always shown with the caller's title, even when the list is empty.
        StepEditButton(buttonTitle = buttonTitle, onClick = onChangeButtonClick)
    }
}

/**
 * Edit state of the mobile step: a number field per msisdn with its price plan choice and remove
 * action, and an add-number action. onApply gets the typed digits, the position and "edited".
 */
@Composable
fun MobileConnectionEdit(
    manager: LocalizationManager,
    item: MobileConnectionItem,
    onMsisdnSelected: (Int) -> Unit,
    onAddMsisdn: (Boolean) -> Unit,
    onRemoveMsisdn: (Int) -> Unit,
    onApply: (String, Int, Boolean) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(InitiumTheme.colors.backgroundColors.primary)) {
        Text(
            text = item.msisdnTitle,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = InitiumTheme.typography.subtitle1Medium,
        )
        // Every callback of a row passes its index. A change is reduced to its digits and cut to
        // 10 before onApply gets it, with true as the third argument; for example, "8 777 ab
        // 1234567" becomes "8777123456". The main number's field is disabled, and a Failed
        // verification marks it as an error.
        item.msisdn.forEachIndexed { index, msisdn ->
            OutlinedTextField(
                value = msisdn.msisdn,
                onValueChange = { value -> onApply(value.filter(Char::isDigit).take(10), index, true) },
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
                enabled = !msisdn.isMain,
                isError = msisdn.verified is Verification.Failed,
                visualTransformation = MobileNumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
            )
            (msisdn.verified as? Verification.Failed)?.message?.takeIf { it.isNotEmpty() }?.let {
                // Shown only for a Failed verification whose message is not empty; other
                // verification states add nothing.
                Text(text = it, modifier = Modifier.padding(horizontal = 16.dp), style = InitiumTheme.typography.body2)
            }
            Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                // The plan button shows the chosen plan's name or, with none chosen, the item's
                // choose-plan title, and passes the index to onMsisdnSelected.
                TextButton(onClick = { onMsisdnSelected(index) }) {
                    Text(msisdn.pricePlan?.name ?: item.choosePricePlanTitle)
                }
                // The delete action appears only for numbers marked isAllowedRemove.
                if (msisdn.isAllowedRemove) {
                    TextButton(onClick = { onRemoveMsisdn(index) }) { Text(manager.getString("delete")) }
                }
            }
        }
        // The count title sits below all number rows, whatever their number.
        Text(
            text = item.msisdnCountTitle,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = InitiumTheme.typography.body2,
        )
        // onAddMsisdn is always called with true from here.
        StepEditButton(manager.getString("fmc_constructor_add_msisdn")) { onAddMsisdn(true) }
    }
}
