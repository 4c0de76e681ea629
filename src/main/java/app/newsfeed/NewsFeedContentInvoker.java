/*
 * Restart block that re-runs NewsFeedContent with the state, modifier, callbacks and dirty masks
 * captured at construction. Compose calls invoke with a composer, and the changed argument passed
 * to invoke is ignored.
 */
package app.newsfeed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import feature.newsfeed.NewsFeedPresenter;

public final class NewsFeedContentInvoker implements Function2 {
    public final NewsFeedPresenter $state;
    public final Modifier $modifier;
    public final Function1 $onItemClick;
    public final Function0 $onRetry;
    /**
     * Masks captured from the original call. The first is adjusted before reuse, and the second is
     * passed through unchanged.
     */
    public final int $$dirty;
    public final int $$dirty1;

    public NewsFeedContentInvoker(NewsFeedPresenter newsFeedState, Modifier modifier, Function1 onItemClick, Function0 onRetry, int dirty, int dirty1) {
        this.$state = newsFeedState;
        this.$modifier = modifier;
        this.$onItemClick = onItemClick;
        this.$onRetry = onRetry;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // ORs in bit 0 before updateChangedFlags. Compose uses that bit to force the restarted
        // call to recompose rather than skip.
        NewsFeedContentKt.NewsFeedContent(this.$state, this.$modifier, this.$onItemClick, this.$onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1), this.$$dirty1);
        return Unit.INSTANCE;
    }
}
