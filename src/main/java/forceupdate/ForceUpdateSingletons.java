/*
 * Provides one composable lambda for the force-update title slot. It is created once when the
 * class loads and reused wherever titleSlot is read.
 */
package forceupdate;


import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

public final class ForceUpdateSingletons {
    /**
     * Made with tracked set to false and a body that captures nothing, so one static instance can
     * serve all compositions.
     */
    public static final ComposableLambda titleSlot = new ComposableLambdaImpl(94522850, false, TitleSlotLambda.INSTANCE);

    public static final class TitleSlotLambda implements Function2 {
        public static final TitleSlotLambda INSTANCE = new TitleSlotLambda();

        @Override
        public final Object invoke(Object obj1, Object obj2) {
            Composer composer = (Composer) obj1;
            int changed = ((Number) obj2).intValue();
            // Uses the same skip rule as the other content lambdas: force bit clear and bit 1 set.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Only trace events are emitted between start and end, and this lambda itself
                // produces no UI.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(94522850, changed, -1, "my.beeline.hub.feature.update.feature.main.ComposableSingletons$ForceUpdateContentKt.lambda$94522850.<anonymous> (ForceUpdateContent.kt:52)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
