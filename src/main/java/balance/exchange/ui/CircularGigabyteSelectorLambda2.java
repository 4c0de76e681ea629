/*
 * Stores the arguments of one CircularGigabyteSelector call and replays them against the composer
 * it is invoked with. It works the same way as CircularGigabyteSelectorLambda, except that the
 * third argument is kept in a field named segmentCount.
 */
package balance.exchange.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CircularGigabyteSelectorLambda2 implements Function2 {
    public final State                               state;
    /**
     * Kept as plain longs and forwarded unchanged as the sixth and seventh arguments; nothing in
     * this class reads them.
     */
    public final long                               colorStart;
    public final long                               colorEnd;
    public final String                             label;
    public final Function1                          onSelected;
    public final int                               maxSegmentCount;
    public final androidx.compose.ui.Modifier                                modifier;
    public final int                               segmentCount;
    public final int                               changedBits;

    /**
     * Parameters arrive in the order CircularGigabyteSelector takes them, while the fields are
     * declared in a different order, so when adding an argument keep the constructor and the call
     * below in step.
     */
    public CircularGigabyteSelectorLambda2(
            State state,
            String label,
            int segmentCount,
            Function1 onSelected,
            androidx.compose.ui.Modifier modifier,
            long colorStart,
            long colorEnd,
            int maxSegmentCount,
            int changedBits) {
        this.state           = state;
        this.label           = label;
        this.segmentCount    = segmentCount;
        this.onSelected      = onSelected;
        this.modifier        = modifier;
        this.colorStart      = colorStart;
        this.colorEnd        = colorEnd;
        this.maxSegmentCount = maxSegmentCount;
        this.changedBits     = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The second invoke argument is unboxed and dropped, and changedBits | 1 run through
        // updateChangedFlags supplies the flags instead: a captured 6 becomes 7 before the update.
        CircularGigabyteSelectorKt.CircularGigabyteSelector(
                state,
                label,
                segmentCount,
                onSelected,
                modifier,
                colorStart,
                colorEnd,
                maxSegmentCount,
                $composer,
                RecomposeScopeImplKt.updateChangedFlags(changedBits | 1)
        );
        return Unit.INSTANCE;
    }
}
