/*
 * Zero-argument callback whose behaviour depends on variant. It can forward a block result to a
 * handler, open an element's help URL, compute the remaining exchange amount, or pass a priority
 * service's items to a handler. target and action hold the objects for each variant and are cast
 * on every invoke, so a mismatched pair fails with ClassCastException only when the callback runs.
 */
package syritro.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.lifecycle.observers.ExchangeComponent;

import blockstate.BlockResult;

import kotlin.Unit;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import my.beeline.hub.data.models.offers.BottomSheetItem;
import my.beeline.hub.data.models.offers.PriorityService;
import my.beeline.hub.sdd.Element;

public final class ClickCallback implements Function0 {
    /**
     * Values 0 to 2 select explicit branches. Any other value, including the 3 set by the
     * PriorityService constructor, falls into the default branch.
     */
    public final int variant;
    public final Object target;
    public final Object action;

    public ClickCallback(Object action, int variant, Object target) {
        this.variant = variant;
        this.action = action;
        this.target = target;
    }

    /**
     * Fixes variant 3, so invoke takes the default branch that hands the service items to
     * onItemsClick.
     */
    public ClickCallback(PriorityService priorityService, Function1 onItemsClick) {
        this.variant = 3;
        this.target = priorityService;
        this.action = onItemsClick;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BlockResult.Success success = (BlockResult.Success) this.target;
                ((Function1) this.action).invoke(success);
                return Unit.INSTANCE;
            case 1:
                // String.valueOf turns a null help URL into the text "null" instead of throwing.
                String helpUrl = String.valueOf(((Element) this.action).getHelpUrl());
                ((Context) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(helpUrl)), null);
                return Unit.INSTANCE;
            case 2:
                State state = (MutableState) this.target;
                // Ordinal 0 reads available minutes and ordinal 1 reads available gigabytes. Any
                // other exchange type throws NoWhenBranchMatchedException.
                int ordinal = ((ExchangeComponent.State) state.getValue()).getExchangeType().ordinal();
                androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) this.action;
                // available stays 0 when the model or the amount is missing, so the result can be
                // negative. For example, a null model with a counter of 5 returns -5.
                int available = 0;
                int used;
                if (ordinal == 0) {
                    ExchangeComponent.AvailableForExchangeModel availableForExchangeModel = ((ExchangeComponent.State) state.getValue()).getAvailableForExchangeModel();
                    if (availableForExchangeModel != null && availableForExchangeModel.getAvailableMinutes() != null) {
                        available = availableForExchangeModel.getAvailableMinutes();
                    }
                    used = counter.getIntValue();
                } else if (ordinal == 1) {
                    ExchangeComponent.AvailableForExchangeModel availableForExchangeModel2 = ((ExchangeComponent.State) state.getValue()).getAvailableForExchangeModel();
                    if (availableForExchangeModel2 != null && availableForExchangeModel2.getAvailableGigabytes() != null) {
                        available = availableForExchangeModel2.getAvailableGigabytes();
                    }
                    used = counter.getIntValue();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // For example, 120 available minutes and a counter of 30 return 90. This branch
                // returns a boxed Integer, while the others return Unit.
                return Integer.valueOf(available - used);
            default:
                List<BottomSheetItem> list = ((PriorityService) this.target).getServiceItems();
                // If the list or the handler is null, nothing is invoked and Unit is still
                // returned.
                if (list != null) {
                    Function1 function1 = (Function1) this.action;
                    if (function1 != null) {
                        function1.invoke(list);
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
