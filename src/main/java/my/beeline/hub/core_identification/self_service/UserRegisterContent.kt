/*
 * Renders a registration form for identity document data, prefilled from govData, and turns it
 * into a new IdData when the user confirms. Each field keeps its value in Compose state keyed on
 * govData, and a parallel error state holds the message that field shows. A LaunchedEffect watches
 * the two date fields and keeps a cross-date error in step with them. The confirm button
 * recomputes every error and calls onClick only when none remain and a gender is set. Fields that
 * govData prefills are locked unless the document type is the localized foreign passport; gender
 * comes from a caller-owned bottom sheet.
 */
package my.beeline.hub.core_identification.self_service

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.util.Calendar
import java.util.Locale
import my.beeline.hub.core_identification.R
import my.beeline.hub.core_identification.utils.MaskVisualTransformation
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.component.textfields.InitiumTextFieldDefault
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.selfservice.data.IdData

/**
 * The caller owns the gender value and the bottom sheet. This form only reports a request to open
 * the sheet through showGenderBottomSheetClicked, and a request to close it through
 * onCloseBottomSheet whenever a text field gains focus.
 */
@Composable
internal fun UserRegisterContent(
    localizationManager: LocalizationManager,
    showGenderBottomSheetClicked: () -> Unit,
    onCloseBottomSheet: () -> Unit,
    onClick: (IdData) -> Unit,
    gender: String,
    govData: IdData,
    docType: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    privacyContainer: @Composable () -> Unit,
) {

    // Captured here because the date picker dialogs need an Android Context, and they are built
    // inside click lambdas where composition locals cannot be read.
    val context = LocalContext.current
    // Compared with docType below to detect a foreign passport, so the match depends on docType
    // holding exactly this localized text.
    val foreignPassportString = localizationManager.getString("foreign_passport")

    // Состояния для всех полей
    val firstNameState = remember(govData) { mutableStateOf(govData.firstName ?: "") }
    // Keyed on govData, so a new govData instance resets every field to the new prefilled values
    // and discards what the user typed. A null property becomes an empty string, which the confirm
    // check treats as blank.
    val lastNameState = remember(govData) { mutableStateOf(govData.lastName ?: "") }
    val middleNameState = remember(govData) { mutableStateOf(govData.middleName ?: "") }
    val docNumberState = remember(govData) { mutableStateOf(govData.docNumber ?: "") }
    val issueDateState = remember(govData) { mutableStateOf(govData.issueDate ?: "") }
    val issuerState = remember(govData) { mutableStateOf(govData.issuer ?: "") }
    val birthDateState = remember(govData) { mutableStateOf(govData.birthDate ?: "") }
    // True only when docType equals the localized foreign-passport text. It unlocks every field
    // below whatever govData prefilled.
    val isForeignPassport = remember(docType) { mutableStateOf(docType == foreignPassportString) }

    // Состояния ошибок
    val issuerErrorState = remember { mutableStateOf<String?>(null) }
    val birthDateErrorState = remember { mutableStateOf<String?>(null) }
    val issueDateErrorState = remember { mutableStateOf<String?>(null) }
    val firstNameErrorState = remember { mutableStateOf<String?>(null) }
    val lastNameErrorState = remember { mutableStateOf<String?>(null) }
    val docNumberErrorState = remember { mutableStateOf<String?>(null) }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Проверка согласованности даты выдачи и даты рождения
    LaunchedEffect(issueDateState, birthDateState) {
        // Keyed on the date state holders, so the collector restarts when govData recreates them;
        // snapshotFlow re-emits only when the pair of raw date strings changes, and the first
        // emission is the prefilled values from govData.
        snapshotFlow { issueDateState.value to birthDateState.value }
            .collect { (issueDate, birthDate) ->
                val issueCrossError = localizationManager.getString("registration_form_issue_date_less_then_birthdate_error_message")
                val birthCrossError = localizationManager.getString("registration_form_birthdate_greater_then_issue_date_error_message")
                // Only an empty slot or this effect's own cross-date message is overwritten. A
                // blank-field message set on confirm stays put, because editing a field clears its
                // error before the pair changes. For example, if the issue date shows the blank
                // message and the user edits the birth date, the issue-date message is kept.
                if (issueDateErrorState.value == null || issueDateErrorState.value == issueCrossError) {
                    issueDateErrorState.value = errorMessageString(true, localizationManager, issueDate, birthDate)
                }
                if (birthDateErrorState.value == null || birthDateErrorState.value == birthCrossError) {
                    birthDateErrorState.value = errorMessageString(false, localizationManager, issueDate, birthDate)
                }
            }
    }

    // Holds the fields in fixed order: document number, issue date, issuer, last name, first name,
    // middle name, birth date and gender. Below them come the caller's privacy slot, then the
    // confirm and cancel buttons.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Local helper shared by the fields' Done actions. It drops focus and hides the software
        // keyboard. The keyboard controller may be null, and then only focus is cleared.
        fun clearFocus() {
            focusManager.clearFocus()
            keyboardController?.hide()
        }

        // Always editable, even when govData supplies a number, since it has no enabled condition.
        // Typing clears any error on it.
        InitiumTextField(
            value = docNumberState.value,
            onValueChange = {
                docNumberState.value = it
                docNumberErrorState.value = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            errorText = docNumberErrorState.value,
            isError = !docNumberErrorState.value.isNullOrBlank(),
            label = { Text(localizationManager.getString("id_number")) },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = {
                clearFocus()
            }),
            maxLines = 10,
        )

        // Holds up to 8 raw characters with no separators, shown through the "##.##.####" mask.
        // Longer input is rejected and the old value kept, but the error is cleared first, so even
        // a rejected keystroke removes the message.
        InitiumTextField(
            value = issueDateState.value,
            onValueChange = {
                issueDateErrorState.value = null
                if (it.length <= 8) issueDateState.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            enabled = govData.issueDate.isNullOrBlank() || isForeignPassport.value,
            errorText = issueDateErrorState.value,
            isError = !issueDateErrorState.value.isNullOrBlank(),
            visualTransformation = MaskVisualTransformation("##.##.####"),
            label = { Text(localizationManager.getString("issue_date")) },
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_calendar_icon),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Repeats the field's enabled condition, so the picker cannot overwrite a
                        // date that govData prefilled for a non-foreign document.
                        if (govData.issueDate.isNullOrBlank() || isForeignPassport.value) {
                            val calendar = Calendar.getInstance()
                            // Opens on today's date. The picker's month is zero-based, hence the
                            // +1. For example, 5 March 2001 arrives as year 2001, month 2, day 5
                            // and is stored as "05032001", the same 8-digit form typed input uses.
                            DatePickerDialog(
                                context,
                                { _, year, month, dayOfMonth ->
                                    issueDateState.value = "%02d%02d%04d".format(Locale.US, dayOfMonth, month + 1, year)
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH),
                            ).show()
                        }
                    },
                )
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
        )

        // Locked when govData carries an issuer, unless the document is a foreign passport. Typing
        // clears the error.
        InitiumTextField(
            value = issuerState.value,
            onValueChange = { 
                issuerState.value = it
                issuerErrorState.value = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            enabled = govData.issuer.isNullOrBlank() || isForeignPassport.value,
            errorText = issuerErrorState.value,
            isError = !issuerErrorState.value.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
            label = { Text(localizationManager.getString("issuer")) },
        )

        // Follows the same lock rule as the other prefilled fields. It is checked only for
        // blankness on confirm.
        InitiumTextField(
            value = lastNameState.value,
            onValueChange = {
                lastNameErrorState.value = null
                lastNameState.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            enabled = govData.lastName.isNullOrBlank() || isForeignPassport.value,
            errorText = lastNameErrorState.value,
            isError = !lastNameErrorState.value.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
            label = { Text(localizationManager.getString("last_name")) },
        )

        // Follows the same lock and clearing rules as the last name field.
        InitiumTextField(
            value = firstNameState.value,
            onValueChange = {
                firstNameState.value = it
                firstNameErrorState.value = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            enabled = govData.firstName.isNullOrBlank() || isForeignPassport.value,
            errorText = firstNameErrorState.value,
            isError = !firstNameErrorState.value.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
            label = { Text(localizationManager.getString("first_name")) },
        )

        // Has no error state and no blank check on confirm, so it can be submitted empty.
        InitiumTextField(
            value = middleNameState.value,
            onValueChange = { middleNameState.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            enabled = govData.middleName.isNullOrBlank() || isForeignPassport.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
            label = { Text(localizationManager.getString("middle_name")) },
        )

        // Uses the same 8-character limit and mask as the issue date. It is the only field with
        // ImeAction.Done, so its Done action runs clearFocus.
        InitiumTextField(
            value = birthDateState.value,
            onValueChange = {
                birthDateErrorState.value = null
                if (it.length <= 8) birthDateState.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    if (it.isFocused) {
                        onCloseBottomSheet()
                    }
                },
            enabled = govData.birthDate.isNullOrBlank() || isForeignPassport.value,
            errorText = birthDateErrorState.value,
            isError = !birthDateErrorState.value.isNullOrBlank(),
            visualTransformation = MaskVisualTransformation("##.##.####"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { clearFocus() }),
            label = { Text(localizationManager.getString("birth_date")) },
            trailingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_calendar_icon),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Same guard and picker conversion as for the issue date, writing into the
                        // birth date instead.
                        if (govData.birthDate.isNullOrBlank() || isForeignPassport.value) {
                            val calendar = Calendar.getInstance()
                            DatePickerDialog(
                                context,
                                { _, year, month, dayOfMonth ->
                                    birthDateState.value = "%02d%02d%04d".format(Locale.US, dayOfMonth, month + 1, year)
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH),
                            ).show()
                        }
                    },
                )
            },
        )

        // Disabled so it cannot be typed into; the clickable modifier turns it into a button that
        // opens the caller's gender sheet. It shows the caller's gender string, not a local state.
        InitiumTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Focus is cleared before the sheet opens, so a focused text field does not
                    // keep the keyboard up under it. A prefilled gender is locked unless the
                    // document is a foreign passport.
                    if (govData.gender.isNullOrBlank() || isForeignPassport.value) {
                        focusManager.clearFocus()
                        showGenderBottomSheetClicked()
                    }
                },
            value = gender,
            onValueChange = { },
            enabled = false,
            label = { Text(localizationManager.getString("gender")) },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                )
            },
            colors = InitiumTextFieldDefault.colors(
                disabledTextColor = if (!govData.gender.isNullOrBlank()) {
                    InitiumTheme.colors.textColors.disabled
                } else {
                    InitiumTheme.colors.textColors.primary
                },
            ),
        )

        // Caller-provided content placed between the fields and the buttons.
        privacyContainer()

        Box(
            modifier = Modifier
                .background(Color.White),
            contentAlignment = Alignment.Center,
        ) {
            // Recomputes every error from the current values, replacing whatever the effect or
            // earlier clicks left. Dates get the blank message first; otherwise they get the
            // cross-date result from errorMessageString. A blank gender blocks submission without
            // showing any message.
            InitiumStandardButton(
                text = localizationManager.getString("confirm_data"),
                onClick = {
                    issuerErrorState.value = if (issuerState.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    docNumberErrorState.value = if (docNumberState.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    firstNameErrorState.value = if (firstNameState.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    docNumberErrorState.value = if (docNumberState.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null
                    birthDateErrorState.value = if (birthDateState.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else errorMessageString(false, localizationManager, issueDateState.value, birthDateState.value)
                    issueDateErrorState.value = if (issueDateState.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else errorMessageString(true, localizationManager, issueDateState.value, birthDateState.value)
                    lastNameErrorState.value = if (lastNameState.value.isBlank()) localizationManager.getString("registration_form_blank_error_message") else null

                    if (
                        issuerErrorState.value.isNullOrBlank() &&
                        docNumberErrorState.value.isNullOrBlank() &&
                        firstNameErrorState.value.isNullOrBlank() &&
                        birthDateErrorState.value.isNullOrBlank() &&
                        lastNameErrorState.value.isNullOrBlank() &&
                        issueDateErrorState.value.isNullOrBlank() &&
                        gender.isNotBlank()
                    ) {
                        // Builds a fresh IdData from the edited values. Dates are passed as the
                        // raw 8-character strings, and expirationDate is copied from govData
                        // because this form never edits it.
                        onClick(
                            IdData(
                                docTypeValue = when (docType) {
                                    // Maps the localized document type back to a fixed code. Any
                                    // text matching neither the passport nor the foreign-passport
                                    // string becomes NATIONAL_ID.
                                    localizationManager.getString("passport") -> "PASSPORT"
                                    localizationManager.getString("foreign_passport") -> "NONRESIDENT_PASSPORT"
                                    else -> "NATIONAL_ID"
                                },
                                gender = when(gender) {
                                    // Only an exact match with the localized "M" text yields "M".
                                    // Every other non-blank gender string is sent as "F".
                                    localizationManager.getString("M") -> "M"
                                    else -> "F"
                                },
                                firstName = firstNameState.value,
                                lastName = lastNameState.value,
                                middleName = middleNameState.value,
                                birthDate = birthDateState.value,
                                issuer = issuerState.value,
                                issueDate = issueDateState.value,
                                docNumber = docNumberState.value,
                                expirationDate = govData.expirationDate,
                            ),
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }

        // The bottom padding sits on the Box, while the button carries its own top padding to
        // separate it from the confirm button.
        Box(
            modifier = Modifier
                .background(Color.White)
                .padding(bottom = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            InitiumStandardButton(
                colors = InitiumButtonDefaults.Colors.secondary(),
                text = localizationManager.getString("cancel"),
                onClick = {
                    onBackPressed()
                },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
        }
    }
}

/**
 * Shared by the date effect and the confirm button. It returns the localized message for the
 * issue-date field or the birth-date field, chosen by isIssueDate, when
 * areDocIssueAndBirthDatesValid rejects the pair.
 */
internal fun errorMessageString(
    isIssueDate: Boolean,
    localizationManager: LocalizationManager,
    issueDate: String,
    birthDate: String,
): String? =
    if (!areDocIssueAndBirthDatesValid(issueDate, birthDate)) {
        localizationManager.getString(
            if (isIssueDate) {
                "registration_form_issue_date_less_then_birthdate_error_message"
            } else {
                "registration_form_birthdate_greater_then_issue_date_error_message"
            },
        )
    } else {
        // Null means no cross-date problem; the caller then clears a cross-date error it set
        // earlier.
        null
    }
