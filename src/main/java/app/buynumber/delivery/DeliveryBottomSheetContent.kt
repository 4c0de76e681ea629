/*
 * Fills a sheet scope with ConfirmExitScreen, taking its title, description and button text from
 * the DeliveryState in state. Two callbacks are kept in composer slots and rebuilt only when their
 * keys change or the slot is empty: a ClickAction over component and a LaunchAction over scope and
 * viewModel.
 */
package app.buynumber.delivery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.features.DeliveryState
import app.ui.callbacks.ClickAction
import app.ui.callbacks.LaunchAction
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.core.biometry.ui.ConfirmExitScreen

class DeliveryBottomSheetContent(
    val component: DeliveryComponentImpl,
    val scope: CoroutineScope,
    val viewModel: ModalSheetState,
    val state: MutableState<*>,
)
    : Function3<l0.p_2, Composer, Int, Unit> {
    override fun invoke(sheetScope: l0.p_2, composer: Composer, changed: Int) {
        // Unlike the other content lambdas, the skip test here masks changed with 0x11 and needs
        // exactly 16.
        if ((changed and 0x11) == 16 && composer.k()) {
            composer.F()
        }
        else {
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.l("my.beeline.hub.feature.buynumber.delivery.DeliveryScreen.<anonymous> (DeliveryScreen.kt:60)", 1661349515, changed, -1)
            }
            composer.N(5004770)
            val c = component
            val z1 = composer.A(c)
            var obj2 = composer.y()
            val empty = Composer.Companion.a
            if (z1 || obj2 === empty) {
                obj2 = ClickAction(1, c)
                composer.r(obj2)
            }
            val obj = obj2 as () -> Unit
            composer.H()
            composer.N(-1633490746)
            val s2 = scope
            // The non-short-circuit or calls composer.A for both scope and viewModel on every
            // pass, so a change in either one rebuilds the LaunchAction.
            val z2 = composer.A(s2) or composer.A(viewModel)
            var obj7 = composer.y()
            if (z2 || obj7 === empty) {
                obj7 = LaunchAction(s2, 1, viewModel)
                composer.r(obj7)
            }
            val obj8 = obj7 as () -> Unit
            composer.H()
            // state.value is cast to DeliveryState for each text, and any other value type throws
            // ClassCastException.
            ConfirmExitScreen(
                obj,
                obj8,
                (state.value as DeliveryState).texts.exitTitle,
                (state.value as DeliveryState).texts.exitDescription,
                (state.value as DeliveryState).texts.exitButton,
                null,
                null,
                composer,
                0,
                96,
            )
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.k()
            }
        }
    }
}
