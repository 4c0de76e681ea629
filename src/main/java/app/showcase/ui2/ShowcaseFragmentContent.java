/*
 * Renders the showcase fragment's content. On each composition that is not skipped, it reads the
 * state holder from the fragment's lazyState and asks it to render with an empty Modifier and a
 * fixed changed mask of 6.
 */
package app.showcase.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import my.beeline.hub.ui.showcase.ShowcaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowcaseFragmentContent implements Function2 {
    public final ShowcaseFragment $viewModelHolder;

    public ShowcaseFragmentContent(ShowcaseFragment showcaseFragment) {
        this.$viewModelHolder = showcaseFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping; otherwise it runs.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end calls run only while a composition trace is in progress, and
            // they must stay paired around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1582900219, changed, -1, "my.beeline.hub.ui.showcase.ShowcaseFragment.onCreateView.<anonymous>.<anonymous> (ShowcaseFragment.kt:44)");
            }
            this.$viewModelHolder.lazyState.getValue().renderContent(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
