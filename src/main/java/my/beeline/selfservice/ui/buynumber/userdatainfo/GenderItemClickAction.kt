package my.beeline.selfservice.ui.buynumber.userdatainfo

import i0.u4_2

internal class GenderItemClickAction(
    private val genderTextChanged: (String) -> Unit,
    private val text: String,
    private val bottomSheetStateChanged: (u4_2) -> Unit
) : Function0<Unit> {
    /**
     * Records the chosen text first, then hides the sheet with u4_2.Hidden.
     */
    override fun invoke(): Unit {
        genderTextChanged(text)
        bottomSheetStateChanged(u4_2.Hidden)
    }
}
