package app.showcase.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import showcase.ShowcaseComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Fragment content that renders whichever component the fragment's lazy holder supplies.
 */
public final class ShowcaseFragmentContent implements Function2 {
    public final ShowcaseFragment $viewModelHolder;

    public ShowcaseFragmentContent(ShowcaseFragment showcaseFragment) {
        this.$viewModelHolder = showcaseFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.ui.showcase.ShowcaseFragment.onCreateView.<anonymous>.<anonymous> (ShowcaseFragment.kt:44)", -1582900219, changed, -1);
            }
            ((ShowcaseComponent) this.$viewModelHolder.lazyState.getValue()).renderContent(Modifier.a_2.a, composer, 6);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
