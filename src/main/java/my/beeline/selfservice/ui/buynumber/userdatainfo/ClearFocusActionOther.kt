package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.ui.platform.d3_2
import b1.h_2
import f0.s0_2

internal class ClearFocusActionOther(
    private val focusManager: h_2,
    private val keyboardController: d3_2?
) : Function1<s0_2, Unit> {
    override fun invoke(scope: s0_2): Unit {
        // Identical to ClearFocusAction: drop focus, then hide any keyboard.
        focusManager.m(false)
        keyboardController?.b()
    }
}
