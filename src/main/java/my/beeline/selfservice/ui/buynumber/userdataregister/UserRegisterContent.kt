/*
 * Shows a form where the user checks or enters identity document data before confirming. Each
 * field starts from the matching value in govData and is stored in its own remembered state. A
 * field that came prefilled is read-only, unless docType equals the localized foreign-passport
 * label, which unlocks every field. Dates are kept as raw ddMMyyyy digits and shown through
 * DateVisualTransformation; a coroutine cross-checks the two dates as they are edited, and the
 * confirm button checks the form again before it builds an IdData for onClick.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.component.textfields.InitiumTextFieldDefault
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.designsystem.foundation.InitiumTheme
import transformation.DateVisualTransformation

import java.util.Calendar

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop

import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.ui.areDocIssueAndBirthDatesValid

/**
 * The caller owns the gender value and the bottom sheet: tapping the gender field calls
 * showGenderBottomSheetClicked, and the chosen label comes back in through gender. Focusing any
 * text field calls onCloseBottomSheet. The form keeps every other value in its own state and only
 * reports it through onClick.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserRegisterContent(
    modifier: Modifier = Modifier,
    localizationManager: LocalizationManager,
    showGenderBottomSheetClicked: () -> Unit,
    onCloseBottomSheet: () -> Unit,
    onClick: (IdData) -> Unit,
    gender: String,
    govData: IdData,
    docType: String,
    onBackPressed: () -> Unit,
    privacyContainer: @Composable () -> Unit,
) {
    // Used only to build the DatePickerDialog instances opened from the two calendar icons.
    val context = LocalContext.current
    // docType is compared with this localized label, so docType must be the display text of the
    // document type and not a code.
    val foreignPassport = localizationManager.getString("foreign_passport")
    // All seven value states are keyed on govData: when a different govData arrives, every field
    // is reset to the new prefilled values and the user's edits are lost. A null field becomes an
    // empty string, so later code can call isBlank without null checks.
    val firstName = remember(govData) { mutableStateOf(govData.firstName.orEmpty()) }
    val lastName = remember(govData) { mutableStateOf(govData.lastName.orEmpty()) }
    val middleName = remember(govData) { mutableStateOf(govData.middleName.orEmpty()) }
    val docNumber = remember(govData) { mutableStateOf(govData.docNumber.orEmpty()) }
    val issueDate = remember(govData) { mutableStateOf(govData.issueDate.orEmpty()) }
    val issuer = remember(govData) { mutableStateOf(govData.issuer.orEmpty()) }
    val birthDate = remember(govData) { mutableStateOf(govData.birthDate.orEmpty()) }
    // True only for a foreign passport. It is ORed into every enabled check and every picker
    // guard, so for that document type even prefilled fields can be edited.
    val isEnabledData = remember(docType) { mutableStateOf(docType == foreignPassport) }
    // Error states hold the text shown under a field, and null means no error. They are not keyed
    // on govData, so an error can outlive a govData change until its field is edited or the form
    // is confirmed again.
    val issuerError = remember { mutableStateOf<String?>(null) }
    val birthDateError = remember { mutableStateOf<String?>(null) }
    val issueDateError = remember { mutableStateOf<String?>(null) }
    val firstNameError = remember { mutableStateOf<String?>(null) }
    val lastNameError = remember { mutableStateOf<String?>(null) }
    val docNumberError = remember { mutableStateOf<String?>(null) }
    // Focus manager and keyboard controller are shared by every field's onDone handler, and the
    // focus manager is also used before the gender sheet opens.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // These setters only ever receive non-null messages. Clearing is done by assigning null
    // directly in the collector.
    val issueDateErrorChanged: (String) -> Unit = { issueDateError.value = it }
    val birthDateErrorChanged: (String) -> Unit = { birthDateError.value = it }

    // Checks the issue date and the birth date against each other whenever either of them is edited.
    LaunchedEffect(issueDate, birthDate) {
        // combine waits until both flows have emitted once. With drop(1) on each, the cross-check
        // starts only after both dates have been edited since composition, so prefilled dates are
        // not validated here. Keyed on the date states, so it restarts on the new state objects
        // when govData changes.
        combine(
            snapshotFlow { issueDate.value }.drop(1),
            snapshotFlow { birthDate.value }.drop(1)
        ) { issue, birth ->
            issue to birth
        }.collect { (issue, birth) ->
            val issueMessage = errorMessageString(
                isIssue = true,
                localizationManager = localizationManager,
                issueDate = issue,
                birthDate = birth
            )
            // Assigning null removes an earlier date-order message once the dates are in a valid
            // order again.
            if (issueMessage != null) issueDateErrorChanged(issueMessage) else issueDateError.value = null
            val birthMessage = errorMessageString(
                isIssue = false,
                localizationManager = localizationManager,
                issueDate = issue,
                birthDate = birth
            )
            // Both messages come from the same check, so a bad pair of dates puts an error under
            // both fields at once.
            if (birthMessage != null) birthDateErrorChanged(birthMessage) else birthDateError.value = null
        }
    }
    // Fields appear in a fixed order: document number, issue date, issuer, last name, first name,
    // patronymic, birth date and gender, followed by the privacy slot and the two buttons.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // Always enabled, even when govData supplied a number. Typing clears its error at once, so
        // the blank-field message disappears as soon as the user edits the field.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Every text field repeats this check, so moving focus into any of them hides
                    // an open gender sheet.
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            value = docNumber.value,
            onValueChange = {
                docNumber.value = it
                docNumberError.value = null
            },
            isError = !docNumberError.value.isNullOrBlank(),
            errorText = docNumberError.value,
            label = { Text(text = stringResource(kz.brivarix.odp.R.string.document_number)) },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            maxLines = 10
        )

        // The stored value is the raw digits, and DateVisualTransformation only changes how they
        // are displayed. Any change longer than 8 characters is dropped whole, so pasting
        // "123456789" leaves the old value in place. The error is still cleared, because that
        // assignment runs before the length check.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            value = issueDate.value,
            onValueChange = {
                issueDateError.value = null
                if (it.length <= 8) {
                    // Writing here re-emits through the snapshotFlow in the LaunchedEffect, which
                    // drives the cross-check against the birth date.
                    issueDate.value = it
                }
            },
            isError = !issueDateError.value.isNullOrBlank(),
            errorText = issueDateError.value,
            label = { Text(text = stringResource(kz.brivarix.odp.R.string.certificate_issue_date)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            enabled = govData.issueDate.isNullOrBlank() || isEnabledData.value,
            visualTransformation = DateVisualTransformation(),
            trailingIcon = {
                Icon(
                    modifier = Modifier
                        .clickable {
                            // The icon stays clickable when the field is disabled, so the same
                            // condition as enabled is checked again here to keep a locked
                            // prefilled date out of the picker.
                            if (govData.issueDate.isNullOrBlank() || isEnabledData.value) {
                                // The picker opens on today's date. Calendar months are
                                // zero-based, so the listener adds 1: picking 5 March 2021 gives
                                // d=5, m=2, y=2021 and stores "05032021", which is the same
                                // ddMMyyyy digit layout that typing produces.
                                DatePickerDialog(
                                    context,
                                    { _, y, m, d ->
                                        issueDate.value = "%02d%02d%d".format(d, m + 1, y)
                                    },
                                    Calendar.getInstance().get(Calendar.YEAR),
                                    Calendar.getInstance().get(Calendar.MONTH),
                                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                                ).show()
                            }
                        },
                    painter = painterResource(kz.brivarix.odp.R.drawable.ic_calendar_icon),
                    contentDescription = null
                )
            }
        )

        // Sentence capitalization is on for the issuer and the name fields. Editing clears the
        // issuer error, and the field is locked when it was prefilled, unless the document is a
        // foreign passport.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            value = issuer.value,
            label = { Text(text = stringResource(kz.brivarix.odp.R.string.certificate_issuer)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            onValueChange = {
                issuerError.value = null
                issuer.value = it
            },
            isError = !issuerError.value.isNullOrBlank(),
            errorText = issuerError.value,
            enabled = govData.issuer.isNullOrBlank() || isEnabledData.value
        )

        // The last name uses the same clear-on-edit error handling and the same lock rule as the
        // issuer.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            value = lastName.value,
            onValueChange = {
                lastNameError.value = null
                lastName.value = it
            },
            isError = !lastNameError.value.isNullOrBlank(),
            errorText = lastNameError.value,
            label = { Text(text = stringResource(kz.brivarix.odp.R.string.last_name)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            enabled = govData.lastName.isNullOrBlank() || isEnabledData.value
        )

        // The first name follows the same pattern; it is shown after the last name and must not be
        // blank on confirm.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            value = firstName.value,
            onValueChange = {
                firstNameError.value = null
                firstName.value = it
            },
            isError = !firstNameError.value.isNullOrBlank(),
            errorText = firstNameError.value,
            label = { Text(text = stringResource(kz.brivarix.odp.R.string.first_name)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            enabled = govData.firstName.isNullOrBlank() || isEnabledData.value
        )

        // The patronymic has no error state. The confirm button never checks it, so it may stay
        // empty.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            value = middleName.value,
            onValueChange = { middleName.value = it },
            label = { Text(text = stringResource(kz.brivarix.odp.R.string.patronymic)) },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            enabled = govData.middleName.isNullOrBlank() || isEnabledData.value
        )

        // It is the only field with ImeAction.Done, so its onDone handler is the one that actually
        // clears focus and hides the keyboard at the end of the form. Its input rules match the
        // issue date: at most 8 raw digits, and the error is cleared on every change.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            value = birthDate.value,
            onValueChange = {
                birthDateError.value = null
                if (it.length <= 8) {
                    // This write feeds the birth-date snapshotFlow, which is the second input of
                    // the combined cross-check.
                    birthDate.value = it
                }
            },
            isError = !birthDateError.value.isNullOrBlank(),
            errorText = birthDateError.value,
            label = { Text(text = stringResource(kz.brivarix.odp.R.string.birth_date)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
            enabled = govData.birthDate.isNullOrBlank() || isEnabledData.value,
            visualTransformation = DateVisualTransformation(),
            trailingIcon = {
                Icon(
                    modifier = Modifier
                        .clickable {
                            // The guard matches the field's enabled condition, so a prefilled
                            // birth date cannot be replaced through the picker unless the document
                            // is a foreign passport.
                            if (govData.birthDate.isNullOrBlank() || isEnabledData.value) {
                                // The picker defaults to today, and its result is written as day,
                                // month + 1 and year, for example "17111990" for 17 November 1990.
                                DatePickerDialog(
                                    context,
                                    { _, y, m, d ->
                                        birthDate.value = "%02d%02d%d".format(d, m + 1, y)
                                    },
                                    Calendar
                                        .getInstance()
                                        .get(Calendar.YEAR),
                                    Calendar
                                        .getInstance()
                                        .get(Calendar.MONTH),
                                    Calendar
                                        .getInstance()
                                        .get(Calendar.DAY_OF_MONTH)
                                ).show()
                            }
                        },
                    painter = painterResource(kz.brivarix.odp.R.drawable.ic_calendar_icon),
                    contentDescription = null
                )
            }
        )

        // The field is disabled so it cannot be typed into. Its value comes only from the caller's
        // gender parameter, which the bottom sheet updates.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The sheet opens only when govData had no gender or the document is a foreign
                    // passport, so a prefilled gender cannot be changed here.
                    if (govData.gender.isNullOrBlank() || isEnabledData.value) {
                        // Focus is cleared first so that no text field keeps the keyboard open
                        // behind the sheet.
                        focusManager.clearFocus()
                        showGenderBottomSheetClicked()
                    }
                },
            value = gender,
            label = { Text(text = stringResource(kz.brivarix.odp.R.string.gender)) },
            onValueChange = {},
            enabled = false,
            trailingIcon = {
                Icon(
                    painter = painterResource(kz.brivarix.odp.R.drawable.ic_bottom_sheet_chevron),
                    contentDescription = null
                )
            },
            colors = InitiumTextFieldDefault.colors(
                textColor = if (govData.gender.isNullOrBlank()) {
                    // A gender not supplied by govData is drawn in the secondary text colour,
                    // while a prefilled one uses the primary colour.
                    InitiumTheme.colors.textColors.secondary
                } else {
                    // The colour depends only on whether govData had a gender, not on what the
                    // user picked later.
                    InitiumTheme.colors.textColors.primary
                }
            )
        )

        // A caller-supplied slot placed between the fields and the buttons.
        privacyContainer()
        // Holds the confirm button, which runs all the checks below and submits only when none of
        // them fail.
        Box(
            modifier = Modifier.background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // Each required field gets the blank-field message or has its error cleared, so
            // pressing again after fixing input removes the old errors. A non-blank date is checked
            // against the other date again, so a date-order error stays. The patronymic is not
            // required. An empty gender blocks submission but shows no message.
            InitiumStandardButton(
                text = stringResource(kz.brivarix.odp.R.string.confirm_data),
                onClick = {
                    issuerError.value =
                        if (issuer.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    docNumberError.value =
                        if (docNumber.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    firstNameError.value =
                        if (firstName.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    docNumberError.value =
                        if (docNumber.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    birthDateError.value =
                        if (birthDate.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else errorMessageString(false, localizationManager, issueDate.value, birthDate.value)
                    issueDateError.value =
                        if (issueDate.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else errorMessageString(true, localizationManager, issueDate.value, birthDate.value)
                    lastNameError.value =
                        if (lastName.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    if (issueDateError.value.isNullOrBlank()
                        && birthDateError.value.isNullOrBlank()
                        && issuerError.value.isNullOrBlank()
                        && firstNameError.value.isNullOrBlank()
                        && docNumberError.value.isNullOrBlank()
                        && lastNameError.value.isNullOrBlank()
                        && gender.isNotBlank()
                    ) {
                        // Assembled only when every checked error is null or blank and gender is
                        // not blank. The values are sent exactly as stored, so both dates go out
                        // as raw ddMMyyyy digits.
                        val govData = IdData(
                            docNumber = docNumber.value,
                            docTypeValue = when (docType) {
                                // docType is matched against localized labels: the passport label
                                // gives "PASSPORT", the foreign-passport label gives
                                // "NONRESIDENT_PASSPORT", and any other text gives "NATIONAL_ID".
                                localizationManager.getString("passport") -> "PASSPORT"
                                localizationManager.getString("foreign_passport") -> "NONRESIDENT_PASSPORT"
                                else -> "NATIONAL_ID"
                            },
                            lastName = lastName.value,
                            middleName = middleName.value,
                            firstName = firstName.value,
                            gender = when {
                                // Gender is compared with the localized text for key "M". Any
                                // other non-blank label, including an unexpected one, is sent as
                                // "F".
                                gender == localizationManager.getString("M") -> "M"
                                else -> "F"
                            },
                            birthDate = birthDate.value,
                            issuer = issuer.value,
                            issueDate = issueDate.value,
                            expirationDate = govData.expirationDate
                        )
                        // This is the only exit that carries data out of the form, and it is
                        // reached only after the checks above have passed.
                        onClick(
                            govData
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        // Holds the cancel button with bottom padding so that it does not touch the edge of the
        // screen.
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(bottom = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // Uses the secondary button colours. It calls onBackPressed without checking or saving
            // anything the user typed.
            InitiumStandardButton(
                text = stringResource(kz.brivarix.odp.R.string.cancel),
                onClick = { onBackPressed() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                colors = InitiumButtonDefaults.Colors.secondary()
            )
        }
    }
}

/**
 * Returns a localized message when the issue date and birth date fail
 * areDocIssueAndBirthDatesValid, and null when they pass. isIssue only chooses which message text
 * to return, so the issue-date and birth-date fields get different wording for the same failed
 * check.
 */
internal fun errorMessageString(
    isIssue: Boolean,
    localizationManager: LocalizationManager,
    issueDate: String,
    birthDate: String
): String? = when {
    // The "ddMMyyyy" pattern matches the raw digits kept by both date fields, whether they were
    // typed or set by the picker.
    !areDocIssueAndBirthDatesValid(
        issueDate,
        birthDate,
        "ddMMyyyy"
    ) ->
        localizationManager.getString(
            if (isIssue) "registration_form_issue_date_less_then_birthdate_error_message"
            else "registration_form_birthdate_greater_then_issue_date_error_message"
        )

    else -> null
}
