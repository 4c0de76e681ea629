/*
 * Zero-argument callback that, on each invoke, hands the one captured subscription item to the
 * captured click handler and returns Unit.
 */
package bottomsheet2;

import kotlin.Unit;
import purchase.OrderViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1<OrderViewModel.SubscriptionUiState.Item, Unit> onItemClick;
    public final OrderViewModel.SubscriptionUiState.Item item;

    public ItemClickAction(Function1<? super OrderViewModel.SubscriptionUiState.Item, Unit> onItemClick, OrderViewModel.SubscriptionUiState.Item item) {
        // Unchecked narrowing of the wildcard type; the handler is only ever given the stored
        // Item.
        this.onItemClick = (Function1<OrderViewModel.SubscriptionUiState.Item, Unit>) onItemClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onItemClick.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
