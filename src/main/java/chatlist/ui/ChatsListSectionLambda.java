/*
 * Composes PulsingEffect again with the selected flag, elevation and content captured at
 * construction, so the call can be rerun with the same arguments.
 */
package chatlist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatsListSectionLambda implements Function2 {
    public final boolean selected;
    public final float elevation;
    public final ComposableLambdaImpl content;

    public ChatsListSectionLambda(boolean z, float f, ComposableLambdaImpl composableLambda, int i) {
        this.selected = z;
        this.elevation = f;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Change flags come from a fixed value rather than the incoming integer, which is read but
        // not used; updateChangedFlags normalizes them before the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        ComposableLambdaImpl content = this.content;
        PulsingEffectKt.PulsingEffect(this.selected, this.elevation, (kotlin.jvm.functions.Function2) content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
