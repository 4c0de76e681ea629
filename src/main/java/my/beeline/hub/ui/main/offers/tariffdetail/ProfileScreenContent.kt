package my.beeline.hub.ui.main.offers.tariffdetail

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.coredata.models.SuperPowerGroup
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router

/**
 * Content of [SuperPowerPickerDialog]: the picker of [superPowerGroup]. Help opens the group's
 * deeplink, skip closes the sheet, and a saved choice is kept in [selectedSuperPowerCode] and
 * handed to [onContinue]; each of the three is reported.
 */
@Composable
fun ProfileScreenContent(
    selectedSuperPowerCode: MutableState<String>,
    superPowerGroup: SuperPowerGroup,
    localizationManager: LocalizationManager,
    router: Router,
    superPowerAnalytics: SuperPowerAnalytics,
    onContinue: (String) -> Unit,
) {
    // The sheet's own back dispatcher: a back press cancels the dialog.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    SPPickerDialog(
        superPower = superPowerGroup,
        localizationManager = localizationManager,
        onHelpClick = { deeplink ->
            superPowerAnalytics.helpButton()
            router.navigateTo(DeepLinkScreen(deeplink))
        },
        targetSuperPower = selectedSuperPowerCode.value,
        onSkip = {
            superPowerAnalytics.skipChoiceViaDashboard()
            backDispatcher?.onBackPressed()
        },
        onContinue = { soc ->
            superPowerAnalytics.saveSelectedSuperPower(soc)
            selectedSuperPowerCode.value = soc
            onContinue(soc)
        },
    )
}
