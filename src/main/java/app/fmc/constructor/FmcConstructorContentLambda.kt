/*
 * Composable body that takes a BottomSheetSlot and, when not skipped, shows a snackbar host bound
 * to the state field and then walks the items of the success state. For each item whose
 * shouldShowMessage() is true, it remembers an FmcConstructorToastEffect built from
 * priceRepository, callbacks and strings, and starts it with LaunchedEffect. All inputs come from
 * the fields captured at construction.
 */
package app.fmc.constructor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.lambdas.BottomSheetSlot
import app.compose.lambdas.SnackbarKt
import scaffold.ScaffoldState
import localization.Translator
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function3

class FmcConstructorContentLambda(
    val state: BottomSheetSlot,
    val groups: ProductsState.SuccessState,
    val priceRepository: kotlinx.coroutines.CoroutineScope,
    val callbacks: ScaffoldState,
    val strings: Translator
) : Function3<BottomSheetSlot, Composer, Int, Unit> {
    override fun invoke(it: BottomSheetSlot, composer: Composer, changed: Int) {
        // Skips the whole body, including the snackbar and every effect, when the changed bits
        // report no new input and the composer allows skipping. The trace calls run only while a
        // trace is active.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1671878915,
                    changed,
                    -1,
                    "my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorContent.<anonymous> (FmcPricePlanConstructorScreen.kt:167)"
                )
            }
            SnackbarKt.snackbarHost(state, null, FmcConstructorSingletons.snackbarContent, composer, 390, 2)
            // Each item gets its own replace group, so the conditional effect has a stable group
            // at each position. An empty list renders only the snackbar host.
            for (item in this.groups.items) {
                composer.startReplaceGroup(-357852697)
                if (item.shouldShowMessage()) {
                    composer.startReplaceGroup(-1746271574)
                    val scope = priceRepository
                    var invalid = composer.changedInstance(scope)
                    invalid = invalid or composer.changed(this.callbacks)
                    invalid = invalid or composer.changedInstance(this.strings)
                    // The effect is remembered until one of its inputs changes
                    var effect = composer.rememberedValue()
                    // Composer.Empty marks a slot with nothing stored yet, so the first
                    // composition always builds the effect.
                    if (invalid || effect == Composer.Empty) {
                        effect = FmcConstructorToastEffect(scope, this.callbacks, this.strings, null)
                        composer.updateRememberedValue(effect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val block = effect as suspend CoroutineScope.() -> Unit
                    composer.endReplaceGroup()
                    // The key is Unit, so the block starts when this group enters composition.
                    // Replacing the remembered block later does not restart an effect that is
                    // already running.
                    LaunchedEffect(Unit, block, composer, 6)
                }
                composer.endReplaceGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
