/*
 * Restart callback that redraws SyriTroRecommendationsImageFullscreen.ImageFullscreen with the
 * stored onClick and int. The int given to invoke is only cast, never used.
 */
package syritro.recommendations;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentWrapper implements Function2 {
    public final /* synthetic */ Function0 $onClick;
    public final /* synthetic */ int $$changed;

    public ButtonContentWrapper(int i, int i2, Function0 function0) {
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The mask is built from the constant 7 rather than from a captured value, so it is
        // identical on every restart.
        int t = RecomposeScopeImplKt.updateChangedFlags(7);
        SyriTroRecommendationsImageFullscreen.ImageFullscreen(this.$onClick, this.$$changed, composer, t);
        return Unit.INSTANCE;
    }
}
