/*
 * Renders the order details screen body as a composable function object that takes an ignored
 * argument, the Composer and a change mask. It reads orderState on each call and shows a loading
 * screen, an error screen or the full details content. Each of these sits in its own replaceable
 * group, so a change of state swaps out the emitted UI. Once a screen has been emitted, it
 * remembers an OrderIdsSubmitCoroutine built from orderKey, orderRepository and extraKey, and runs
 * it through LaunchedEffect.
 */
package syritro.orders.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.syritro.order.OrderState
import syritro.orders.ui.CardViewModel
import syritro.ui.components.ErrorScreen
import syritro.ui.components.LoadingScreen
import kotlinx.coroutines.CoroutineScope
import localization.Translator

/**
 * Dependencies and callbacks are fixed at construction, but orderState is read again on every
 * invocation, so each new state value is picked up when the body recomposes.
 */
class IssuerLambda(val orderState: State<OrderState>  ,
                   val localizer: Translator,
                   val onCallClick: () -> Unit,
                   val onActionClick: () -> Unit,
                   val onLinkClick: (String) -> Unit,
                   val onDocumentClick: (String) -> Unit,
                   val orderRepository: CardViewModel ,
                   val onMessageClick: (String) -> Unit ,
                   val onRefresh:  () -> Unit,
                    val orderKey: Int?,
                    val extraKey: Int?
) : Function3<Any, Composer, Int, Unit> {
    override  fun invoke( it: Any, composer: Composer, changed: Int) {

        // When the mask has bit 0x10 set and bit 0x01 clear, and the composer allows skipping, the
        // previous output is kept. Both the screen and the effect setup are then bypassed.
        if (((changed and 0x11) == 0x10 && composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        val isLoading = (orderState.value is OrderState.Loading)
        if (isLoading) {
            // Each branch uses a distinct group key, so Compose treats loading, error and content
            // as separate slots rather than reusing one for another.
            composer.startReplaceableGroup(1084929091)
            LoadingScreen(composer = composer, changed = 0)
            composer.endReplaceableGroup()

        } else {
            val isError = (orderState.value is OrderState.Error)
            if (isError) {
                composer.startReplaceableGroup(1084931995)
                // On the error screen, the retry action calls onCallClick, not onRefresh.
                ErrorScreen(localizer = localizer, onRefresh = onCallClick, composer = composer, changed = 0)
                composer.endReplaceableGroup()
            } else {
                val isOrderValue = (orderState.value is OrderState.Order)
                if (isOrderValue) {
                    composer.startReplaceableGroup(1084938057)
                    // This reads orderState.value a second time, and the cast relies on the
                    // is-check just above.
                    val order = (orderState.value as OrderState.Order).order
                    SyriTroOrderDetailsContent(
                        localizer = localizer,
                        order = order,
                        onActionClick = onActionClick,
                        onLinkClick = onLinkClick,
                        onDocumentClick = onDocumentClick,
                        orderRepository = orderRepository,
                        onMessageClick = onMessageClick,
                        onRefresh = onRefresh,
                        composer = composer,
                        changed = 0
                    )
                    composer.endReplaceableGroup()
                } else{
                    // Any other OrderState subtype opens and closes an empty group and then throws
                    // NoWhenBranchMatchedException, so the effect below is never set up.
                    composer.startReplaceableGroup(1084927341)
                    composer.endReplaceableGroup()
                    throw NoWhenBranchMatchedException()
                }
            }

        }



        // The effect block is remembered and recreated only when one of its inputs changes
        composer.startReplaceableGroup(-1746271574)
        // The non-short-circuit or runs all three changed calls every time, so the composer
        // compares and stores each input in the same order on every pass.
        val invalid = composer.changed(orderKey) or composer.changedInstance(orderRepository) or composer.changed(extraKey)
        var rememberedValue = composer.rememberedValue()
        // Composer.Empty marks the first composition, when nothing has been stored yet.
        if (invalid || rememberedValue == Composer.Empty) {
            rememberedValue = OrderIdsSubmitCoroutine(
                orderKey,
                orderRepository,
                extraKey,
                null
            )
            composer.updateRememberedValue(rememberedValue)
        }
        @Suppress("UNCHECKED_CAST")
        val calculation = rememberedValue as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()
        // Only orderKey and extraKey are effect keys. A new orderRepository rebuilds the stored
        // block but does not restart an effect that is already running.
        LaunchedEffect(orderKey, extraKey, calculation, composer, 0)
    }
}
