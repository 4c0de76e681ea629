/*
 * Calls i3_2.a with onBackPressedClick and a lambda from ComposableSingletons$UserDataInfoKt,
 * unless the changed mask and composer.u() select the composer.y() path instead.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import i0.i3_2
import m0.h_2

internal class PageContentBackButton(
    private val onBackPressedClick: () -> Unit
) : Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int): Unit {
        // With changed 2, masking with 0xb gives 2, so composer.y() runs when composer.u() is
        // true; changed 0 always reaches i3_2.a.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            i3_2.a(onBackPressedClick, null, false, null,
                `ComposableSingletons$UserDataInfoKt`.lambda_2, composer, 24576, 14)
        }
    }
}
