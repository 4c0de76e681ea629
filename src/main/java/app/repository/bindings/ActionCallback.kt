/*
 * Picks one of five behaviours from the kind code fixed at construction and runs it when invoked
 * with a single argument. Kinds 0 and 2 pass a Throwable, together with the captured repository or
 * request, to static error handlers. Kind 1 writes the captured entity through the DAO held in
 * receiver. Kind 3 turns the captured channels' header link into a click event for the receiver
 * function. Any other kind adds items to a lazy list scope. Each branch casts receiver, captured
 * and arg to fixed types, so a mismatched combination throws ClassCastException only when invoked.
 */
package app.repository.bindings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.MutableLiveData
import valvono.ValvoNoRequest
import Gu.w_2
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepositoryImpl
import my.beeline.selfservice.data.AuthDao_Impl
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import Y0.r0_2

/**
 * One function object shared by several single-argument callbacks; [kind] picks the callback,
 * [receiver] and [captured] hold the values it was created with.
 */
class ActionCallback(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val captured: Any?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Kind values other than 0 to 3 are not rejected; they all fall through to the
        // list-building branch.
        when (kind) {
            0 -> {
                val repository = captured as SubscriptionsRepositoryImpl
                val error = arg as Throwable
                return SubscriptionsRepositoryImpl.handleError(castReceiver(receiver), repository, error)
            }
            1 -> {
                val entity = captured as AuthEntity
                val connection = arg as O4.a_2
                return AuthDao_Impl.writeAuthEntity(receiver as AuthDao_Impl, entity, connection)
            }
            2 -> {
                val request = captured as ValvoNoRequest.Data
                val error = arg as Throwable
                return NumberPurchaseValvoNoViewModel.handleScanError(
                    receiver as NumberPurchaseValvoNoViewModel,
                    request,
                    error
                )
            }
            3 -> {
                val data = ClickData((captured as Channels).header.actionLink, NavigationSource.ACTION_BUTTON)
                (receiver as (ClickData) -> Any?).invoke(data)
                // The receiver's return value is dropped and kind 3 always yields Unit.
                return Unit
            }
            else -> {
                val scope = arg as LazyListScope
                val items = receiver as Og.b_2
                // The item count is read from receiver when invoke runs, and null is passed where
                // item keys would go.
                val size = items.size
                val contentType = r0_2(3, items)
                val itemContent = w_2(items, items, captured as (Any?) -> Any?, 1)
                scope.items(size, null, contentType, L0.b_2(-1091073711, itemContent, true))
                return Unit
            }
        }
    }

    /**
     * Only kind 0 uses this cast, and because T is erased, a wrong type fails where the result is
     * used rather than here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> castReceiver(value: Any?): T = value as T
}
