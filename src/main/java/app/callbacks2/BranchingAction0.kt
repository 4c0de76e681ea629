/*
 * Runs one of several zero-argument actions, chosen by the integer kind fixed at construction, and
 * casts target and argument to whatever that branch expects. Nothing is checked when the object is
 * built, so a value of the wrong type fails with a cast exception only when invoke runs. Some
 * branches only start coroutine work and return at once: kind 0 launches a sheet job, and kind 3
 * may launch a connect request. Kind 4 returns what the rating opener returns, and every other
 * branch returns Unit.
 */
package app.callbacks2

import androidx.lifecycle.viewModelScope
import app.helpers.ActivityHelper
import app.syritro.order.OrderUIModel
import app.rating.RatingCallback
import app.scaffold.ScaffoldSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest
import my.beeline.hub.data.models.weldetec.offer.TvOfferItem
import my.beeline.hub.feature.rating.RatingDialog
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.weldetec.telbera.ConfirmConnectCoroutine
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState
import my.beeline.hub.ui.weldetec.telbera.TelbeRaViewModel
import my.beeline.selfservice.entity.NumberItem

/**
 * target and argument have no fixed type, and their meaning depends entirely on kind, so whoever
 * builds this object must pair each kind with matching values.
 */
class BranchingAction0(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = argument as ScaffoldSheetState
                (target as CoroutineScope).launch(block = ScaffoldSheetJob(state, null))
                Unit
            }

            1 -> {
                val item = argument as NumberItem
                (target as Function2<String, Int?, Unit>).invoke(item.ctn, item.id)
                Unit
            }

            2 -> {
                (target as Function1<Any?, Unit>).invoke(argument as OrderUIModel)
                Unit
            }

            3 -> {
                val vm = target as TelbeRaViewModel
                val id = vm.itemId
                vm.analytics.trackEvent(null, id, "add_tvod")
                // The cast fails unless the details state is Success, so this branch is only valid
                // after the details have loaded.
                val state = vm.currentState() as TelbeRaDetailsState.Success
                val title = state.item.title
                val offer: SolsaRix = vm.offer
                val code = offer.code
                val serviceClass = offer.serviceClass
                // With no service class, no connect request is sent, but the argument callback
                // below still runs.
                serviceClass?.let { service ->
                    val token = vm.lazyState.value as String
                    val request = TelbeRaConnectRequest(
                        token,
                        service,
                        listOf(TvOfferItem(title, code, "TVOD"))
                    )
                    // The request goes out asynchronously on the view model's scope, so the
                    // argument callback runs without waiting for it.
                    vm.viewModelScope.launch(block = ConfirmConnectCoroutine(vm, request, null))
                }
                (argument as Function0<Unit>).invoke()
                Unit
            }

            // The value returned by openRating is passed straight back to the caller.
            4 -> ActivityHelper.openRating(
                target as RatingDialog.Args,
                argument as RatingCallback
            )

            else -> {
                (target as Function0<Unit>).invoke()
                (argument as Function0<Unit>).invoke()
                // Target runs before argument, so any effect of the first is visible to the
                // second.
                Unit
            }
        }
    }
}
