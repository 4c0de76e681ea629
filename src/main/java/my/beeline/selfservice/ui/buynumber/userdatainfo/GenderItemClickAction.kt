package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.material.ModalBottomSheetValue

internal class GenderItemClickAction(
    private val genderTextChanged: (String) -> Unit,
    private val text: String,
    private val bottomSheetStateChanged: (ModalBottomSheetValue) -> Unit
) : Function0<Unit> {
    /**
     * Records the chosen text first, then hides the sheet with ModalBottomSheetValue.Hidden.
     */
    override fun invoke(): Unit {
        genderTextChanged(text)
        bottomSheetStateChanged(ModalBottomSheetValue.Hidden)
    }
}
