/*
 * Builds the contact-number step in Compose. LsContactPhoneRoute collects the view model's state,
 * reruns a navigation effect on each new state, and passes view-model-backed callbacks to
 * LSContactNumberScreen. That screen shows a loading dialog while loading and shows each new error
 * through a coroutine. It renders a modal bottom sheet whose body is the contact form and whose
 * sheet is the cancel confirmation, both driven by one shared sheet state. When enabled, it
 * launches an activity for a result and launches it again whenever the retry counter changes.
 */
package obtetec.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.auth5.VerificationMethod
import app.callbacks2.ResultLambda
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import app.news.ui.SwitchLambda
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import bottomsheet.InitiumModalBottomSheet
import flows.asReadOnlyState
import lifecycle.collectUiState
import localization.Translator
import org.koin.compose.koinInject
import scaffold.ScaffoldState
import scaffold.rememberScaffoldState
import theme.LocalAppColors
import ui.animation.BottomSheetShape
import agreement.compose.ActionRouter
import kotlinx.coroutines.launch

@Composable
fun LSContactNumberScreen(
    uiState: ObteTecViewModel.ObteTecState,
    onBackClick: () -> Unit,
    enabled: Boolean,
    onVerificationSuccess: (String) -> Unit,
    onFieldInput: (VerificationMethod, String, String) -> Unit,
    onButtonClick: (String) -> Unit,
    strings: Translator = koinInject()
) {
    // The dialog stays in the composition only while isLoading is true, and it leaves as soon as
    // the state clears the flag.
    if (uiState.isLoading) {
        Dialog(onDismissRequest = EmptyLambda(), content = LoadingDialogContent)
    }

    val context = LocalContext.current

    val openSheetState =
        rememberModalSheetState(initialValue = ModalSheetValue.Hidden)
    val drawerState: ScaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    BackHandler(enabled = false, ActionRouter(scope, 2, openSheetState))

    // Keyed on the error, so each new error is shown once, not on every recomposition.
    LaunchedEffect(uiState.error) {
        uiState.error?.let { error ->
            scope.launch { ContactCodeCoroutine(drawerState, error) }
        }
    }

    // Starts at 1 and is handed to ScanResultCallback. Its value keys the launch effect below, so
    // any change to it starts the activity again.
    val retryCounter = remember { mutableStateOf(1) }
    val scanLauncher = h.e_2()
    val onScanResult = androidx.compose.runtime.remember(context, onVerificationSuccess) {
        ScanResultCallback(context, onVerificationSuccess, retryCounter)
    }
    val launcher = rememberLauncherForActivityResult(
        contract = scanLauncher,
        onResult = onScanResult
    )

    // The effect exists only while enabled is true. Turning enabled back on, or a new retry value,
    // launches the activity again.
    if (enabled) {
        val retryKey = retryCounter.value
        LaunchedEffect(retryKey) {
            OpenIdentificationEffect(launcher, context)
        }
    }

    InitiumModalBottomSheet(
        sheetContent = CancelSheetContent(
            strings = strings,
            onConfirmExit = onBackClick,
            scope = scope,
            sheetState = openSheetState
        ),
        modifier = Modifier.fillMaxSize(),
        sheetState = openSheetState,
        shape = BottomSheetShape.Normal(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
        containerColor = LocalAppColors.current.background.elevatedColor,
        content = LsContactNumberScreen(
            strings = strings,
            scope = scope,
            openSheetState = openSheetState,
            uiState = uiState,
            onFieldInput = onFieldInput,
            onButtonClick = onButtonClick
        )
    )
}

@Composable
fun LsContactPhoneRoute(
    viewModel: ObteTecViewModel,
    onBackClick: () -> Unit,
    navController: NavController,
    enabled: Boolean
) {
    val state by collectUiState(asReadOnlyState(viewModel.getUiState()))
    // Starts as an empty string and is shared between SwitchLambda and the route effect.
    val isButtonClicked = remember { mutableStateOf("") }
    // Keyed on the whole state, so every new state value cancels the previous run and starts the
    // effect again.
    LaunchedEffect(state) {
        LsContactPhoneRouteEffect(
            navController = navController,
            state = state,
            clickedId = isButtonClicked
        )
    }

    LSContactNumberScreen(
        uiState = state,
        onBackClick = onBackClick,
        enabled = enabled,
        onVerificationSuccess = ResultLambda(6, viewModel),
        onFieldInput = FieldInputHandler(0, viewModel),
        onButtonClick = SwitchLambda(viewModel, 4, isButtonClicked)
    )
}

/**
 * Reads the first two characters as the year and the next two as the month. If the string is
 * longer than six characters, everything from index 4 becomes the day and the result is
 * day-month-year with the year left at two digits, so "24011512" gives "1512-01-24". Strings
 * shorter than four characters throw.
 */
fun formatDate(dateString: String): String {
    return if (dateString.length > 6) {
        val day = dateString.substring(4)
        val month = dateString.substring(2, 4)
        val year = dateString.substring(0, 2)
        "$day-$month-$year"
    } else {
        // For example, "850312" gives year 85, which is outside 0..20, so the result is
        // "1985-03-12". "150312" gives "2015-03-12". A non-numeric year throws
        // NumberFormatException.
        val day = dateString.substring(4)
        val month = dateString.substring(2, 4)
        val year = dateString.substring(0, 2)
        // Two-digit years up to 20 belong to the 2000s, the rest to the 1900s
        val fullYear = when (year.toInt()) {
            in 0..20 -> "20$year"
            else -> "19$year"
        }
        "$fullYear-$month-$day"
    }
}
