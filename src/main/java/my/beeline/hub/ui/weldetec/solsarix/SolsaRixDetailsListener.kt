/*
 * Callbacks that an implementer supplies for reloading, navigating, the further button, adding a
 * msisdn, and both bottom-sheet button clicks.
 */
package my.beeline.hub.ui.weldetec.solsarix

interface SolsaRixDetailsListener {
    fun onReload()
    fun goToDiagnostic()
    fun goToMain()
    fun onFurtherButtonClick()
    fun onAddNewMsisdn(msisdn: String)
    fun onBottomSheetConfirmButtonClick()
    fun onBottomSheetDismissButtonClick()
}
