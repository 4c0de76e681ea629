/*
 * Turns a click on a reward or a channel into a ClickData value and passes it to a one-argument
 * callback. The kind given at construction decides how item is cast: 0 means Reward, anything else
 * means Channel.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import my.beeline.hub.coredata.models.showcase.ui.ClickData;
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channel;
import my.beeline.hub.data.NavigationSource;

import app.rewards.Reward;

public final class ClickDataAction implements Function0 {

    public final int kind;
    public final Function1 onClick;
    /**
     * Must be a Reward when kind is 0 and a Channel otherwise; a mismatch fails with
     * ClassCastException when invoke runs.
     */
    public final Object item;

    public ClickDataAction(Function1 onClick, Object item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Reward reward = (Reward) item;
                // Both branches fill only the link, the PRODUCT_ITEM source and the item id, and
                // pass null for the five remaining ClickData arguments; the callback's own return
                // value is discarded.
                onClick.invoke(
                        new ClickData(
                                reward.getLink(),
                                NavigationSource.PRODUCT_ITEM,
                                reward.getId(),
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                );
                return Unit.INSTANCE;

            // Any kind other than 0, such as 1 or -1, lands here.
            default:
                Channel channel = (Channel) item;
                onClick.invoke(
                        new ClickData(
                                channel.getLink(),
                                NavigationSource.PRODUCT_ITEM,
                                channel.getId(),
                                null,
                                null,
                                null,
                                null,
                                null
                        )
                );
                return Unit.INSTANCE;
        }
    }
}
