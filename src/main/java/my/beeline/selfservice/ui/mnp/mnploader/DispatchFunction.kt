/*
 * Implements one Function1 whose behaviour is picked by caseIndex, so a single class serves
 * several unrelated callbacks. Each call casts target and p1 to the types its case expects and
 * forwards to the matching handler; a mismatched pair throws ClassCastException. Cases 0 to 2
 * return the helper's result, and the others return Unit.
 */
package my.beeline.selfservice.ui.mnp.mnploader

import syritro.orders.ui.CardViewModel
import cardui.CardUiState
import my.beeline.hub.ui.oldsettings.managecards.ManageCardsAdapter
import app.ui.managecards.ManageCardsFragment
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.ui.dialog.DialogDictionaryItem
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.new_.welrenor.DeliveryInfoFragmentOld
import app.selfservice.flow.NumberPurchaseUseCase

// Shared callback that runs one of several actions, selected by caseIndex, on target.
class DispatchFunction(@JvmField val caseIndex: Int, @JvmField val target: Any) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // Any caseIndex outside 0 to 4, such as 5 or -1, falls to the default branch.
        return when (caseIndex) {
            0 -> MNPLoaderViewModel.postRetryScreen(
                target as MNPLoaderViewModel,
                p1 as MessageScreen
            )

            1 -> MNPPaymentViewModel.postPaymentError(
                target as MNPPaymentViewModel,
                p1 as Throwable
            )

            2 -> DeliveryInfoFragmentOld.onRegionSelected(
                target as DeliveryInfoFragmentOld,
                p1 as DialogDictionaryItem
            )

            // Stores the PROCESS_ID entry of sourceData, with 0 as the second argument; this is
            // null when sourceData is absent or lacks that key.
            3 -> {
                (target as NumberPurchaseUseCase).numberDao.setProcessId(
                    (p1 as ServerDrivenDesignDto).sourceData?.get("PROCESS_ID"), 0
                )
                Unit
            }

            4 -> {
                // Each attempt builds a fresh state from initialState, so the previous value only
                // serves as the expected value for compareAndSet.
                val uiState = (target as CardViewModel)._uiState
                // Retry until the state is swapped without a concurrent change in between
                do {
                    val previous = uiState.value
                } while (!uiState.compareAndSet(
                        previous,
                        CardUiState.copyWithDefaults(
                            CardUiState.initialState(), null, false, false, false, null, null, true, null, null, 7551
                        )
                    )
                )
                Unit
            }

            else -> {
                // A null list leaves the fragment unchanged; otherwise the card list is replaced
                // outright and the whole adapter is refreshed.
                val list = p1 as List<Any?>?
                if (list != null) {
                    val fragment = target as ManageCardsFragment
                    (fragment.cardItems as MutableList<Any?>).run {
                        // Clearing first makes the list exactly the new items instead of appending
                        // to them.
                        clear()
                        addAll(list)
                    }
                    (fragment.binding.contentRv.adapter as ManageCardsAdapter).notifyDataSetChanged()
                }
                Unit
            }
        }
    }

}
