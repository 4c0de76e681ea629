/*
 * Two composables and a preview drive the start step of a verification flow. LsStartRoute collects
 * the view model's state with lifecycle awareness and passes it, together with callbacks, to the
 * stateless LsStartScreen. Field input goes to the view model setters. A button deeplink is turned
 * into a code, which is kept locally and later handed to onDeeplink once the state reports a
 * verification screen. LsStartScreen shows a loading dialog, snackbar errors and an exit
 * confirmation sheet that every back path opens.
 */
package my.beeline.hub.features.ls_router.ui.screens

import androidx.activity.compose.BackHandler
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.Element
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.sdd.component.FieldType
import obtetec.screens.ConfirmExitScreen
import org.koin.compose.koinInject

@Composable
fun LsStartRoute(
    onBackClick: () -> Unit,
    viewModel: ObteTecViewModel,
    onDeeplink: (String) -> Unit,
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Plain remember keeps the code across recompositions but not across configuration changes. It
    // stays "" until deeplinkToMethod first returns a non-null code, and a null result keeps the
    // previous value.
    val verificationCode = remember { mutableStateOf("") }

    // Keyed on startVerificationScreen, so onDeeplink fires once each time it changes to a non-null
    // value.
    LaunchedEffect(state.startVerificationScreen) {
        if (state.startVerificationScreen != null) {
            // This reads the code at the moment the effect runs, so the code must be stored before
            // startVerificationScreen turns non-null. Otherwise onDeeplink receives the older
            // value, or "" if none was stored.
            onDeeplink(verificationCode.value)
        }
    }

    val localizationManager: LocalizationManager = koinInject()

    LsStartScreen(
        lm = localizationManager,
        uiState = state,
        onBackClick = onBackClick,
        onFieldAction = { type, id, value ->
            when (type) {
                FieldType.PHONE -> viewModel.setCtnPhone(value)
                FieldType.PIN_CODE -> viewModel.setPinCode(value)
                // SMS_CODE input is dropped here and never reaches the view model.
                FieldType.SMS_CODE -> Unit
            }
        },
        onActionClick = { deeplink ->
            val code = viewModel.deeplinkToMethod(deeplink)
            if (code != null) verificationCode.value = code
        }
    )
}

/**
 * The screen holds no view model. Everything it shows comes from uiState, and everything it does
 * goes out through the callbacks, which lets a test drive it with a hand-built state.
 */
@OptIn(ExperimentalMaterialApi::class)
@VisibleForTesting
@Composable
fun LsStartScreen(
    lm: LocalizationManager,
    uiState: ObteTecViewModel.ObteTecState,
    onBackClick: () -> Unit,
    onFieldAction: ((FieldType, String, String) -> Unit)?,
    onActionClick: (String) -> Unit,
) {
    // The sheet starts hidden. It is shown only by the system back press or the toolbar arrow, and
    // hidden only by the cancel choice.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )
    val scaffoldState = rememberScaffoldState()
    // show() and hide() are suspend calls that animate the sheet, so they need this
    // composition-bound scope from the non-suspending click and back handlers.
    val scope = rememberCoroutineScope()

    // Back press opens the exit confirmation sheet
    BackHandler {
        scope.launch {
            modalBottomSheetState.show()
        }
    }

    val error = uiState.error
    // This runs once per new error value, so each message is shown in a single snackbar.
    LaunchedEffect(error) {
        if (error != null) {
            scaffoldState.snackbarHostState.showSnackbar(error)
        }
    }

    // Loading takes precedence visually over the whole layout below.
    if (uiState.isLoading) {
        // The empty onDismissRequest ignores outside taps and back, so the dialog stays up until
        // isLoading becomes false.
        Dialog(
            onDismissRequest = {}
        ) {
            CircularProgressIndicator()
        }
    }

    // The sheet layout wraps the Scaffold so that the confirmation sheet overlays the full screen,
    // including the top bar.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContent = {
            ConfirmExitScreen(
                title = lm.getString("are_you_sure_you_want_cancel_process"),
                confirmText = lm.getString("yes_cancel_process_and_go_back"),
                cancelText = lm.getString("stay_on_this_page"),
                onConfirm = { onBackClick() },
                onCancel = { scope.launch { modalBottomSheetState.hide() } }
            )
        },
        sheetBackgroundColor = InitiumTheme.colors.backgroundColors.primary
    ) {
        // scaffoldState is shared with the error effect above. The snackbarHost here is what
        // displays the messages passed to its snackbarHostState.
        Scaffold(
            content = {  },
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { modalBottomSheetState.show() } }) {
                            // The toolbar arrow opens the same confirmation sheet as the system
                            // back press. It has no direct exit, and contentDescription is null.
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                )
            },
            snackbarHost = { SnackbarHost(hostState = scaffoldState.snackbarHostState) }
        )
    }
}

/**
 * The preview builds a sample server-driven page by hand. The sample is a vertical list of titles,
 * texts, spacers, inputs, a code element and a deeplink button.
 */
@Preview
@Composable
fun PreviewLsStartScreen() {
    val screen = ServerDrivenDesignDto(
        pageType = "SCREEN",
        elements = listOf(
            Element(
                elementType = "VERTICAL_LIST",
                elements = listOf(
                    Element(
                        elementId = "", elementType = "TITLE", action = null, elements = null,
                        text = "Введите номер SIM - карты в устройстве и PIN - код к нему"
                    ),
                    Element(
                        elementId = "11721 d69 -1456 - 4 a22 -a12e - 0 a73dc7c9790", elementType = "SPACER",
                        action = null, elements = null
                    ),
                    Element(
                        elementId = "9 ad644d2 -afeb - 4484 - a8fc - b6d300e87f14", elementType = "TEXT",
                        action = null, elements = null,
                        text = "Этот номер находится внутри Вашего роутера"),
                    Element(
                        elementId = "", elementType = "SPACER", size = 16f
                    ),
                    Element(
                        elementId = null, elementType = "INPUT", action = null, elements = null,
                        placeholder = "Номер телефона", helpText = "Как узнать номер в устройстве?",
                        helpUrl = "https://operator.example/ru/internet-doma/help-sim-number",
                        text = null,
                        inputType = "PHONE"
                    ),
                    Element(
                        elementId = null, elementType = "INPUT", action = null, elements = null,
                        placeholder = "PIN - код",
                        helpText = "Где находится PIN - код?",
                        helpUrl = "https://operator.example/ru/internet-doma/help-sim-pin",
                        text = null,
                        inputType = "CODE"
                    ),
                    Element(
                        elementId = null, elementType = "CODE",
                        errorMessage = "Неверный SMS-код",
                        retryText = "Код не пришёл",
                        retryUrl = "https://short.example/contact-sms-send",
                        url = "https://short.example/contact-sms-verify"
                    ),
                    Element(
                        elementId = "e706652d - 4666 - 44 ab -bfb7 - c573089d786d", elementType = "SPACER"
                    ),
                    Element(
                        elementId = "b5ea0dbd - 0584 - 4 dcb -88 a8 -792 cd48f2b20", elementType = "BUTTON",
                        action = Action("DEEPLINK", "https://short.example/check-pin-code"),
                        elements = null, text = "Продолжить", helpText = null
                    )
                )
            )
        ),
        displayType = "FULL_PAGE"
    )

    // BoxWithConstraints and InitiumTheme give PreviewBoxContent measurement constraints and theme
    // values when it renders the sample.
    BoxWithConstraints {
        InitiumTheme {
            PreviewBoxContent(screen)
        }
    }
}
