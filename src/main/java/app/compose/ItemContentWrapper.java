/*
 * Renders RewardsLayout for a Rewards item and a click callback as a Function2 over a Composer and
 * a flags Integer, always with the default Modifier.Companion.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Rewards;
import my.beeline.hub.ui.showcase.feature.rewards.ui.RewardsLayoutKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContentWrapper implements Function2 {

    public final Rewards item;
    public final Function1 onClick;
    /**
     * Changed bits supplied by the creator; invoke ORs in 1 before passing them on, so 0 becomes 1
     * and 6 becomes 7.
     */
    public final int flags;

    public ItemContentWrapper(Rewards item, Function1 onClick, int flags) {
        this.item = item;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object objComposer, Object intFlags) {
        // The incoming Integer is unboxed and dropped; a non-Integer second argument throws
        // ClassCastException.
        Composer composer = (Composer) objComposer;
        ((Integer) intFlags).intValue();

        int changed =
                RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        Modifier.Companion modifier =
                Modifier.Companion;

        RewardsLayoutKt.RewardsLayout(
                item,
                onClick,
                modifier,
                composer,
                changed,
                0
        );

        return Unit.INSTANCE;
    }
}
