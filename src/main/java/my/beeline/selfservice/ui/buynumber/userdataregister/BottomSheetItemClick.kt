/*
 * Click handler that reports the chosen text, then signals a bottom sheet state change.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

private class BottomSheetItemClick(
    val textChanged: (String) -> Unit,
    val text: String,
    val bottomSheetStateChanged: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        textChanged(text)
        bottomSheetStateChanged()
    }
}
