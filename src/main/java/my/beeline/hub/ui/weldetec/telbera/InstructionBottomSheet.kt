/*
 * Holds the title, dismiss label and ordered steps of an instruction sheet.
 */
package my.beeline.hub.ui.weldetec.telbera

data class InstructionBottomSheet(
    val sheetTitle: String,
    val onDismissButtonTitle: String,
    val instructionList: List<TelbeRaInstruction>
)
