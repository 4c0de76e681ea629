/*
 * Shows identity data passed in as IdData for review and lets the user correct the issue date,
 * issuer, birth date and gender before confirming. UserDataInfo owns the gender state and the
 * modal bottom sheet. It passes both to PageContent, which draws the form, and to
 * BottomSheetContent, which draws the gender picker, so a pick in the sheet lands directly in the
 * field the form displays. Each form field keeps its own remembered state seeded from IdData, and
 * nothing goes back to the caller until the confirm button builds an updated copy. The back and
 * scan-again actions only invoke their callbacks.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import android.app.DatePickerDialog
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
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.material.TopAppBar
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kz.brivarix.odp.R
import my.beeline.hub.localization.LocalizationManager
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.ui.BeeTextField
import my.beeline.selfservice.ui.identification.BeeButton
import my.beeline.selfservice.ui.identification.BeeGrayButton
import app.designsystem.icon.ArrowDownIcon
import theme.AppTheme
import transformation.DateVisualTransformation

/**
 * Results leave only through the three callbacks. onClick receives the edited IdData copy, while
 * scanAgainClicked and onBackPressedClick carry no form data.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserDataInfo(
    localizationManager: LocalizationManager,
    idData: IdData,
    onClick: (IdData) -> Unit,
    scanAgainClicked: (Unit) -> Unit,
    onBackPressedClick: () -> Unit
) {
    val gender = remember {
        // The gender shown is the localized label, not the raw code; with no gender in idData it
        // falls back to the label for "M". On confirm the label is mapped back to its code before
        // being copied into IdData.
        mutableStateOf(localizationManager.getString(idData.gender ?: "M"))
    }
    // Starting Hidden means the sheet appears only after the gender field is clicked and requests
    // Expanded through bottomSheetStateChanged.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // setBottomSheetState suspends, so each sheet change runs in the composition's scope;
    // callers from click handlers cannot suspend themselves.
    val bottomSheetStateChanged: (ModalBottomSheetValue) -> Unit = {
        scope.launch {
            setBottomSheetState(modalBottomSheetState, it)
        }
    }
    // Handed to the sheet so that a chosen label replaces the value in the same state object
    // PageContent binds to its gender field.
    val genderTextChanged: (String) -> Unit = {
        gender.value = it
    }
    // The sheet gets the plain label value, so it recomposes and moves its selection mark whenever
    // gender changes. The page gets the MutableState itself because its text field binds to that
    // state directly.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = modalBottomSheetState,
        sheetContent = {
            BottomSheetContent(
                localizationManager,
                bottomSheetStateChanged,
                genderTextChanged,
                gender.value
            )
        },
        content = {
            PageContent(
                idData,
                localizationManager,
                bottomSheetStateChanged,
                onClick,
                onBackPressedClick,
                scanAgainClicked,
                gender
            )
        }
    )
}

/**
 * Every editable value and error here is remembered without keys. The values are seeded once from
 * idData, so an idData with different contents arriving later does not reseed them while this
 * composable stays in composition.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun PageContent(
    idData: IdData,
    localizationManager: LocalizationManager,
    bottomSheetStateChanged: (ModalBottomSheetValue) -> Unit,
    onClick: (IdData) -> Unit,
    onBackPressedClick: () -> Unit,
    scanAgainClicked: (Unit) -> Unit,
    gender: MutableState<String>
) {
    val context = LocalContext.current
    // An empty string means "no error". Each of these is passed to its BeeTextField as the error
    // text, and together the three gate the confirm button.
    val issueDateError = remember { mutableStateOf("") }
    val birthDateError = remember { mutableStateOf("") }
    val issuerError = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Null fields in idData start as empty text. If the user leaves them untouched, that empty
    // text, not null, is what the confirm copy writes into IdData.
    val issueDate = remember { mutableStateOf(idData.issueDate ?: "") }
    val issuer = remember { mutableStateOf(idData.issuer ?: "") }
    val birthDate = remember { mutableStateOf(idData.birthDate ?: "") }
    val issueDateErrorChanged: (String) -> Unit = { message ->
        issueDateError.value = message
    }
    val birthDateErrorChanged: (String) -> Unit = { message ->
        birthDateError.value = message
    }

    // Each date is watched separately so its error is reset once it is edited
    LaunchedEffect(Unit) {
        // Each collector gets its own child coroutine because collect suspends until cancelled;
        // placing both in one block would leave the second never reached. Both stop when
        // PageContent leaves composition.
        launch {
            snapshotFlow { issueDate.value }.collect {
                // snapshotFlow also emits the current value when collection starts. The isNotEmpty
                // check turns that first emission into a no-op while no error is set.
                if (issueDateError.value.isNotEmpty()) issueDateErrorChanged("")
            }
        }
        launch {
            snapshotFlow { birthDate.value }.collect {
                if (birthDateError.value.isNotEmpty()) birthDateErrorChanged("")
            }
        }
    }

    // The top bar holds only the back arrow; its title slot is left empty.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    Icon(
                        ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
                        "back",
                        modifier = Modifier.clickable {
                            // Going back only calls the callback; no form state is saved or
                            // returned.
                            onBackPressedClick.invoke()
                        }
                    )
                }
            )
        },
        backgroundColor = Color.White
    ) {
        // The column scrolls so the long form fits short screens. padding(it) applies the
        // Scaffold's inner padding so the first field is not drawn under the top bar.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(it)
        ) {
            // IIN, surname, first name, patronymic and document number are display-only. Their
            // fields are disabled and their states are never read back, so the confirm copy
            // carries those IdData values through unchanged.
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                inputState = remember { mutableStateOf(idData.iin ?: "") },
                label = stringResource(id = R.string.iin),
                isEnabled = false
            )
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                inputState = remember { mutableStateOf(idData.lastName ?: "") },
                label = stringResource(id = R.string.surname),
                isEnabled = false
            )
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                inputState = remember { mutableStateOf(idData.firstName ?: "") },
                label = stringResource(id = R.string.firstname),
                isEnabled = false
            )
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                inputState = remember { mutableStateOf(idData.middleName ?: "") },
                label = stringResource(id = R.string.patronymic),
                isEnabled = false
            )
            // Gender cannot be typed either. The row's click expands the sheet, and the field
            // shows whatever label the sheet last wrote into gender.
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable {
                        bottomSheetStateChanged(ModalBottomSheetValue.Expanded)
                    },
                inputState = gender,
                label = stringResource(id = R.string.gender),
                trailingIcon = {
                    ArrowDownIcon()
                },
                isEnabled = false
            )
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                inputState = remember { mutableStateOf(idData.docNumber ?: "") },
                label = stringResource(id = R.string.doc_number),
                isEnabled = false,
            )
            // issueDate holds raw digits. A VisualTransformation changes only how text is drawn,
            // so the value sent on confirm is the undecorated string, whether typed or set by the
            // picker.
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                inputState = issueDate,
                label = stringResource(id = R.string.issue_date),
                error = issueDateError.value,
                onTextChanged = {
                    issueDate.value = it
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                visualTransformation = DateVisualTransformation(),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }),
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Default.DateRange,
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            // The picker opens on today's date from the default Calendar, not on
                            // the date already in the field.
                            val calendar = Calendar.getInstance()
                            // DatePickerDialog reports months from zero, so month + 1 is
                            // formatted. Locale.ROOT keeps the digits ASCII whatever the device
                            // locale. For example, day 7 with month index 0 yields 0701 followed
                            // by the four-digit year, the same digits-only day-month-year shape
                            // the text field stores.
                            DatePickerDialog(
                                context,
                                { _, year, month, dayOfMonth ->
                                    issueDate.value = String.format(
                                        Locale.ROOT, "%02d%02d%04d", dayOfMonth, month + 1, year
                                    )
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }
                    )
                }
            )
            // Unlike the two dates, issuer clears its own error directly in onTextChanged rather
            // than through a snapshotFlow watcher.
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                inputState = issuer,
                label = stringResource(id = R.string.issuer),
                error = issuerError.value,
                onTextChanged = {
                    issuer.value = it
                    issuerError.value = ""
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            )
            // The birth date field repeats the issue-date setup but uses ImeAction.Done, since it
            // is the last editable field.
            BeeTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                inputState = birthDate,
                label = stringResource(id = R.string.birthdate),
                error = birthDateError.value,
                onTextChanged = {
                    birthDate.value = it
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                visualTransformation = DateVisualTransformation(),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }),
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Default.DateRange,
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            // This picker behaves like the issue-date one: it starts at today's
                            // date and writes the zero-padded day, then the one-based month, then
                            // the year into birthDate.
                            val calendar = Calendar.getInstance()
                            DatePickerDialog(
                                context,
                                { _, year, month, dayOfMonth ->
                                    birthDate.value = String.format(
                                        Locale.ROOT, "%02d%02d%04d", dayOfMonth, month + 1, year
                                    )
                                },
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH)
                            ).show()
                        }
                    )
                }
            )
            // The 40dp top padding separates the buttons from the last field; the gray button's
            // box below adds matching bottom padding.
            Box(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RectangleShape
                    )
                    .padding(start = 16.dp, top = 40.dp, end = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                BeeButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 8.dp),
                    text = stringResource(id = R.string.confirm_data)
                ) {
                    // Confirm does nothing while any of the three error strings is non-empty. No
                    // other check runs here, so empty or partly typed dates are forwarded as they
                    // stand.
                    if (issueDateError.value.isEmpty() &&
                        birthDateError.value.isEmpty() &&
                        issuerError.value.isEmpty()
                    ) {
                        // copy keeps every IdData field not named below, so only gender, the two
                        // dates and the issuer can differ from the input.
                        onClick.invoke(
                            idData.copy(
                                gender = when (gender.value) {
                                    // The label is mapped back to its code by comparing it with
                                    // the current localized strings for the M and F keys; a label
                                    // matching neither keeps idData.gender, which may be null. For
                                    // example, if idData.gender is null, the field shows the M
                                    // label, and confirming without touching it sends "M".
                                    localizationManager.getString("M") -> "M"
                                    localizationManager.getString("F") -> "F"
                                    else -> idData.gender
                                },
                                issueDate = issueDate.value,
                                issuer = issuer.value,
                                birthDate = birthDate.value
                            )
                        )
                    }
                }
            }
            // This box adds the 40dp bottom margin under the last button so it clears the screen
            // edge when scrolled to the end.
            Box(
                modifier = Modifier
                    .background(
                        color = Color.White,
                        shape = RectangleShape
                    )
                    .padding(start = 16.dp, end = 16.dp, bottom = 40.dp),
                contentAlignment = Alignment.Center
            ) {
                BeeGrayButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    title = stringResource(id = R.string.scan_again)
                ) {
                    // The callback's parameter type is Unit, so Unit is passed explicitly.
                    scanAgainClicked.invoke(Unit)
                }
            }
        }
    }
}

/**
 * Draws the gender picker shown inside the modal sheet: a title row with a cancel action, followed
 * by a list of the two localized gender labels. It holds no state of its own. Picks are reported
 * through genderTextChanged, and closing goes through bottomSheetStateChanged.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(
    localizationManager: LocalizationManager,
    bottomSheetStateChanged: (ModalBottomSheetValue) -> Unit,
    genderTextChanged: (String) -> Unit,
    gender: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // This centered icon sits at the top of the sheet as its handle.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_line_rounded_grey),
                contentDescription = null
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.gender),
                style = AppTheme.typography.title
            )
            // Cancel only hides the sheet; the current gender label stays as it was.
            ClickableText(
                text = AnnotatedString(stringResource(id = R.string.cancel).uppercase()),
                style = AppTheme.typography.button.copy(color = AppTheme.colors.brand.primary.bright),
                onClick = {
                    bottomSheetStateChanged(ModalBottomSheetValue.Hidden)
                }
            )
        }
        // These use the same "M" and "F" keys that UserDataInfo falls back to and that the confirm
        // button maps back from. If the keys differ, a picked label would no longer turn back into
        // its code.
        val male = localizationManager.getString("M")
        val female = localizationManager.getString("F")

        // The list order puts the M label first and the F label second.
        val items = listOf(male, female)
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 13.dp)
        ) {
            items(items = items) {
                // Selection is decided by comparing label strings, so a gender value matching
                // neither label leaves no row marked. A click writes the label first and then
                // hides the sheet.
                genderView(
                    it,
                    itemClick = {
                        genderTextChanged(it)
                        bottomSheetStateChanged(ModalBottomSheetValue.Hidden)
                    },
                    isSelected = it == gender
                )
            }
        }
    }
}
