package app.notifications.category;

import gf.A_2;

import app.partners.model.HubItem;

import app.di.function.a_2;
import app.di.function.l_2;

/**
 * Click handler for one online chat item; it hands that item to the given callback.
 */
public final class ItemClickAction implements a_2 {

    public final l_2<HubItem, A_2> onClick;
    public final HubItem.OnlineChat item;

    public ItemClickAction(final l_2 onClick, final HubItem.OnlineChat item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // The stored item is passed, not a fresh lookup, so the click always refers to the item
        // captured at creation.
        this.onClick.invoke(this.item);
        return A_2.a;
    }
}
