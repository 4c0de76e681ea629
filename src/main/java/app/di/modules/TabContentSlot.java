/*
 * Adapts a stored composable lambda into a three-argument slot taking a content scope, a Composer
 * and changed flags. It renders the lambda through TabIndicatorSpacing.content unless the composer
 * decides to skip. The scope argument is cast but not used.
 */
package app.di.modules;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import foundation.ContentScope;
import kotlin.jvm.functions.Function3;

public final class TabContentSlot implements Function3 {

    public final ComposableLambda content;

    public TabContentSlot(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope contentScope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // The first test is false only when bits 0 and 4 are exactly 16. Flags of 16 give 16 & 17
        // = 16, so false, while flags of 17 give 17, so true.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-906085472, intValue, -1, "androidx.compose.material3.Tab.<anonymous> (Tab.kt:120)");
            }
            TabIndicatorSpacing.content(this.content, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
