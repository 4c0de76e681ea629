/*
 * Runs a registration screen where the user picks a document type and, for one document choice, a
 * gender, then continues through UserRegisterComponent. UserDataRegisterScreen collects the
 * component state and keeps the picked values in remembered local state. A single bottom sheet
 * changes its body through a BottomSheetType value, which is set before the sheet is shown in a
 * coroutine. BottomSheetContent is a pick list shared by the document and gender choices,
 * SimplifiedPurchaseContent holds a phone field whose text it passes to onSimplifyClick, and
 * PrivacyTextContainer draws the consent text with the link part coloured.
 */
package my.beeline.hub.identification.selfservice.register

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.designsystem.text.Text
import app.designsystem.textfield.textField
import theme.AppTheme
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.core_identification.self_service.BottomSheetType
import sheet.BottomSheetLayout
import sheet.rememberBottomSheetState
import surface.AppSurface

/**
 * Selections start from localization strings and then live only in this composable's remembered
 * state, so later state emissions do not overwrite what the user picked.
 */
@Composable
fun UserDataRegisterScreen(
    component: UserRegisterComponent,
    modifier: Modifier = Modifier,
) {
    val state = component.state.collectAsState()

    // Seeded once from the gender localization string, because remember has no key here; a later
    // change in state does not reset it.
    val selectedGender = remember {
        mutableStateOf(state.value.localization.gender)
    }
    // Alias for the same localization object; the code below uses both names.
    val purchase = state.value.localization

    // Starts as the docType string, which is also the first entry of the document list, until the
    // user picks another entry.
    val selectedDocumentType = remember {
        mutableStateOf(state.value.localization.docType)
    }
    // Passed to the simplified sheet as its starting phone text and error message.
    val phoneNumber = remember { mutableStateOf("") }
    val phoneError = remember { mutableStateOf("") }

    // The gender choice updates only the local field and is not reported to the component here.
    val onGenderChanged: (String) -> Unit = {
        selectedGender.value = it
    }
    // The document choice updates the displayed value and is also reported to the component.
    val onDocumentTypeChanged: (String) -> Unit = {
        selectedDocumentType.value = it
        component.onDocumentTypeChanged(it)
    }

    // Chooses which body the one shared sheet draws; it defaults to the document list.
    val bottomSheetType = remember {
        mutableStateOf(BottomSheetType.DOCUMENT)
    }
    val sheetState = rememberBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // Sheet show and hide suspend, so they are launched in the composition-bound scope, which is
    // cancelled when the screen leaves composition.
    val hideBottomSheet: () -> Unit = {
        coroutineScope.launch { sheetState.hide() }
    }
    // The type is set before show so the sheet already composes the document list as it animates
    // in.
    val openDocumentSheet: () -> Unit = {
        bottomSheetType.value = BottomSheetType.DOCUMENT
        coroutineScope.launch { sheetState.show() }
    }
    val openGenderSheet: () -> Unit = {
        bottomSheetType.value = BottomSheetType.GENDER
        coroutineScope.launch { sheetState.show() }
    }
    val openSimplifiedSheet: () -> Unit = {
        bottomSheetType.value = BottomSheetType.SIMPLIFIED
        coroutineScope.launch { sheetState.show() }
    }

    // Gender options in display order, male then female; the array is rebuilt on each
    // recomposition.
    val list = arrayOf(
        state.value.localization.male,
        state.value.localization.female
    )

    // The first option is docType, the same string used as the initial selection; the second is
    // idCardOrPassport.
    val listDocumentsType = arrayOf(
        purchase.docType,
        purchase.idCardOrPassport
    )

    val focusManager = LocalFocusManager.current

    // Recomputed whenever the selected document type changes
    val isIdCardOrPassport = remember(selectedDocumentType.value) {
        // This is an exact string comparison: picking the second document entry makes it true and
        // shows the gender field, while picking the first hides it again.
        mutableStateOf(selectedDocumentType.value == purchase.idCardOrPassport)
    }

    // Keyed on Unit, so init runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        component.init()
    }

    BottomSheetLayout(
        sheetContent = {
            when (bottomSheetType.value) {
                // Tapping a row reports the document type and then hides the sheet.
                BottomSheetType.DOCUMENT -> BottomSheetContent(
                    bottomSheetStateChanged = hideBottomSheet,
                    textChanged = onDocumentTypeChanged,
                    selectedText = purchase.docType,
                    list = listDocumentsType,
                    title = purchase.title,
                    cancel = purchase.cancelButton,
                    modifier = Modifier.fillMaxWidth(),
                )

                BottomSheetType.GENDER -> BottomSheetContent(
                    bottomSheetStateChanged = hideBottomSheet,
                    textChanged = onGenderChanged,
                    selectedText = purchase.gender,
                    list = list,
                    title = purchase.title,
                    cancel = purchase.cancelButton,
                    modifier = Modifier.fillMaxWidth(),
                )

                // The content slot is empty, so nothing is drawn between the phone field's spacer
                // and the privacy block.
                BottomSheetType.SIMPLIFIED -> SimplifiedPurchaseContent(
                    purchase = purchase,
                    onSimplifyClick = {
                        component.onSimplifyClick(it)
                    },
                    onCloseBottomSheet = hideBottomSheet,
                    errorMessage = phoneError.value,
                    content = {},
                    phoneText = phoneNumber.value,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        sheetState = sheetState,
        modifier = modifier.fillMaxSize(),
        content = {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // onValueChange ignores typing, so the value changes only through the sheet; the
                // click clears any focused input before opening the sheet.
                textField(
                    value = selectedDocumentType.value,
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .clickable {
                            focusManager.clearFocus()
                            openDocumentSheet()
                        },
                )
                // Gender field, shown only while the ID-card-or-passport document is selected.
                if (isIdCardOrPassport.value) {
                    textField(
                        value = selectedGender.value,
                        onValueChange = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .clickable {
                                focusManager.clearFocus()
                                openGenderSheet()
                            },
                    )
                }
                // The weight takes the free height and pushes the consent text and the continue
                // text to the bottom.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                // Tapping the consent text opens the phone sheet rather than navigating anywhere.
                PrivacyTextContainer(
                    purchase = state.value.localization,
                    onPrivacyUrlClick = openSimplifiedSheet,
                )
                // The hide is only launched, so onContinueClick runs at once without waiting for
                // the sheet animation.
                Text(
                    text = "Продолжить",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            hideBottomSheet()
                            component.onContinueClick()
                        }
                        .padding(16.dp),
                )
            }
        },
    )
}

/**
 * The phone field keeps local copies of phoneText and errorMessage; they are remember keys, so a
 * new value from the caller resets the copies.
 */
@Composable
fun SimplifiedPurchaseContent(
    purchase: UserDataRegisterContract.State.Localization,
    onSimplifyClick: (String) -> Unit,
    onCloseBottomSheet: () -> Unit,
    errorMessage: String?,
    content: @Composable () -> Unit,
    phoneText: String?,
    modifier: Modifier,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    val phoneNum = remember(phoneText) {
        mutableStateOf(phoneText ?: "")
    }
    val phoneError = remember(errorMessage) {
        mutableStateOf(errorMessage)
    }

    Column(
        modifier = modifier,
    ) {
        // Typing clears the local error, so isError turns false at once; an error shows again only
        // when the errorMessage argument changes.
        textField(
            value = phoneNum.value,
            onValueChange = {
                phoneError.value = null
                phoneNum.value = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .onFocusChanged {
                    // When the phone field gains focus it calls onCloseBottomSheet, which hides
                    // the sheet that holds the field.
                    if (it.isFocused) onCloseBottomSheet()
                },
            errorText = phoneError.value,
            label = {
                Text(purchase.phoneNumber)
            },
            isError = !phoneError.value.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }
            ),
        )

        Spacer(
            modifier = Modifier.fillMaxWidth().weight(1f)
        )

        content()

        // The shadow and zIndex 2 draw the consent block above the content placed before it in the
        // column.
        AppSurface(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(4.dp, AppTheme.shapes.medium)
                .zIndex(2f),
            color = AppTheme.colors.background.surface.primary.color,
            elevationLevel = 1,
        ) {
            // Forwards the field's current local text, which may differ from the phoneText
            // argument after the user edits it.
            PrivacyTextContainer(
                purchase = purchase,
                onPrivacyUrlClick = {
                    onSimplifyClick(phoneNum.value)
                }
            )
        }
    }
}

@Composable
fun PrivacyTextContainer(
    purchase: UserDataRegisterContract.State.Localization,
    modifier: Modifier = Modifier,
    onPrivacyUrlClick: () -> Unit,
) {
    Text(
        text = buildAnnotatedString {
            val privacyPolicyStartIndex = purchase.dataEntry.indexOf(
                string = purchase.approvalLink,
                ignoreCase = true
            )
            // indexOf returns -1 when the link text is absent; the text is then appended without a
            // style.
            if (privacyPolicyStartIndex != -1) {
                append(purchase.dataEntry)
                addStyle(
                    SpanStyle(
                        color = InitiumTheme.colors.text.accent,
                    ),
                    privacyPolicyStartIndex,
                    privacyPolicyStartIndex + purchase.approvalLink.length
                )
            } else {
                append(purchase.dataEntry)
            }
        },
        modifier = modifier
            .clickable(onClick = onPrivacyUrlClick)
            .padding(16.dp),
        color = AppTheme.colors.label.primary,
        style = AppTheme.typography.l,
    )
}

/**
 * Single-choice list inside a sheet; the same layout serves any options array with a title and a
 * cancel label.
 */
@Composable
fun BottomSheetContent(
    bottomSheetStateChanged: () -> Unit,
    textChanged: (String) -> Unit,
    selectedText: String,
    list: Array<String>,
    title: String,
    cancel: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.l
            )
            // The cancel label is upper-cased, and tapping it only hides the sheet without
            // changing the choice.
            ClickableText(
                text = AnnotatedString(cancel.uppercase()),
                style = AppTheme.typography.m.copy(color = AppTheme.colors.text.accent),
                onClick = {
                    bottomSheetStateChanged()
                }
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) {
            // A tap reports the choice before hiding the sheet; the row whose text exactly equals
            // selectedText is drawn in the accent colour.
            items(list) { item ->
                Text(
                    text = item,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            textChanged(item)
                            bottomSheetStateChanged()
                        }
                        .padding(16.dp),
                    color = if (item == selectedText) AppTheme.colors.text.accent else AppTheme.colors.label.primary,
                )
            }
        }
    }
}
