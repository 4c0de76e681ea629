/*
 * Zero-argument action that passes one captured special offer to a selection callback, so a click
 * handler that takes no parameters can still report which item was chosen.
 */
package ui.dashboard.components;

import app.dashboard.SpecialOffer2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class InvokeWithItemAction implements Function0 {
    public final SpecialOffer2.SpecialOfferV2 $item;
    public final Function1<SpecialOffer2, Unit> $onSelect;

    public InvokeWithItemAction(Function1 function1, SpecialOffer2.SpecialOfferV2 specialOfferV2) {
        this.$onSelect = function1;
        this.$item = specialOfferV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback's return value is dropped and Unit is returned in its place.
        this.$onSelect.invoke(this.$item);
        return Unit.INSTANCE;
    }
}
