/*
 * Click action for one segmented-control item. It passes the item's fixed index, boxed as an
 * Integer, to the selection callback and then returns Unit.
 */
package app.ui.segmentcontrol;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SegmentedControlItemAction implements Function0 {
    public final Function1 onSelected;
    public final int index;

    public SegmentedControlItemAction(int index, Function1 onSelected) {
        this.onSelected = onSelected;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer value = this.index;
        this.onSelected.invoke(value);
        return Unit.INSTANCE;
    }
}
