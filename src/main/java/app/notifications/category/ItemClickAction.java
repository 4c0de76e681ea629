/*
 * Binds one HubItem.OnlineChat to a click callback as a no-argument action. Invoking it passes the
 * stored item to onClick and returns Unit.
 */
package app.notifications.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.partners.model.HubItem;


public final class ItemClickAction implements Function0 {

    public final Function1<HubItem, Unit> onClick;
    public final HubItem.OnlineChat item;

    public ItemClickAction(final Function1 onClick, final HubItem.OnlineChat item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
