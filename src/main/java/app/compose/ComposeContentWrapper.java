/*
 * Packages one of seven composable calls as a Function2 that takes a Composer and a changed-flags
 * Integer, so a caller can hand rendering to Compose as a plain lambda. The three Object fields
 * hold that composable's arguments, and kind picks which composable runs and how each field is
 * cast. Every branch discards the incoming flags, passes updateChangedFlags(1) instead, and
 * returns Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.feature.transport.PaymentsQuickActionsKt;
import app.feature.transport.QuickActionsContract;
import app.orderdetails.compose.SyriTroOrdersScreenKt;
import app.rewards.Reward;
import app.screens.GoldenNumbersScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import briretec.ChannelItemKt;

import elroVex.ui.ElroVexKt;

import syritro.orders.ui.OrdersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import mnp.message.MessageComponent;
import mnp.message.MnpMessagesKt;

import my.beeline.hub.coredata.models.showcase.ui.briretec.Channel;
import my.beeline.selfservice.entity.Area;

import showcase.favorites.TopActionsComponent;

public final class ComposeContentWrapper implements Function2 {

    // selects which composable this content renders
    public final int kind;
    /**
     * First argument of the chosen composable: a Reward, Area, Translator, quick-actions state,
     * message state, top-actions state or Channel for kinds 0 through 5 and the default.
     */
    public final Object item;
    /**
     * Its type shifts with kind: a Function0 for kinds 0, 4, 5 and the default, a String for kind
     * 1, and a Function1 for kinds 2 and 3.
     */
    public final Object callback;
    /**
     * Despite its name this is an OrdersViewModel for kind 2 and a Function1 for kinds 3 and 5; it
     * is a Modifier only for kinds 0, 1, 4 and the default.
     */
    public final Object modifier;

    /**
     * The flags argument is not kept; only kind, item, callback and modifier are stored.
     */
    public ComposeContentWrapper(Object item, Object callback, Object modifier, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.callback = callback;
        this.modifier = modifier;
    }

    public ComposeContentWrapper(MessageComponent.State2 item, Modifier.Companion modifier, Function0 callback, int flags) {
        // Fixes kind to 4 so invoke reaches SuccessfulScreen, and reorders the typed arguments
        // into the item, callback, modifier slots the general constructor expects.
        this(item, callback, modifier, flags, 4);
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // A kind outside 0 to 5, negative ones included, renders ChannelItem, and the casts there
        // then require item to be a Channel.
        switch (kind) {
            case 0: {
                // The second Function2 argument must be an Integer; here and in every other branch
                // its value is unboxed and dropped.
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                RewardItemKt.RewardItem(
                        (Reward) item,
                        (Function0) callback,
                        (Modifier) modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                GoldenNumbersScreenKt.HeaderBody(
                        (Area) item,
                        (String) callback,
                        (Modifier.Companion) modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                SyriTroOrdersScreenKt.SyriTroOrdersScreen(
                        (Translator) item,
                        (Function1) callback,
                        (OrdersViewModel) modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                PaymentsQuickActionsKt.PaymentsQuickActions(
                        (QuickActionsContract.QuickActionsState) item,
                        (Function1) callback,
                        (Function1) modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                MnpMessagesKt.SuccessfulScreen(
                        (MessageComponent.State2) item,
                        (Modifier.Companion) modifier,
                        (Function0) callback,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                // ElroVex takes a fourth argument before the composer, filled with
                // Modifier.Companion.a, while the modifier field in this branch carries a
                // Function1.
                ElroVexKt.ElroVex(
                        (TopActionsComponent.TopActionsState) item,
                        (Function0) callback,
                        (Function1) modifier,
                        Modifier.Companion.a,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                ChannelItemKt.ChannelItem(
                        (Channel) item,
                        (Function0) callback,
                        (Modifier) modifier,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(1)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
