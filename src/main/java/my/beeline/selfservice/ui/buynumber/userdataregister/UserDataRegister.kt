/*
 * Builds the Compose screen that collects identity-document data before a number purchase, with
 * one shared bottom sheet that switches between a document-type picker, a gender picker and an
 * exit confirmation. UserDataRegister holds the form state, which is the chosen document type, the
 * gender and an IdData seeded from govData, and passes it down to child composables. A local flag
 * switches between the regular form and a simplified flow where only an IIN is entered. The chosen
 * document type decides which continue block is shown, and both blocks hand the current idData to
 * onClick. BottomSheetContent reports a pick through its textChanged callback and then collapses
 * the sheet.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import bottomsheet.InitiumBottomSheet
import button.PrimaryFullWidthButton
import color.BeelineColors
import java.util.Locale
import kotlinx.coroutines.launch
import kz.brivarix.odp.R
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.core.biometry.ui.SimplifiedPurchaseExitContent
import my.beeline.selfservice.data.IdData
import textfield.BeelineTextFieldWithLabelAndDropdown
import theme.BeelineTheme

/**
 * Localization keys for the document-type labels; the screen stores and compares the localized
 * strings returned for these keys, not the keys themselves.
 */
const val PASSPORT = "passport"

const val FOREIGN_PASSPORT = "foreign_passport"

const val ID_CARD_OR_PASSPORT = "identity_card_or_passport"

/**
 * Localization keys for the two gender labels offered in the gender sheet.
 */
const val MALE = "M"

const val FEMALE = "F"

const val TYPE_NATIONAL_ID = "NATIONAL_ID"

const val TYPE_PASSPORT = "PASSPORT"

const val TYPE_NONRESIDENT_PASSPORT = "NONRESIDENT_PASSPORT"

/**
 * Upper bound on IIN input length and the exact length that enables the confirm button in
 * SimplifiedPurchaseContent.
 */
const val IIN_COUNT = 12

/**
 * Because gender and idData are remembered with govData as the key, a new govData value resets
 * both and drops local edits, while docType keeps its value.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UserDataRegister(
    localizationManager: LocalizationManager,
    onClick: (IdData) -> Unit,
    onSimplifyClick: (String) -> Unit,

    onBackPressed: () -> Unit,
    onFinishProcessClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    isSmartSim: Boolean,
    incorrectIIN: String?,
    govData: IdData,
    onPrivacyUrlClick: () -> Unit,
) {
    var gender by remember(govData) { mutableStateOf(localizationManager.getString("")) }

    // Starts docType on the ID card or passport label, so the registration fields are hidden until
    // the foreign passport entry is picked.
    val defaultDocType = localizationManager.getString(ID_CARD_OR_PASSPORT)

    // Unkeyed remember keeps the selected document type across govData changes.
    var docType by remember { mutableStateOf(defaultDocType) }

    var idData by remember(govData) { mutableStateOf(govData) }

    val genderTextChanged: (String) -> Unit = { gender = it }

    // Picking a document type clears the document number but keeps the IIN, names and other data
    // entered or prefilled from govData.
    val docTypeChanged: (String) -> Unit =
        {
            idData = idData.copy(docNumber = null)
            docType = it
        }


    // Chooses which content the single bottom sheet renders; each show lambda below sets it before
    // expanding so the sheet opens with the right content.
    val bottomSheetType = remember { mutableStateOf(BottomSheetType.DOCUMENT) }

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    val scope = rememberCoroutineScope()

    // collapse and expand are suspend calls on the sheet state, so they run in the
    // composition-scoped coroutine scope instead of directly inside click handlers.
    val onCloseBottomSheet: () -> Unit =
        { scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() } }

    val showDocTypeBottomSheetClicked: () -> Unit =
        {
            bottomSheetType.value = BottomSheetType.DOCUMENT
            scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
        }

    val showGenderBottomSheetClicked: () -> Unit =
        {
            bottomSheetType.value = BottomSheetType.GENDER
            scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
        }

    val showExitBottomSheetClicked: () -> Unit =
        {
            bottomSheetType.value = BottomSheetType.EXIT
            scope.launch { bottomSheetScaffoldState.bottomSheetState.expand() }
        }

    // Both lists are rebuilt from localized strings on every recomposition; selection is matched
    // by string equality, so gender and docType must equal one of these strings exactly to show as
    // selected.
    val genderList = listOf(
        localizationManager.getString(MALE),
        localizationManager.getString(FEMALE)
    )
    val docTypeList = listOf(
        localizationManager.getString(ID_CARD_OR_PASSPORT),
        localizationManager.getString(FOREIGN_PASSPORT)
    )
    val focusManager = LocalFocusManager.current
    // Compared against docType to decide visibility, e.g. picking the second docTypeList entry
    // sets docType to this string and turns isRegisterFieldsVisible true.
    val foreignPassport = localizationManager.getString(FOREIGN_PASSPORT)

    // The registration fields are only needed for a foreign passport
    val isRegisterFieldsVisible by remember(docType) {
        // Recomputed only when docType changes because docType is the remember key.
        mutableStateOf(docType == foreignPassport)
    }

    // The first lambda supplies the sheet content and the trailing lambda the screen body shown
    // beneath it.
    InitiumBottomSheet(
        {
            when (bottomSheetType.value) {
                BottomSheetType.DOCUMENT -> BottomSheetContent(
                    modifier = Modifier.fillMaxWidth(1F),
                    bottomSheetStateChanged = onCloseBottomSheet,
                    textChanged = docTypeChanged,
                    selectedText = docType,
                    list = docTypeList,
                    title = localizationManager.getString("document_type"),
                )

                BottomSheetType.GENDER -> BottomSheetContent(
                    modifier = Modifier.fillMaxWidth(1F),
                    bottomSheetStateChanged = onCloseBottomSheet,
                    textChanged = genderTextChanged,
                    selectedText = gender,
                    list = genderList,
                    title = localizationManager.getString("gender"),
                )

                // Finishing hands control to the caller through onFinishProcessClicked, while
                // cancelling only collapses the sheet and leaves the form as it was.
                BottomSheetType.EXIT -> SimplifiedPurchaseExitContent(
                    onFinishProcess = { onFinishProcessClicked() },
                    onCancel = { onCloseBottomSheet() },
                    localizationManager = localizationManager,
                )
            }
        },
        bottomSheetScaffoldState,
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                UserDataRegisterTopBar(
                    localizationManager = localizationManager,
                    onCloseClick = showExitBottomSheetClicked,
                    onBackPressed = onBackPressed,
                )
            },
            backgroundColor = Color.White,
        ) { paddingValues ->

            var isSimplifyPurchase by remember {
                // Starts false; only the callback passed to PurchaseNumberContent changes it, and
                // while it is true the whole regular form is replaced by
                // SimplifiedPurchaseContent.
                mutableStateOf(false)
            }

            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                if (!isSimplifyPurchase) {
                    PurchaseNumberContent(
                        simplifyPurchaseFlowChanged = {
                            isSimplifyPurchase = it
                        },
                        localizationManager = localizationManager,
                        onPrivacyUrlClick = onPrivacyUrlClick,
                        onSubscribeClicked = onSubscribeClicked,
                        onBackPressed = onBackPressed,
                    )

                    // With a foreign passport the extra fields, gender and document pickers are
                    // shown, and otherwise a shorter continue block; both submit the same idData
                    // state.
                    if (isRegisterFieldsVisible) {
                        SupplementaryDocContent(
                            onClick = {
                                onClick(idData)
                            },
                            gender = gender,
                            nameDoc = docType,
                            showGenderBottomSheet = showGenderBottomSheetClicked,
                            showDocBottomSheet = showDocTypeBottomSheetClicked,
                            idData = idData,
                            focusManager = focusManager,
                            localizationManager = localizationManager,
                        )
                    } else {
                        // Receives the document sheet opener so the user can switch to the foreign
                        // passport type from the short form.
                        DefaultContinueContent(
                            onClick = {
                                onClick(idData)
                            },
                            localizationManager = localizationManager,
                            isSmartSim = isSmartSim,
                            showDocBottomSheet = showDocTypeBottomSheetClicked
                        )
                    }
                } else {
                    // Prefills the IIN from govData and shows incorrectIIN as the field error; the
                    // confirmed IIN goes to onSimplifyClick as a plain string.
                    SimplifiedPurchaseContent(
                        onSimplifyClick = onSimplifyClick,
                        privacyContainer = {
                            PrivacyTextContainer(
                                localizationManager = localizationManager,
                                onPrivacyUrlClick = onPrivacyUrlClick
                            )
                        },
                        onCloseBottomSheet = onCloseBottomSheet,
                        localizationManager = localizationManager,
                        incorrectIIN = incorrectIIN,
                        govDataIin = govData.personId
                    )
                }
            }
        }
    }
}

/**
 * Entry for the simplified flow: a single IIN field, the privacy text and a confirm button pinned
 * to the bottom.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SimplifiedPurchaseContent(
    modifier: Modifier = Modifier,
    localizationManager: LocalizationManager,
    onSimplifyClick: (String) -> Unit,
    onCloseBottomSheet: () -> Unit,
    incorrectIIN: String?,
    privacyContainer: @Composable () -> Unit,
    govDataIin: String?
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on govDataIin so a new prefilled value replaces whatever the user typed; a null value
    // starts the field empty.
    var iin by remember(govDataIin) { mutableStateOf(govDataIin ?: "") }

    // Keyed on incorrectIIN so a new error from the caller is shown again after edits; because
    // remember compares keys by equality, passing the same string again does not bring back an
    // error the user already cleared.
    var iinError by remember(incorrectIIN) { mutableStateOf(incorrectIIN) }

    Column(
        modifier = modifier,
    ) {
        // Any keystroke clears the error; input longer than IIN_COUNT is rejected whole rather
        // than cut, so pasting 13 characters leaves the previous value unchanged, and only the
        // length is checked here.
        BeelineTextFieldWithLabelAndDropdown(
            value = iin,
            onValueChange = { value ->
                iinError = null
                if (value.length <= IIN_COUNT) {
                    iin = value
                }
            },
            modifier = Modifier
                .fillMaxWidth(1F)
                .padding(horizontal = 16.dp)
                .onFocusChanged {
                    // Focusing the field closes any open bottom sheet
                    if (it.hasFocus) {
                        onCloseBottomSheet()
                    }
                },
            errorText = iinError,
            label = {
                Text(text = "IIN")
            },
            isError = !iinError.isNullOrBlank(),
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
        )

        // The weighted spacer takes the leftover height, pushing the privacy text and button to
        // the bottom of the column.
        Spacer(
            modifier = Modifier
                .fillMaxWidth(1F)
                .weight(1F),
        )

        privacyContainer()

        // The shadowed surface and raised zIndex draw the button strip above the content behind
        // it.
        Surface(
            modifier = Modifier
                .fillMaxWidth(1F)
                .shadow(4.dp, RoundedCornerShape(8.dp))
                .zIndex(3F),
            color = Color.White,
            elevation = 1.dp,
        ) {
            // Enabled only at exactly IIN_COUNT characters, e.g. 11 characters keep it disabled
            // and 12 enable it; the click passes the current iin.
            PrimaryFullWidthButton(
                modifier = Modifier
                    .fillMaxWidth(1F)
                    .padding(
                        start = 24.dp,
                        top = 8.dp,
                        end = 24.dp,
                        bottom = 24.dp
                    ),
                text = localizationManager.getString("confirm"),
                onClick = { onSimplifyClick(iin) },
                isEnabled = iin.length == IIN_COUNT
            )
        }
    }
}

/**
 * Highlights the link phrase inside the consent text; the click handler sits on the whole Text, so
 * a tap anywhere in it calls onPrivacyUrlClick.
 */
@Composable
fun PrivacyTextContainer(
    modifier: Modifier = Modifier,
    localizationManager: LocalizationManager,
    onPrivacyUrlClick: () -> Unit
) {

    val privacyText = localizationManager.getString("data_collection_processing_approval")

    val linkText = localizationManager.getString("data_collection_approval_link")

    val text = buildAnnotatedString {
        val linkStartIndex = privacyText.indexOf(linkText, ignoreCase = true)

        // The red style covers exactly the link phrase's characters in the appended text; a later
        // repeat of the phrase stays unstyled.
        if (linkStartIndex != -1) {
            val linkEndIndex = linkStartIndex + linkText.length

            append(privacyText)

            addStyle(
                style = SpanStyle(
                    color = BeelineColors.BeelineRed
                ),
                start = linkStartIndex,
                end = linkEndIndex
            )

        } else {
            // When the link phrase is not found, the text is shown unstyled but stays clickable.
            append(privacyText)
        }
    }

    Text(
        modifier = modifier
            .clickable(
                onClick = { onPrivacyUrlClick() }
            )
            .padding(16.dp),
        text = text,
        lineHeight = 16.sp,
        style = secondaryTextStyle(BeelineTheme.typography.labelRegularBody)
    )
}

/**
 * Single-choice list shown in the bottom sheet: a title row with a cancel action, then one row per
 * option, with the current choice marked by colour and a tick.
 */
@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    bottomSheetStateChanged: () -> Unit,
    textChanged: (String) -> Unit,
    selectedText: String,
    list: List<String>,
    title: String,
) {
    Column(
        modifier = modifier,
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(1F)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                modifier = Modifier.weight(1F),
                text = title,
                style = primaryTextStyle(BeelineTheme.typography.titleSmallTitle)
            )

            // Cancel only collapses the sheet through bottomSheetStateChanged and leaves the
            // selection untouched; Locale.ROOT keeps the upper-casing independent of the device
            // locale.
            ClickableText(
                text = AnnotatedString(stringResource(R.string.cancel).uppercase(Locale.ROOT)),
                style = BeelineTheme.typography.labelButton.copy(color = BeelineColors.BeelineRed),
                onClick = { bottomSheetStateChanged() }
            )
        }

        // Rows come from list in order; duplicate strings produce duplicate rows that are all
        // marked selected together.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1F)
                .padding(
                    horizontal = 16.dp,
                    vertical = 13.dp
                ),
            content = {
                items(list) { item ->
                    Row(
                        modifier = Modifier
                            .clickable {
                                // The choice is reported before the sheet is asked to close, so
                                // the parent state already holds the new value when the collapse
                                // starts.
                                textChanged(item)
                                bottomSheetStateChanged()
                            }
                            .height(48.dp)
                            .padding(
                                vertical = 12.dp
                            )
                            .fillMaxWidth(1F)
                    ) {
                        Row(
                            modifier = Modifier.weight(1F)
                        ) {
                            Text(
                                modifier = Modifier.weight(1F),
                                text = item,
                                style = BeelineTheme.typography.bodyLabel,
                                color = if (selectedText == item) {
                                    // The selected entry gets a different text colour from the
                                    // rest, matched by string equality with selectedText.
                                    Color(0xefb50919)
                                } else {
                                    Color(0xff101010)
                                },
                            )
                        }

                        // The tick icon is added only for the row whose text equals selectedText,
                        // next to the weighted text row.
                        if (selectedText == item) {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_tick_dark),
                                contentDescription = "Item is selected",
                                tint = Color(0xefb50919)
                            )
                        }
                    }
                }
            }
        )
    }
}
