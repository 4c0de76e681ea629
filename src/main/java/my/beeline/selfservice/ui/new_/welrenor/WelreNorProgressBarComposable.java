/*
 * Defers a call to DummyVerticalProgress. It stores the progress, modifier and flag values until a
 * Compose host invokes it with a Composer.
 */
package my.beeline.selfservice.ui.new_.welrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WelreNorProgressBarComposable implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public WelreNorProgressBarComposable(float progress, int changed, int defaults, Modifier modifier) {
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        VerticalProgressBarKt.DummyVerticalProgress(this.progress, this.modifier, (Composer) obj, this.changed, this.defaults);
        return Unit.INSTANCE;
    }
}
