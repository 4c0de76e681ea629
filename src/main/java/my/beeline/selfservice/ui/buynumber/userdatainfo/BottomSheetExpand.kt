/*
 * Handler that asks for an expanded bottom sheet by passing Expanded to the supplied callback,
 * rather than changing the sheet state itself.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetExpand(private val bottomSheetStateChanged: (ModalBottomSheetValue) -> Unit) : () -> Unit {
    override fun invoke() {
        bottomSheetStateChanged(ModalBottomSheetValue.Expanded)
    }

}
