/*
 * Drives a phone-entry step that begins with an external identification activity. The route
 * collects view-model state and passes it to the screen. The screen turns the identification
 * result extras into a PersonInfo, with dates normalised by formatDateTelco, and shows the form.
 * Field input and button taps go back to the view model. The route navigates to the deeplink
 * stored from the last button tap once the state carries a pinScreen. Back presses and the top bar
 * icon open an exit-confirmation sheet instead of leaving at once.
 */
package my.beeline.hub.features.ls_router.ui.screens

import android.app.Activity
import androidx.activity.compose.BackHandler
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import my.beeline.hub.core_identification.IdentificationActivity
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.sdd.PersonInfo
import my.beeline.hub.sdd.component.FieldType
import obtetec.screens.ConfirmExitScreen
import org.koin.compose.koinInject

/**
 * Holds no view-model logic itself: every change leaves through the callbacks, and only sheet
 * visibility, the snackbar and the identification retry counter are kept locally.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LSContactNumberScreen(
    uiState: ObteTecViewModel.ObteTecState,
    onBackClick: () -> Unit,
    startIdentification: Boolean,
    onVerificationSuccess: (PersonInfo) -> Unit,
    onFieldInput: (type: FieldType, name: String, value: String) -> Unit,
    onButtonClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject()
) {
    val context = LocalContext.current

    // The dialog's dismiss handler does nothing, so it stays up until isLoading turns false and
    // removes it from composition.
    if (uiState.isLoading) {
        Dialog(
            onDismissRequest = { },
            content = PersonalContactScreenProgressLambda.instance
        )
    }

    // Starts hidden; a back press or the top bar icon shows it, and the sheet's cancel action
    // hides it again.
    val config = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scaffoldState = rememberScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // Catches every system back press while this screen is composed, so the screen is left only
    // through the sheet's confirm action, which calls onBackClick.
    BackHandler(
        onBack = { coroutineScope.launch { config.show() } }
    )


    // Keyed on the error, so the snackbar is shown once for each new error value.
    uiState.error?.let {
        LaunchedEffect(it) {
            scaffoldState.snackbarHostState.showSnackbar(message = it)
        }
    }

    // Serves only as the key of the identification LaunchedEffect; raising it restarts that
    // effect, which launches the activity again.
    val retryTrigger = remember { mutableStateOf(1) }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // A success result without extras is ignored: no callback runs and the screen stays as
            // it is.
            Activity.RESULT_OK -> {
                val dataIntent = result.data
                val bundle: Bundle? = dataIntent?.extras
                if (bundle != null) {
                    // Missing keys fall back to empty strings, so PersonInfo receives only
                    // non-null values.
                    val iin = bundle.getString("iin") ?: ""
                    val docNumber = bundle.getString("docNumber") ?: ""
                    val gender = bundle.getString("gender") ?: ""
                    val docType = bundle.getString("docType") ?: ""
                    val expDate = bundle.getString("expirationDate") ?: ""
                    val issueDate = bundle.getString("issueDate") ?: ""
                    val birthDate = bundle.getString("birthDate") ?: ""
                    val firstName = bundle.getString("firstName") ?: ""
                    val lastName = bundle.getString("lastName") ?: ""
                    val middleName = bundle.getString("middleName") ?: ""
                    val issuer = bundle.getString("issuer") ?: ""

                    // formatDateTelco returns null for empty input, hence the empty-string
                    // fallbacks; for example an expirationDate of "01022030" becomes "2030-02-01".
                    // The issuer value is stored as birthPlace.
                    onVerificationSuccess(
                        PersonInfo(
                            iin = iin,
                            docNumber = docNumber,
                            sex = gender,
                            docType = docType,
                            expirationDate = formatDateTelco(expDate) ?: "",
                            issueDate = formatDateTelco(issueDate) ?: "",
                            birthPlace = issuer,
                            bd = formatDateTelco(birthDate) ?: "",
                            fName = firstName,
                            lName = lastName,
                            mName = middleName,
                        )
                    )
                }
            }
            // Cancelling identification closes the whole hosting activity, so the context must be
            // an Activity or the cast throws.
            Activity.RESULT_CANCELED -> {
                (context as Activity).finish()
            }
            // result code asking to start the identification again
            1337 -> {
                retryTrigger.value += 1
            }
            else -> {
                (context as Activity).finish()
            }
        }
    }

    if (startIdentification) {
        // Runs when first composed with startIdentification true and again each time retryTrigger
        // changes; recomposition alone does not relaunch the activity.
        LaunchedEffect(retryTrigger.value) {
            val intent = Intent(context, IdentificationActivity::class.java)
            launcher.launch(intent)
        }
    }

    // The sheet wraps the whole scaffold, so the confirmation overlays both the form and the top
    // bar.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = config,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = InitiumTheme.colors.backgroundColors.primary,
        sheetContent = {
            ConfirmExitScreen(
                title = manager.getString("are_you_sure_you_want_cancel_process"),
                confirmText = manager.getString("yes_cancel_process_and_go_back"),
                cancelText = manager.getString("stay_on_this_page"),
                onConfirm = { onBackClick() },
                onCancel = { coroutineScope.launch { config.hide() } },
            )
        }
    ) {
        Scaffold(
            modifier = modifier,
            scaffoldState = scaffoldState,
            topBar = {
                TopStatusBar(
                    title = manager.getString("title_sign_ls"),
                    iconSettingsOnClick = {
                        coroutineScope.launch { config.show() }
                    }
                )
            }
        ) {
            // Field edits and button taps pass straight through; this screen adds no validation of
            // its own.
            StandardView(state = uiState,
                onFieldInput = onFieldInput,
                onButtonClick = onButtonClick
            )
        }
    }
}

/**
 * Keeps the deeplink picked by the last button tap in local state, and navigation waits until the
 * view model reports a pinScreen.
 */
@Composable
fun LsContactPhoneRoute(
    viewModel: ObteTecViewModel,
    onBackClick: () -> Unit,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startIdentification: Boolean = false
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val deeplink = remember { mutableStateOf("") }

    // Keyed on the whole state, so it re-runs on every emitted state and navigates each time that
    // state has a non-null pinScreen, using whatever deeplink was stored last.
    LaunchedEffect(uiState.value) {
        if (uiState.value.pinScreen != null) {
            navController.navigate(deeplink.value)
        }
    }
    // Only the value argument of field input is used; type and name are dropped, so every field
    // updates the contact phone.
    LSContactNumberScreen(
        uiState = uiState.value,
        onBackClick = onBackClick,
        startIdentification = startIdentification,
        onVerificationSuccess = {
            viewModel.getContactScreen(it)
        },
        onFieldInput = { _, _, value ->
            viewModel.setContactPhone(value)
        },
        onButtonClick = {
            viewModel.deeplinkToMethod(it)?.let { deeplink.value = it }
        },
        modifier = modifier
    )
}

/**
 * Normalises identification dates to YYYY-MM-DD and returns null for null or empty input. Length
 * alone picks the layout: more than six characters is read as DDMMYYYY, otherwise as YYMMDD.
 */
fun formatDateTelco(bd: String?): String? {
    return if (bd.isNullOrEmpty()) {
        null
    } else {
        var birthDateFormat = ""
        // Example: "01021990" has length 8, so year "1990", month "02" and day "01" give
        // "1990-02-01".
        if (bd.length > 6) {
            // DDMMYYYY -> YYYY-MM-DD
            birthDateFormat =
                "${bd.substring(4)}-${bd.substring((2), 4)}-${bd.substring(0, 2)}"
        } else {
            // YYMMDD -> YYYY-MM-DD, two-digit years up to 20 belong to the 2000s
            val dayPart = bd.substring(4)
            // Inputs shorter than four characters make the substring calls throw, and a
            // non-numeric year part makes toInt throw NumberFormatException.
            val monthPart = bd.substring(2, 4)
            val yearPart = bd.substring(0, 2)
            // Example: "850312" has year 85, outside 0..20, so it becomes "1985-03-12", while
            // "050312" becomes "2005-03-12".
            if (yearPart.toInt() in 0..20) {
                birthDateFormat = "20" + "$yearPart-$monthPart-$dayPart"
            } else {
                birthDateFormat = "19" + "$yearPart-$monthPart-$dayPart"
            }
        }
        birthDateFormat
    }
}
