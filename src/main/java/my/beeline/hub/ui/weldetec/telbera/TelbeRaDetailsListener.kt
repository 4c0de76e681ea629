/*
 * Callback contract for navigation, instruction, bottom-sheet button and reload events.
 */
package my.beeline.hub.ui.weldetec.telbera

interface TelbeRaDetailsListener {
    fun goToMain()
    fun goToDiagnostic()
    fun onInstructionClick()
    fun onFurtherButtonClick()
    fun onConnectBottomSheetConfirmButtonClick()
    fun onConnectBottomSheetDismissButtonClick()
    fun onInstructionBottomSheetDismissButtonClick()
    fun onReload()
}
