/*
 * Builds a Compose screen that shows identity-document data for the user to check, lets them
 * correct the gender, issue date, issuer and birth date, and returns an updated IdData.
 * UserDataInfo owns the gender text and the modal sheet state and passes them down, so
 * BottomSheetContent and PageContent read and change the same values. Picking a gender in the
 * sheet updates the shared text, which recomposes the page with the new label. PageContent keeps
 * its own editable field state and error strings, checks both dates against each other as they
 * change, and calls onClick only when no error string is set.
 */
@file:JvmName("UserDataInfoKt")

package identification2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.icon.ArrowDownIcon
import designsystem.icon.Icon
import app.designsystem.navbar.BackButton
import app.designsystem.navbar.InitiumTopAppBar
import scaffold.Scaffold
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import app.identification.DateErrorLocalization
import app.identification.datepicker.DatePickerIcon
import identification.DateUtils.validateDate
import app.mask.DateMaskTransformation
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import app.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.utils.isDateAfter
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.selfservice.data.IdData

/**
 * Renders the gender picker shown inside the modal sheet. It reports a choice through
 * genderTextChanged and closes itself through bottomSheetStateChanged, so it holds no state of its
 * own.
 */
@Composable
fun BottomSheetContent(
    localizationManager: Translator,
    bottomSheetStateChanged: (ModalSheetValue) -> Unit,
    genderTextChanged: (String) -> Unit,
    gender: String,
    modifier: Modifier = Modifier,
) {
    // The options are translated labels, not codes, so the selection and the value sent back to
    // the caller are both display text. PageContent later maps this text back to "M" or "F".
    val male = localizationManager.translate("M")
    val female = localizationManager.translate("F")
    Column(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Drawn with no content description, so accessibility services skip this header image.
            Icon(contentDescription = null, painter = painterResource(2131231780))
        }
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = localizationManager.translate("gender"),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.title
            )
            // Cancel only asks for the sheet to be hidden and leaves the current gender text as it
            // was.
            ClickableText(
                text = AnnotatedString(localizationManager.translate("cancel").uppercase()),
                style = AppTheme.typography.button.copy(color = AppTheme.colors.brand.primary.bright),
                onClick = { bottomSheetStateChanged(ModalSheetValue.Hidden) }
            )
        }
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 13.dp)
        ) {
            // Exactly two rows are built. The row whose label equals the current gender text gets
            // the bright brand colour. Tapping a row first stores its label and then hides the
            // sheet, so the page already holds the new value when the sheet closes.
            items(listOf(male, female)) { item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            genderTextChanged(item)
                            bottomSheetStateChanged(ModalSheetValue.Hidden)
                        }
                        .padding(vertical = 8.dp),
                    style = AppTheme.typography.button.copy(
                        color = if (item == gender) AppTheme.colors.brand.primary.bright else Color.Unspecified
                    )
                )
            }
        }
    }
}

/**
 * Main form body. Read-only fields come straight from data, while issue date, issuer and birth
 * date are copied into local state that the user can edit. Each editable field has an error
 * string, and an empty string means the field is valid. Confirm builds a copy of data from the
 * local state, and only when all three error strings are empty.
 */
@Composable
fun PageContent(
    data: IdData,
    localizationManager: Translator,
    bottomSheetStateChanged: (ModalSheetValue) -> Unit,
    onClick: (IdData) -> Unit,
    onBackPressedClick: () -> Unit,
    scanAgainClicked: (Unit) -> Unit,
    gender: String,
) {
    // Needed only by DatePickerIcon, which opens a platform date dialog.
    val context: Context = LocalContext.current
    // Starts empty, so no issuer error shows until the user edits the field or presses confirm.
    val issuerError = remember { mutableStateOf("") }
    val issueDateError = remember { mutableStateOf("") }
    val birthDateError = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember has no key, so these fields take their starting values from data only once. A
    // later, different data argument does not reset what the user has typed.
    val issueDate = remember { mutableStateOf(data.issueDate ?: "") }
    val issuer = remember { mutableStateOf(data.issuer ?: "") }
    val birthDate = remember { mutableStateOf(data.birthDate ?: "") }
    // These setters are passed to validateDate so it can write the field's own error message
    // directly.
    val setIssueDateError: (String) -> Unit = { issueDateError.value = it }
    val setBirthDateError: (String) -> Unit = { birthDateError.value = it }
    // Holds the blank, bad-format and compared-to-current-date messages that validateDate can
    // report.
    val dateErrorLocalization = DateErrorLocalization(
        localizationManager.translate("registration_form_blank_error_message"),
        localizationManager.translate("registration_form_date_format_error_message"),
        localizationManager.translate("error_compare_date_with_current_date")
    )

    // Both date fields are validated on every change and then cross-checked against each other
    LaunchedEffect(Unit) {
        // snapshotFlow emits the current value as soon as it is collected, so the date loaded from
        // data is checked on the first composition and then again on every edit. Because the
        // effect is keyed on Unit, the collectors run for the life of this composable and are not
        // restarted on recomposition.
        launch {
            snapshotFlow { issueDate.value }.collect { value ->
                if (validateDate(value, setIssueDateError, dateErrorLocalization)) {
                    // The cross-check runs only when validateDate returns true for the new value.
                    // A valid issue date after the birth date clears both errors. Otherwise the
                    // mismatch messages are written to both fields, so the user sees the conflict
                    // from either side.
                    if (isDateAfter(value, birthDate.value)) {
                        issueDateError.value = ""
                        birthDateError.value = ""
                    } else {
                        issueDateError.value =
                            localizationManager.translate("registration_form_issue_date_less_then_birthdate_error_message")
                        birthDateError.value =
                            localizationManager.translate("registration_form_birthdate_greater_then_issue_date_error_message")
                    }
                }
            }
        }
        // Mirrors the issue-date collector. isDateAfter keeps the same order of arguments, issue
        // date first and then birth date, so both paths apply the same rule. Correcting either
        // date therefore clears both mismatch messages.
        launch {
            snapshotFlow { birthDate.value }.collect { value ->
                if (validateDate(value, setBirthDateError, dateErrorLocalization)) {
                    // Example: issue date already valid, and the birth date is changed to a day
                    // after it. isDateAfter returns false, so both fields show the mismatch text
                    // until one of them is corrected.
                    if (isDateAfter(issueDate.value, value)) {
                        issueDateError.value = ""
                        birthDateError.value = ""
                    } else {
                        issueDateError.value =
                            localizationManager.translate("registration_form_issue_date_less_then_birthdate_error_message")
                        birthDateError.value =
                            localizationManager.translate("registration_form_birthdate_greater_then_issue_date_error_message")
                    }
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            InitiumTopAppBar(
                title = { Text(text = localizationManager.translate("personal_data")) },
                navigationIcon = { BackButton(onClick = onBackPressedClick) }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
        ) {
            // The fields from here through the document number are shown but not editable. They
            // have a no-op onValueChange and enabled set to false, and their values fall back to
            // an empty string when data holds null.
            InitiumTextField(
                value = data.iin ?: "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                enabled = false,
                label = { Text(text = localizationManager.translate("iin")) }
            )
            InitiumTextField(
                value = data.lastName ?: "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = false,
                label = { Text(text = localizationManager.translate("last_name")) }
            )
            InitiumTextField(
                value = data.firstName ?: "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = false,
                label = { Text(text = localizationManager.translate("first_name")) }
            )
            InitiumTextField(
                value = data.middleName ?: "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = false,
                label = { Text(text = localizationManager.translate("middle_name")) }
            )
            // Gender cannot be typed. A tap asks the shared sheet to expand, and the text shown is
            // the translated label held by UserDataInfo.
            InitiumTextField(
                value = gender,
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable { bottomSheetStateChanged(ModalSheetValue.Expanded) },
                enabled = false,
                label = { Text(text = localizationManager.translate("gender")) },
                trailingIcon = { ArrowDownIcon() }
            )
            InitiumTextField(
                value = data.docNumber ?: "",
                onValueChange = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = false,
                label = { Text(text = localizationManager.translate("doc_number")) }
            )
            // DateMaskTransformation changes only how the text is drawn, so issueDate holds the
            // text exactly as typed. DatePickerIcon receives the MutableState itself, and a date
            // picked there goes through the same snapshotFlow check as typed input.
            InitiumTextField(
                value = issueDate.value,
                onValueChange = { issueDate.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                errorText = issueDateError.value,
                label = { Text(text = localizationManager.translate("issue_date")) },
                trailingIcon = { DatePickerIcon(context = context, date = issueDate) },
                isError = issueDateError.value.isNotEmpty(),
                visualTransformation = DateMaskTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            )
            // The issuer is checked as the user types, and whitespace-only text counts as blank.
            InitiumTextField(
                value = issuer.value,
                onValueChange = { value ->
                    issuer.value = value
                    issuerError.value = if (value.isBlank()) {
                        localizationManager.translate("registration_form_blank_error_message")
                    } else {
                        ""
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                errorText = issuerError.value,
                label = { Text(text = localizationManager.translate("issuer")) },
                isError = issuerError.value.isNotEmpty(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            )
            // Same setup as the issue-date field, except that the keyboard action is Done because
            // this is the last editable field.
            InitiumTextField(
                value = birthDate.value,
                onValueChange = { birthDate.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                errorText = birthDateError.value,
                label = { Text(text = localizationManager.translate("birth_date")) },
                trailingIcon = { DatePickerIcon(context = context, date = birthDate) },
                isError = birthDateError.value.isNotEmpty(),
                visualTransformation = DateMaskTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            )
            // The confirm button sits on the default background colour with extra space above it,
            // which sets it apart from the fields.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.background.defaultColor)
                    .padding(start = 16.dp, top = 40.dp, end = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // Confirm first sets the issuer error for an untouched blank issuer, because
                // onValueChange never ran for it. State writes are visible at once in the same
                // lambda, so the all-empty check below already sees that new error and blocks the
                // submit.
                InitiumStandardButton(
                    text = localizationManager.translate("confirm_data"),
                    onClick = {
                        if (issuer.value.isBlank()) {
                            issuerError.value = localizationManager.translate("registration_form_blank_error_message")
                        }
                        if (issuerError.value.isEmpty() && issueDateError.value.isEmpty() && birthDateError.value.isEmpty()) {
                            // The translated label chosen in the sheet is mapped back to its
                            // code before being sent.
                            onClick(
                                data.copy(
                                    gender = when (gender) {
                                        // If the gender text matches neither translated label, the
                                        // gender already in data is kept.
                                        localizationManager.translate("M") -> "M"
                                        localizationManager.translate("F") -> "F"
                                        else -> data.gender
                                    },
                                    issueDate = issueDate.value,
                                    issuer = issuer.value,
                                    birthDate = birthDate.value
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 8.dp)
                )
            }
            // A second button follows the first with the secondary colour scheme and 40 dp of
            // space below it.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.background.defaultColor)
                    .padding(start = 16.dp, end = 16.dp, bottom = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                // The callback's type takes a Unit argument, so Unit is passed explicitly.
                InitiumStandardButton(
                    text = localizationManager.translate("scan_again"),
                    onClick = { scanAgainClicked(Unit) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    colors = InitiumButtonDefaults.Colors.secondary()
                )
            }
        }
    }
}

/**
 * Entry composable for the screen. It creates the state shared by the sheet and the page and wires
 * the two together inside InitiumModalBottomSheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserDataInfo(
    localizationManager: Translator,
    idData: IdData,
    onClick: (IdData) -> Unit,
    scanAgainClicked: (Unit) -> Unit,
    onBackPressedClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null gender is shown as the translation of "M". The state holds display text, which
    // matches the strings that BottomSheetContent compares against.
    val genderText = remember { mutableStateOf(localizationManager.translate(idData.gender ?: "M")) }
    val sheetState = rememberModalSheetState(ModalSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // animateTo suspends, so each show or hide request runs in a coroutine from the composition's
    // scope. Callers can then invoke it from plain click handlers.
    val bottomSheetStateChanged: (ModalSheetValue) -> Unit = { value ->
        scope.launch { sheetState.animateTo(value) }
    }
    // Changing this state recomposes both the sheet, to move the highlight, and PageContent, to
    // show the new label.
    val genderTextChanged: (String) -> Unit = { genderText.value = it }
    InitiumModalBottomSheet(
        sheetContent = {
            BottomSheetContent(localizationManager, bottomSheetStateChanged, genderTextChanged, genderText.value)
        },
        modifier = modifier.fillMaxSize(),
        state = sheetState.state
    ) {
        // The gender is passed as a plain String, so PageContent shows it and sends it back but
        // can change it only through the sheet.
        PageContent(
            idData,
            localizationManager,
            bottomSheetStateChanged,
            onClick,
            onBackPressedClick,
            scanAgainClicked,
            genderText.value
        )
    }
}
