/*
 * Groups several one-argument callbacks for the offers screens behind one Function1, chosen by
 * kind, with first and second holding captured values cast back on use. Two kinds add content to a
 * LazyListScope passed as p1, one forwards a newly selected index, and the default passes a
 * Throwable to the repository's failure handler and returns its result.
 */
package app.di

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import keys.ItemKeyLambda
import listactions.ListActions
import listcontent.IndexedItemLambda
import listcontent.IndexedKeyLambda
import my.beeline.hub.data.models.offers.PriorityService
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import offers.ItemsContentLambda
import offers.OffersContent
import app.tariff2.SuperPowerState

class OffersLambda(
  val first: Any,
  val kind: Int,
  val second: Any,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(kind) {
      // Requires the state to hold a tariff, and passes its priority service, which may be null
      // when the product or service is absent.
      0 -> {
        (first as Function1<PriorityService?, Unit>).invoke((second as SuperPowerState).tariff!!.product?.priorityService)
      }
      1 -> {
        (p1 as LazyListScope).item(content = ItemsContentLambda(first as MutableState<*>, second as OffersContent))
      }
      2 -> {
        // The list is read once from state, so count, keys and item content all use the same
        // snapshot.
        val listOf = (first as MutableState<*>).value as List<*>
        (p1 as LazyListScope).items(
          count = listOf.size,
          key = IndexedKeyLambda(ItemKeyLambda(2), 0, listOf),
          itemContent = IndexedItemLambda(second as ListActions, 0, listOf)
        )
      }
      3 -> {
        val int = p1 as Int
        // Fires only when the index differs from the current one, so reselecting the same tab does
        // nothing; the callback is read from its state at call time.
        if (int != (first as State<Int>).value) {
          (second as MutableState<(Int) -> Unit>).value.invoke(int)
        }
      }
      else -> {
        return DorteDorRepositoryImpl.handleFailure(first as androidx.lifecycle.P_2, second as DorteDorRepositoryImpl, p1 as Throwable)
      }
    }
    return Unit
  }
}
