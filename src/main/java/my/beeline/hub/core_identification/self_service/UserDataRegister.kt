/*
 * Collects a buyer's identity details for a simplified purchase flow as Compose UI, then hands
 * them back through callbacks. UserDataRegister holds the form state and drives one shared bottom
 * sheet, whose content is chosen by bottomSheetType: a document type picker, a gender picker or an
 * exit confirmation. When isSimplified is true, it shows SimplifiedPurchaseContent, which asks
 * only for the IIN. Otherwise it shows a list of fields, seeded from govData and editable only
 * when govData.isSuccess is false. The confirm button turns the shown labels back into codes
 * before calling onClick. PrivacyTextContainer highlights a link phrase inside the consent text.
 */
package my.beeline.hub.core_identification.self_service

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import java.util.Locale
import kotlinx.coroutines.launch
import my.beeline.hub.core.biometry.ui.ConfirmExitScreen
import my.beeline.hub.designsystem.component.bottomsheet.InitiumBottomSheet
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.selfservice.data.IdData

/**
 * Localization key for the ID card label. Its translated text is also the value of the type state,
 * so matching between the field and the sheet is done on translated text.
 */
const val ID_CARD_OR_PASSPORT = "identity_card_or_passport"
const val FOREIGN_PASSPORT = "foreign_passport"
const val PASSPORT = "passport"
const val MALE = "M"
const val FEMALE = "F"
/**
 * Number of characters in a complete IIN. SimplifiedPurchaseContent applies the same count of 12
 * for its input cap and for enabling its button.
 */
const val IIN_COUNT = 12
const val TYPE_PASSPORT = "PASSPORT"
/**
 * docTypeValue sent on confirm whenever the foreign passport type is not selected.
 */
const val TYPE_NATIONAL_ID = "NATIONAL_ID"
/**
 * docTypeValue sent on confirm when the foreign passport type is selected.
 */
const val TYPE_NONRESIDENT_PASSPORT = "NONRESIDENT_PASSPORT"

/**
 * Full identity form: the fields edit a local copy of govData, and the confirm button sends that
 * copy with gender and docTypeValue filled in. Once isPurchaseReady is true, the same button calls
 * onSubscribeClicked instead. helperText is supplied by the caller and is shown as the error on
 * the IIN and document number fields.
 */
@Composable
internal fun UserDataRegister(
    localizationManager: LocalizationManager,
    onClick: (idData: IdData) -> Unit,
    onSimplifyClick: (iin: String) -> Unit,
    onBackPressed: () -> Unit,
    onFinishProcessClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    isSimplified: Boolean,
    helperText: String?,
    isPurchaseReady: Boolean,
    govData: IdData,
    onPrivacyUrlClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds the translated label, not the code. The gender code from govData is used as the
    // localization key, and a null gender falls back to the MALE label. Because the state is keyed
    // on govData, a new govData resets the choice.
    val gender = remember(govData) { mutableStateOf(localizationManager.getString(govData.gender ?: MALE)) }
    // Not keyed on govData, so the chosen document type survives a new govData. It always starts
    // on the ID card label.
    val type = remember { mutableStateOf(localizationManager.getString(ID_CARD_OR_PASSPORT)) }
    // Every field edit replaces this with a copy of itself. A new govData instance replaces the
    // state and discards anything typed.
    val idData = remember(govData) { mutableStateOf(govData) }
    // Tells the single sheet which content to draw. Each opener sets it before starting the
    // expand, so the content is already correct when the sheet appears.
    val bottomSheetType = remember { mutableStateOf(BottomSheetType.DOCUMENT) }
    val bottomSheetState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()
    // Only closes: if the sheet is already collapsed, calling this leaves it collapsed. Fields call
    // it on focus, and the sheet rows and cancel button call it to dismiss the open sheet.
    val onCloseBottomSheet: () -> Unit = {
        coroutineScope.launch {
            bottomSheetState.bottomSheetState.apply {
                if (isExpanded) {
                    collapse()
                }
            }
        }
    }
    // Toggles the sheet. The content switches to the document list at once, but if any sheet is
    // already expanded, this call collapses it instead of showing the list. For example, if the
    // gender sheet is open and this runs, the sheet closes rather than swapping to the document
    // list.
    val openDocumentBottomSheet: () -> Unit = {
        bottomSheetType.value = BottomSheetType.DOCUMENT
        coroutineScope.launch {
            bottomSheetState.bottomSheetState.apply {
                if (isExpanded) {
                    collapse()
                } else {
                    expand()
                }
            }
        }
    }
    // Same toggle as the document opener, but for the gender list.
    val openGenderBottomSheet: () -> Unit = {
        bottomSheetType.value = BottomSheetType.GENDER
        coroutineScope.launch {
            bottomSheetState.bottomSheetState.apply {
                if (isExpanded) {
                    collapse()
                } else {
                    expand()
                }
            }
        }
    }
    // Same toggle, for the exit confirmation. It is reached from the toolbar close button.
    val openExitSheetState: () -> Unit = {
        bottomSheetType.value = BottomSheetType.EXIT
        coroutineScope.launch {
            bottomSheetState.bottomSheetState.apply {
                if (isExpanded) {
                    collapse()
                } else {
                    expand()
                }
            }
        }
    }
    val genderList = arrayOf(localizationManager.getString("M"), localizationManager.getString("F"))
    val typeList = arrayOf(localizationManager.getString(ID_CARD_OR_PASSPORT), localizationManager.getString(FOREIGN_PASSPORT))
    val focusManager = LocalFocusManager.current
    // Recomputed only when type.value changes. Any label other than the foreign passport one,
    // including the ID card label, shows the national ID field. The foreign passport label shows
    // the passport number field.
    val foreignPass = localizationManager.getString(FOREIGN_PASSPORT)
    val showForeignPassport = remember(type.value) { mutableStateOf(type.value == foreignPass) }
    val onGenderChanged = { newText: String ->
        gender.value = newText
    }
    // Switching document type clears the document numbers but keeps the IIN and names already
    // typed.
    val onTypeChanged = { newText: String ->
        idData.value = idData.value.copy(nationalId = null, passportNumber = null)
        type.value = newText
    }
    // The sheet wraps the whole screen. Its content is rebuilt from bottomSheetType on each
    // recomposition, so the three sheets never exist at once.
    InitiumBottomSheet(
        sheetContent = {
            when (bottomSheetType.value) {
                // selectedText here is the current document type, so its row gets the check mark.
                BottomSheetType.DOCUMENT -> BottomSheetContent(
                    bottomSheetStateChanged = onCloseBottomSheet,
                    textChanged = onTypeChanged,
                    selectedText = type.value,
                    list = typeList,
                    title = localizationManager.getString("document_type"),
                    cancel = localizationManager.getString("cancel"),
                    modifier = Modifier.fillMaxWidth()
                )

                // The check mark follows the gender actually shown in the field.
                BottomSheetType.GENDER -> BottomSheetContent(
                    bottomSheetStateChanged = onCloseBottomSheet,
                    textChanged = onGenderChanged,
                    selectedText = gender.value,
                    list = genderList,
                    title = localizationManager.getString("gender"),
                    cancel = localizationManager.getString("cancel"),
                    modifier = Modifier.fillMaxWidth()
                )

                // Confirming leaves the flow through onFinishProcessClicked. Cancelling only
                // collapses the sheet and keeps the form as it is.
                BottomSheetType.EXIT -> ConfirmExitScreen(
                    onDismiss = { onFinishProcessClicked() },
                    onCancel = { onCloseBottomSheet() },
                    confirmText = localizationManager.getString("are_you_sure_you_want_cancel_process"),
                    titleDismissBtn = localizationManager.getString("yes_cancel_process_and_go_back"),
                    titleCancelBtn = localizationManager.getString("stay_on_this_page")
                )
            }
        },
        sheetState = bottomSheetState,
        modifier = modifier.fillMaxSize()
    ) {
        // Back goes straight to onBackPressed, while the close icon asks for confirmation through
        // the exit sheet first.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                StoreToolbar(
                    onBackPressed = onBackPressed,
                    onClosePressed = { openExitSheetState() },
                    titleText = localizationManager.getString("simplified_purchase"),
                    modifier = Modifier.fillMaxWidth()
                )
            },
            backgroundColor = Color.White
        ) { paddingValues ->
            val isNoGovInfo = remember(govData) { derivedStateOf { !govData.isSuccess } }
            // Wrapped as a lambda so that both the simplified layout and the full form place the
            // same consent text where they need it.
            val privacyTextContainer: @Composable () -> Unit = {
                PrivacyTextContainer(
                    localizationManager,
                    modifier = Modifier.fillMaxWidth(),
                    onPrivacyUrlClick = onPrivacyUrlClick
                )
            }
            // The simplified branch reads only govData.iin. Form edits kept in idData are not
            // shown there.
            if (isSimplified) {
                SimplifiedPurchaseContent(
                    localizationManager,
                    onSimplifyClick,
                    onCloseBottomSheet,
                    helperText,
                    privacyTextContainer,
                    govData.iin,
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .then(
                            if (isNoGovInfo.value) {
                                Modifier.navigationBarsPadding()
                            } else {
                                Modifier
                            }
                        )
                )
            } else {
                // imePadding lifts the list above the soft keyboard so the focused field stays
                // reachable. Navigation bar padding is added only while the government data is
                // missing.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .then(
                            if (isNoGovInfo.value) {
                                Modifier.navigationBarsPadding()
                            } else {
                                Modifier
                            }
                        )
                        .imePadding(),
                    contentPadding = PaddingValues(
                        horizontal = 16.dp,
                        vertical = 8.dp
                    )
                ) {
                    item {
                        // Like every text field here, it is read-only once govData.isSuccess is
                        // true, so data that came back successfully cannot be edited. Unlike the
                        // simplified screen, the length is not capped at 12.
                        InitiumTextField(
                            value = idData.value.iin,
                            onValueChange = { newValue -> idData.value = idData.value.copy(iin = newValue) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
                            helperText = helperText,
                            label = { Text(localizationManager.getString("iin")) },
                            isError = !helperText.isNullOrBlank(),
                            enabled = isNoGovInfo.value,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Next
                            )
                        )
                    }
                    item {
                        InitiumTextField(
                            value = idData.value.firstName,
                            onValueChange = { newValue -> idData.value = idData.value.copy(firstName = newValue) },
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
                            label = { Text(localizationManager.getString("name")) },
                            enabled = isNoGovInfo.value,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            )
                        )
                    }
                    item {
                        InitiumTextField(
                            value = idData.value.lastName,
                            onValueChange = { newValue -> idData.value = idData.value.copy(lastName = newValue) },
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
                            label = { Text(localizationManager.getString("last_name")) },
                            enabled = isNoGovInfo.value,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            )
                        )
                    }
                    item {
                        // A null middle name is shown as empty. Any edit stores a non-null string,
                        // so clearing the field leaves "" rather than null.
                        InitiumTextField(
                            value = idData.value.middleName ?: "",
                            onValueChange = { newValue -> idData.value = idData.value.copy(middleName = newValue) },
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
                            label = { Text(localizationManager.getString("middle_name")) },
                            enabled = isNoGovInfo.value,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Next
                            )
                        )
                    }
                    item {
                        // Focusing the field opens the document type sheet instead of the keyboard
                        InitiumTextField(
                            value = type.value,
                            onValueChange = {},
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .onFocusChanged {
                                    // Clearing focus first lets the next tap focus the field again
                                    // and fire this callback once more. Otherwise the field would
                                    // stay focused and a second tap would not reopen the sheet.
                                    if (it.isFocused) {
                                        focusManager.clearFocus()
                                        openDocumentBottomSheet()
                                    }
                                },
                            label = { Text(localizationManager.getString("document_type")) },
                            enabled = isNoGovInfo.value
                        )
                    }
                    item {
                        // Both number fields are always list items, and only their visibility
                        // flips with the type. A switch clears both numbers through onTypeChanged,
                        // so the hidden field never keeps a value typed before the switch.
                        AnimatedVisibility(visible = !showForeignPassport.value) {
                            InitiumTextField(
                                value = idData.value.nationalId ?: "",
                                onValueChange = { newValue ->
                                    idData.value = idData.value.copy(
                                        nationalId = newValue
                                    )
                                },
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .fillMaxWidth()
                                    .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
                                label = { Text(localizationManager.getString("identity_card_number")) },
                                enabled = isNoGovInfo.value,
                                isError = !helperText.isNullOrBlank(),
                                helperText = helperText,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = { focusManager.clearFocus() }
                                )
                            )
                        }
                    }
                    item {
                        // Shown only for the foreign passport type. Its value goes to
                        // passportNumber, while the national ID field writes nationalId.
                        AnimatedVisibility(visible = showForeignPassport.value) {
                            InitiumTextField(
                                value = idData.value.passportNumber ?: "",
                                onValueChange = { newValue -> idData.value = idData.value.copy(passportNumber = newValue) },
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                                    .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
                                label = { Text(localizationManager.getString("passport_number")) },
                                enabled = isNoGovInfo.value,
                                isError = !helperText.isNullOrBlank(),
                                helperText = helperText,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                )
                            )
                        }
                    }
                    item {
                        // Focusing the field opens the gender sheet instead of the keyboard
                        InitiumTextField(
                            value = gender.value,
                            onValueChange = {},
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .onFocusChanged {
                                    // Cleared for the same reason as the document type field: so a
                                    // later tap fires the focus change again and reopens the
                                    // gender sheet.
                                    if (it.isFocused) {
                                        focusManager.clearFocus()
                                        openGenderBottomSheet()
                                    }
                                },
                            label = { Text(localizationManager.getString("gender")) },
                            enabled = isNoGovInfo.value
                        )
                    }
                    item {
                        Box(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) { privacyTextContainer() }
                    }
                    item {
                        // The button is always enabled, so confirming does not wait for any field
                        // to be filled. Its label and action both depend on isPurchaseReady.
                        InitiumStandardButton(
                            text = if (!isPurchaseReady) localizationManager.getString("confirm") else localizationManager.getString("top_up_for"),
                            onClick = {
                                if (!isPurchaseReady) {
                                    // Converts what is shown back into codes. For example, picking
                                    // the second gender row makes gender.value differ from
                                    // genderList[0], which sends FEMALE. A foreign passport type
                                    // sends TYPE_NONRESIDENT_PASSPORT, and otherwise
                                    // TYPE_NATIONAL_ID.
                                    onClick(idData.value.copy(
                                        gender = if (gender.value == genderList[0]) MALE else FEMALE,
                                        docTypeValue = if (showForeignPassport.value) TYPE_NONRESIDENT_PASSPORT else TYPE_NATIONAL_ID
                                    ))
                                } else {
                                    // Once the purchase is ready, the typed data is not sent
                                    // again. Only the subscribe callback runs.
                                    onSubscribeClicked()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            enabled = true
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the consent text with the translated link phrase highlighted where it first occurs,
 * ignoring case. The whole text, not just the phrase, is clickable and calls onPrivacyUrlClick.
 */
@Composable
fun PrivacyTextContainer(
    localizationManager: LocalizationManager,
    modifier: Modifier = Modifier,
    onPrivacyUrlClick: () -> Unit
) {
    val privacyText = localizationManager.getString("data_collection_processing_approval")
    val link = localizationManager.getString("data_collection_approval_link")
    // Example: for the text "Accept the terms" and the link "terms", startIndex is 11 and the
    // styled range is 11 to 16. If the phrase is not in the text, the result is -1 and no style is
    // added.
    val startIndex = privacyText.indexOf(link, ignoreCase = true)
    val textLink = AnnotatedString.Builder()
        .apply {
            // Both branches append the same full text. Only whether the link range gets the
            // informative color differs.
            if (startIndex != -1) {
                append(privacyText)
                addStyle(
                    SpanStyle(color = InitiumTheme.colors.textColors.informative),
                    startIndex,
                    startIndex + link.length
                )
            } else {
                append(privacyText)
            }
        }
        .toAnnotatedString()
    Text(
        text = textLink,
        modifier = modifier
            .clickable(onClick = onPrivacyUrlClick)
            .padding(16.dp),
        color = InitiumTheme.colors.textColors.informative,
        lineHeight = 16.sp,
        style = InitiumTheme.typography.subtitle1
    )
}

/**
 * IIN-only form with the consent text and a confirm button pinned at the bottom. The button passes
 * the typed IIN to onSimplifyClick and is enabled only at exactly 12 characters.
 */
@Composable
fun SimplifiedPurchaseContent(
    localizationManager: LocalizationManager,
    onSimplifyClick: (iin: String) -> Unit,
    onCloseBottomSheet: () -> Unit,
    helperText: String?,
    privacyTextContainer: @Composable () -> Unit,
    govDataIin: String?,
    modifier: Modifier = Modifier
) {
    // Starts from the government IIN, or empty when it is null. It resets when govDataIin changes.
    val iin = remember(govDataIin) { mutableStateOf(govDataIin ?: "") }
    // Local copy of the caller's error text. It is reset whenever helperText changes and cleared
    // on any keystroke, so the error disappears as soon as the user edits.
    val simplified = remember(helperText) { mutableStateOf(helperText) }
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // component1 on a MutableState returns its current value, the same as reading value.
        InitiumTextField(
            value = iin.component1(),
            onValueChange = { newValue ->
                simplified.value = null
                if (newValue.length > 12) {
                    return@InitiumTextField
                }
                iin.value = newValue
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .onFocusChanged { if (it.isFocused) onCloseBottomSheet() },
            helperText = simplified.component1(),
            label = { Text(localizationManager.getString("iin")) },
            isError = !simplified.component1().isNullOrBlank(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    softwareKeyboardController?.hide()
                }
            )
        )
        // The weighted spacer takes the leftover height, which pushes the consent text and the
        // button to the bottom of the Column. This relies on the caller giving the Column a
        // bounded height, as fillMaxSize does.
        Spacer(Modifier.fillMaxWidth().weight(1f))
        privacyTextContainer()
        // The shadow and the raised zIndex draw the button bar above the content behind it.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(4.dp, InitiumTheme.shapes.small)
                .zIndex(2f),
            color = Color.White,
            elevation = 1.dp
        ) {
            // Counts characters, not digits. The Number keyboard type only chooses which keyboard
            // appears.
            val isEnabled = iin.component1().length == 12
            InitiumStandardButton(
                text = localizationManager.getString("confirm"),
                onClick = { onSimplifyClick(iin.component1()) },
                modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp),
                enabled = isEnabled
            )
        }
    }
}

/**
 * Picker used by the document and gender sheets. It has a header with the title and a cancel
 * action, then one tappable row per entry, with a check mark on each row whose text equals
 * selectedText.
 */
@Composable
fun BottomSheetContent(
    bottomSheetStateChanged: () -> Unit,
    textChanged: (String) -> Unit,
    selectedText: String,
    list: Array<String>,
    title: String,
    cancel: String,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Row(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = InitiumTheme.typography.body2
            )
            // Locale.ROOT makes the upper-casing independent of the device locale.
            ClickableText(
                text = AnnotatedString(cancel.uppercase(Locale.ROOT)),
                style = InitiumTheme.typography.button.copy(
                    color = InitiumTheme.colors.textColors.informative
                ),
                onClick = { bottomSheetStateChanged() }
            )
        }
        LazyColumn(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 13.dp)
        ) {
            // Rows follow the array order, so the order of genderList and typeList is the order
            // the user sees.
            items(list) { item ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp)
                ) {
                    Text(
                        text = item,
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                // The value is reported first and the sheet is closed second.
                                // Selecting a row therefore both updates the field and dismisses
                                // the sheet in one tap.
                                textChanged(item)
                                bottomSheetStateChanged()
                            }
                    )
                    // Matching is plain string equality, so if two entries had the same text, both
                    // would show the check mark.
                    if (selectedText == item) {
                        Icon(
                            imageVector = Icons.Rounded.Done,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}
