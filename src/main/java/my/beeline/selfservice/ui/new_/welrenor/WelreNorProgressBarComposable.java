package my.beeline.selfservice.ui.new_.welrenor;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of one DummyVerticalProgressBar call so it can run again with the same
 * values.
 */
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
        // The progress value is passed as stored, and the Integer argument must not be null.
        return VerticalProgressBarKt.DummyVerticalProgressBar(this.progress, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
