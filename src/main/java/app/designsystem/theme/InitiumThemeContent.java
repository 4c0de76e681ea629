/*
 * Wraps a composable content block so that it can be passed where a two-argument function is
 * expected. When invoked with a composer and change flags, it either skips or runs the wrapped
 * content, with trace calls around the run.
 */
package app.designsystem.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InitiumThemeContent implements Function2 {
    public final Function2<Composer, Integer, Unit> content;

    public InitiumThemeContent(Function2<? super Composer, ? super Integer, Unit> function2) {
        // The argument is cast unchecked, so a caller must pass a block that takes a Composer and
        // an Integer.
        this.content = (Function2<Composer, Integer, Unit>) function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and the composer reports that it may skip,
        // the whole group is skipped and the content is not run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1920569369, intValue, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<anonymous>.<anonymous> (InitiumTheme.kt:58)");
            }
            // The content always gets 0 as its flags, whatever flags reached this wrapper.
            this.content.invoke(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
