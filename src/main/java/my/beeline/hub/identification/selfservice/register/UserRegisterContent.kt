/*
 * Renders an identity registration form whose fields start from an IdData value, and returns an
 * edited copy to the caller only after the required fields pass validation. Each text field keeps
 * its own local state, seeded from data and reset whenever data changes, plus a separate error
 * message that editing clears and the confirm button sets. A field that data already filled stays
 * locked unless docType matches the foreign passport label. Gender is not edited here: the caller
 * supplies its text and opens its own bottom sheet, and focusing any text field asks the caller to
 * close that sheet. The caller-provided content is drawn between the gender field and the confirm
 * and cancel buttons.
 */
package my.beeline.hub.identification.selfservice.register

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.mask.DateMaskTransformation
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.data.IdData
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.component.textfields.InitiumTextFieldDefault
import app.identification.datepicker.DatePickerIcon
import identification.DateUtils

/**
 * Stateless toward the caller: data, gender and docType come in as parameters, and results leave
 * only through onClick, onBackPressed and the two bottom sheet callbacks.
 */
@Composable
fun UserRegisterContent(
    strings: UserRegisterComponent.State.Localization,
    showGenderBottomSheetClicked: () -> Unit,
    onCloseBottomSheet: () -> Unit,
    onClick: (IdData) -> Unit,
    gender: String,
    data: IdData,
    docType: String,
    onBackPressed: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Only passed to DatePickerIcon, which takes a Context to show its picker.
    val context = LocalContext.current
    // docType is matched against this localized label by plain string equality, so both must come
    // from the same localization for editing to unlock.
    val editableDocType = strings.foreignPassport

    // Keyed on data, so a new IdData that is not equal to the last one discards the user's edits
    // and reseeds every field; a null value in data becomes an empty string, for example a null
    // firstName shows as "".
    var userFirstName by remember(data) { mutableStateOf(data.firstName ?: "") }
    var userLastName by remember(data) { mutableStateOf(data.lastName ?: "") }
    var userMiddleName by remember(data) { mutableStateOf(data.middleName ?: "") }
    var userDocumentNumber by remember(data) { mutableStateOf(data.docNumber ?: "") }
    // The MutableState object is kept in its own val because DatePickerIcon receives the state
    // itself rather than a value and callback.
    val userIssueDateState = remember(data) { mutableStateOf(data.issueDate ?: "") }
    var userIssueDate by userIssueDateState
    var userIssuePlace by remember(data) { mutableStateOf(data.issuer ?: "") }
    val userBirthDateState = remember(data) { mutableStateOf(data.birthDate ?: "") }
    var userBirthDate by userBirthDateState
    // This is recomputed only when docType changes. It unlocks all prefilled fields when docType
    // equals strings.foreignPassport; otherwise a field is editable only where data left it blank.
    val isEditableDocType by remember(docType) { mutableStateOf(docType == editableDocType) }

    // The error states are not keyed on data, so a message survives a reseed of the field values
    // until that field is edited or confirm runs again.
    var userIssuePlaceError by remember { mutableStateOf<String?>(null) }
    var userBirthDateError by remember { mutableStateOf<String?>(null) }
    var userIssueDateError by remember { mutableStateOf<String?>(null) }
    var userFirstNameError by remember { mutableStateOf<String?>(null) }
    var userLastNameError by remember { mutableStateOf<String?>(null) }
    var userDocumentNumberError by remember { mutableStateOf<String?>(null) }

    // keyboardController may be null, which is why every onDone handler calls hide through a safe
    // call before clearing focus.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Remembered without keys so the same callback instance is handed to validateDate on every
    // call; it writes straight into the error state.
    val onIssueDateError: (String?) -> Unit = remember { { userIssueDateError = it } }
    val onBirthDateError: (String?) -> Unit = remember { { userBirthDateError = it } }

    // Starts from data.copy, so every IdData property not listed here passes through unchanged;
    // the values are sent as typed, with no trimming, and gender comes from the parameter, not
    // from local state.
    fun createUserData(): IdData {
        return data.copy(
            firstName = userFirstName,
            lastName = userLastName,
            middleName = userMiddleName,
            gender = gender,
            birthDate = userBirthDate,
            docNumber = userDocumentNumber,
            issueDate = userIssueDate,
            issuer = userIssuePlace,
        )
    }

    // Keyed on Unit, so it runs once when the form enters composition and not again when data
    // changes; at that point both error states are still null, so both seeded dates go to
    // validateDate, blank ones included.
    LaunchedEffect(Unit) {
        if (userIssueDateError == null) DateUtils.validateDate(userIssueDate, onIssueDateError, strings.dateErrorLocalization)
        if (userBirthDateError == null) DateUtils.validateDate(userBirthDate, onBirthDateError, strings.dateErrorLocalization)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The document number has no enabled argument and so ignores the prefill lock; take(10)
        // cuts input to its first 10 characters, so pasting 12 characters keeps only the first 10.
        InitiumTextField(
            value = userDocumentNumber,
            onValueChange = {
                userDocumentNumber = it.take(10)
                userDocumentNumberError = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
            errorText = userDocumentNumberError,
            label = { Text(strings.idNumber) },
            isError = !userDocumentNumberError.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
        )

        // Prefilled fields can only be edited when the document type allows manual input
        InitiumTextField(
            value = userIssueDate,
            onValueChange = {
                userIssueDate = it
                userIssueDateError = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
            errorText = userIssueDateError,
            enabled = data.issueDate.isNullOrBlank() || isEditableDocType,
            label = { Text(strings.issueDate) },
            trailingIcon = {
                if (data.issueDate.isNullOrBlank() || isEditableDocType) {
                    // A date set through this icon writes the state directly and skips
                    // onValueChange, so it does not clear an existing userIssueDateError.
                    DatePickerIcon(context = context, date = userIssueDateState)
                }
            },
            isError = !userIssueDateError.isNullOrBlank(),
            visualTransformation = DateMaskTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
        )

        // Unlike the document number, the issuer has no length limit; Characters capitalization
        // only asks the keyboard for capitals and does not change text that is pasted or typed in
        // lowercase.
        InitiumTextField(
            value = userIssuePlace,
            onValueChange = {
                userIssuePlace = it
                userIssuePlaceError = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
            errorText = userIssuePlaceError,
            enabled = data.issuer.isNullOrBlank() || isEditableDocType,
            label = { Text(strings.issuer) },
            isError = !userIssuePlaceError.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
        )

        // Locked when data carried a non-blank last name and docType is not the foreign passport
        // label, for example a prefilled surname with any other document type.
        InitiumTextField(
            value = userLastName,
            onValueChange = {
                userLastName = it
                userLastNameError = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
            errorText = userLastNameError,
            enabled = data.lastName.isNullOrBlank() || isEditableDocType,
            label = { Text(strings.lastName) },
            isError = !userLastNameError.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
        )

        // Same lock rule as the last name, checked against data.firstName, not against the edited
        // value.
        InitiumTextField(
            value = userFirstName,
            onValueChange = {
                userFirstName = it
                userFirstNameError = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
            errorText = userFirstNameError,
            enabled = data.firstName.isNullOrBlank() || isEditableDocType,
            label = { Text(strings.firstName) },
            isError = !userFirstNameError.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
        )

        // The middle name has no error state, so it may be submitted blank, and its onValueChange
        // only stores the text.
        InitiumTextField(
            value = userMiddleName,
            onValueChange = { userMiddleName = it },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
            enabled = data.middleName.isNullOrBlank() || isEditableDocType,
            label = { Text(strings.middleName) },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
        )

        // The last text field uses ImeAction.Done, so its onDone handler hides the keyboard and
        // clears focus instead of moving on to the gender field.
        InitiumTextField(
            value = userBirthDate,
            onValueChange = {
                userBirthDate = it
                userBirthDateError = null
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
            errorText = userBirthDateError,
            enabled = data.birthDate.isNullOrBlank() || isEditableDocType,
            label = { Text(strings.birthDate) },
            trailingIcon = {
                if (data.birthDate.isNullOrBlank() || isEditableDocType) {
                    // As with the issue date, a date picked here bypasses onValueChange and leaves
                    // userBirthDateError as it was.
                    DatePickerIcon(context = context, date = userBirthDateState)
                }
            },
            isError = !userBirthDateError.isNullOrBlank(),
            visualTransformation = DateMaskTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
        )

        // Gender field
        val genderModifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The field itself is disabled, so this clickable is the only way to open the
                // gender sheet; with a prefilled data.gender and any other docType the click does
                // nothing.
                if (data.gender.isNullOrBlank() || isEditableDocType) {
                    focusManager.clearFocus()
                    showGenderBottomSheetClicked()
                }
            }
        // The colour follows data.gender, not the displayed gender, so a gender picked from the
        // sheet when data had none still shows in the secondary colour.
        val genderTextColor = if (!data.gender.isNullOrBlank()) {
            InitiumTheme.colors.textColors.primary
        } else {
            InitiumTheme.colors.textColors.secondary
        }
        // onValueChange is empty, so the text changes only when the caller passes a new gender
        // value.
        InitiumTextField(
            value = gender,
            onValueChange = {},
            modifier = genderModifier,
            enabled = false,
            label = { Text(strings.gender) },
            trailingIcon = { Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null) },
            colors = InitiumTextFieldDefault.colors(genderTextColor),
        )
        // Render extra content
        content()
        // Confirm button
        Box(
            modifier = Modifier.background(InitiumTheme.colors.backgroundColors.primary),
            contentAlignment = Alignment.Center,
        ) {
            // Each assignment replaces whatever message the field held, including one set by
            // validateDate. After this block a non-blank field carries no error, except a date that
            // validateDate rejects. onClick receives data only when all six checked fields are
            // non-blank and both dates are valid, and the middle name and gender are never checked here.
            InitiumStandardButton(
                text = strings.confirm,
                onClick = {
                    userDocumentNumberError = strings.blankErrorMessage.takeIf { userDocumentNumber.isBlank() }
                    userIssueDateError = strings.blankErrorMessage.takeIf { userIssueDate.isBlank() }
                    if (userIssueDateError == null) DateUtils.validateDate(userIssueDate, onIssueDateError, strings.dateErrorLocalization)
                    userIssuePlaceError = strings.blankErrorMessage.takeIf { userIssuePlace.isBlank() }
                    userLastNameError = strings.blankErrorMessage.takeIf { userLastName.isBlank() }
                    userFirstNameError = strings.blankErrorMessage.takeIf { userFirstName.isBlank() }
                    userBirthDateError = strings.blankErrorMessage.takeIf { userBirthDate.isBlank() }
                    if (userBirthDateError == null) DateUtils.validateDate(userBirthDate, onBirthDateError, strings.dateErrorLocalization)
                    val hasErrors = listOf(
                        userDocumentNumberError,
                        userIssueDateError,
                        userIssuePlaceError,
                        userLastNameError,
                        userFirstNameError,
                        userBirthDateError,
                    ).any { !it.isNullOrBlank() }
                    if (!hasErrors) onClick(createUserData())
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Back button
        Box(
            modifier = Modifier
                .background(InitiumTheme.colors.backgroundColors.primary)
                .padding(bottom = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Cancel calls onBackPressed without running validation or building an IdData, so
            // edits made in this form are not passed back.
            InitiumStandardButton(
                text = strings.cancel,
                onClick = { onBackPressed() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                colors = InitiumButtonDefaults.Colors.secondary(),
            )
        }
    }
}
