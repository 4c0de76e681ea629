/*
 * Callbacks the screen raises: navigation, bottom sheet buttons keyed by SheetType, continue and
 * reload, plus three inherited listener groups.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

interface FmcConstructorListener :
    HomeInternetListener,
    MobileConnectionListener,
    HomeTvListener {

    fun goToMain()
    fun goToDiagnostic()
    fun onBottomSheetConfirmButtonClick(sheetType: SheetType)
    fun onBottomSheetDismissButtonClick(sheetType: SheetType)
    fun onContinueButtonClick()
    fun onReload()
}
