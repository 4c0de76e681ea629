/*
 * Turns each false collected from a Boolean flow into a call to the listener's instruction-sheet
 * dismiss method, and ignores true.
 */
package my.beeline.hub.ui.weldetec.telbera

import kotlinx.coroutines.flow.FlowCollector

internal class InstructionSheetDismissCollector(
    private val listener: TelbeRaDetailsListener
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (!value) {
            listener.onInstructionBottomSheetDismissButtonClick()
        }
    }

}
