package my.beeline.hub.ui.weldetec.telbera

import solsarix.details.BottomSheetState
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsItem as TelbeRaDetails
import app.telbera.InstructionBottomSheet

/**
 * Screen state: Loading while a request runs, or Success with everything the content needs to
 * render.
 */
internal interface TelbeRaDetailsState {

    object Loading : TelbeRaDetailsState

    data class Success(
        val bottomSheet: BottomSheetState,
        val isLoading: Boolean = false,
        val item: TelbeRaDetails,
        val textFieldLabel: String,
        val nextButtonTitle: String,
        val instructionTitle: String,
        val instructionDescription: String,
        val instructionBottomSheet: InstructionBottomSheet
    ): TelbeRaDetailsState
}
