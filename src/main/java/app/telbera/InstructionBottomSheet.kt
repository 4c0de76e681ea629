/*
 * Holds an instruction sheet's title, dismiss-button label and ordered steps.
 */
package app.telbera

data class InstructionBottomSheet(
    val sheetTitle: String,
    val onDismissButtonTitle: String,
    val instructionList: List<TelbeRaInstruction>
)
