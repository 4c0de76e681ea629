/*
 * Captures every argument of one CircularGigabyteSelector call so that, when invoked with a
 * composer, it repeats that call exactly. The integer the caller passes to invoke is read and
 * discarded, and the change flags come from the captured changedBits instead.
 */
package balance.exchange.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CircularGigabyteSelectorLambda implements Function2 {
    public final State state;
    /**
     * Holds the constructor's segmentCount argument and is passed as the third argument of
     * CircularGigabyteSelector.
     */
    public final int index;
    public final String label;
    public final Function1 onSelected;
    public final androidx.compose.ui.Modifier modifier;
    public final long colorStart;
    public final long colorEnd;
    public final int maxSegmentCount;
    public final int changedBits;

    public CircularGigabyteSelectorLambda(
            State state,
            String label,
            int segmentCount,
            Function1 onSelected,
            androidx.compose.ui.Modifier modifier,
            long colorStart,
            long colorEnd,
            int maxSegmentCount,
            int changedBits) {
        this.state = state;
        this.label = label;
        this.index = segmentCount;
        this.onSelected = onSelected;
        this.modifier = modifier;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.maxSegmentCount = maxSegmentCount;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit is set on the captured flags before updateChangedFlags, so every re-run
        // passes it whatever changedBits held.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        CircularGigabyteSelectorKt.CircularGigabyteSelector(this.state, this.label, this.index, this.onSelected, this.modifier, this.colorStart, this.colorEnd, this.maxSegmentCount, composer, flags);
        return Unit.INSTANCE;
    }
}
