package my.beeline.hub.ui.weldetec.telbera

import my.beeline.hub.ui.weldetec.solsarix.BottomSheet
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsItem as TelbeRaDetails

/**
 * Screen state: Loading while a request runs, Success with everything the content needs to
 * render, or the error and connected screens with their texts.
 */
interface TelbeRaDetailsState {

    object Loading : TelbeRaDetailsState

    data class Success(
        val bottomSheet: BottomSheet,
        val isLoading: Boolean = false,
        val item: TelbeRaDetails,
        val instructionBottomSheet: InstructionBottomSheet,
        val nextButtonTitle: String,
        val onConnectSheetOpen: Boolean = false,
        val onErrorSheetOpen: Boolean = false,
        val onInstructionSheetOpen: Boolean = false,
    ): TelbeRaDetailsState

    data class Error(
        val title: String,
        val description: String,
        val refreshButtonTitle: String,
    ) : TelbeRaDetailsState

    data class ConnectSuccess(
        val title: String,
        val description: String,
        val buttonTitle: String,
    ) : TelbeRaDetailsState
}
