/*
 * Draws one tariff card per lazy-list index by reading that item from items and giving tariffCard
 * a remembered OfferSelectionAction built from the view model and that tariff.
 */
package app.di

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import cards.tariffCard
import kotlinx.collections.immutable.ImmutableList
import app.tariff2.TariffListComponent
import app.shop.model.TariffCardModelUpdated

class ItemsLambda(
  val items: ImmutableList<TariffCardModelUpdated>,
  val viewModel: TariffListComponent,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
    val tariff = items[index]
    // Keyed on both values, so the action is rebuilt only when the view model or the tariff at
    // this index changes.
    val action = remember(viewModel, tariff) { OfferSelectionAction(viewModel, tariff) }
    tariffCard(
      actions = action,
      tariff = tariff,
      modifier = null
    )
  }
}
