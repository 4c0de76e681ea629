/*
 * Provides a restart lambda that replays JoinActionContent for one offer entry. It passes the
 * captured index, position, offer, click handler and modifier in constructor order. The stored
 * changed flag has bit 1 OR-ed in before it is forwarded, and the final argument is always 0.
 */
package agnostic;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class OfferItemContent implements Function2 {

    public final int $index;
    public final int $position;
    public final JoinBeeline $offer;
    public final Function1 $onClick;
    public final Modifier.Companion alignment;
    public final int changed;

    public OfferItemContent(int i, int i2, JoinBeeline joinBeeline, Function1 function1, Modifier.Companion modifierCompanion, int i3) {
        this.$index = i;
        this.$position = i2;
        this.$offer = joinBeeline;
        this.$onClick = function1;
        this.alignment = modifierCompanion;
        // These are the flags of the original JoinActionContent call, kept so that a replay starts
        // from the same state.
        this.changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        JoinContentKt.JoinActionContent(this.$index, $position, $offer, $onClick, this.alignment, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
