/*
 * Shared, stateless Function3 that gives the animation spec for a Boolean transition segment. When
 * segment.c(FALSE, TRUE) returns true it resolves the DefaultEffects motion spec, and otherwise
 * the FastEffects one. Both are resolved through MotionSpecResolver inside paired replace groups
 * and traced while a trace is in progress.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.animation.core.AnimationSpec;
import animation.Transition;
import kotlin.jvm.functions.Function3;
import ui.theme.MotionScheme;

public final class TabTransitionSpecProvider implements Function3 {

    public static final TabTransitionSpecProvider INSTANCE = new TabTransitionSpecProvider();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Transition.Segment segment = (Transition.Segment) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // This outer group closes just before the return. Each branch opens its own group under a
        // different key, so the two branches keep separate slots when the segment changes.
        composer.startReplaceGroup(1058649156);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1058649156, intValue, -1, "androidx.compose.material3.TabTransition.<anonymous> (Tab.kt:280)");
        }
        AnimationSpec spec;
        if (segment.c(Boolean.FALSE, Boolean.TRUE)) {
            composer.startReplaceGroup(272207019);
            spec = MotionSpecResolver.resolve(MotionScheme.DefaultEffects, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(272326989);
            spec = MotionSpecResolver.resolve(MotionScheme.FastEffects, composer);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return spec;
    }
}
