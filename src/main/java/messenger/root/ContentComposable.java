/*
 * Function2 that calls MessengerRootKt.ShowcaseLifecycleObserver again with the captured component
 * and change flags. The Composer comes from the first argument, and the second is ignored.
 */
package messenger.root;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import messenger.root2.DefaultMessengerComponent;

public final class ContentComposable implements Function2 {
    public final DefaultMessengerComponent $state;
    public final int $$changed$iv;

    public ContentComposable(DefaultMessengerComponent defaultMessengerComponent, int i) {
        this.$state = defaultMessengerComponent;
        this.$$changed$iv = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Bit 0 is set before the flags pass through updateChangedFlags.
        int t$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags($$changed$iv | 1);
        MessengerRootKt.ShowcaseLifecycleObserver(this.$state, composer, t$iv);
        return Unit.INSTANCE;
    }
}
