/*
 * Restart block that re-invokes NewsFeedCard with the items, click handler and Modifier companion
 * captured at construction, using the composer Compose passes to invoke.
 */
package app.newsfeed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NewsFeedListInvoker implements Function2 {
    public final NewsFeedItemList $newsFeedItems;
    public final Function1 $onClick;
    public final Modifier.Companion $this_NewsFeedCard;

    public NewsFeedListInvoker(NewsFeedItemList newsFeedItemList, Function1 onClick, Modifier.Companion modifierCompanion, int changed) {
        this.$newsFeedItems = newsFeedItemList;
        this.$onClick = onClick;
        this.$this_NewsFeedCard = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Passes updateChangedFlags(1) and 0 as the two masks instead of any captured mask.
        NewsFeedComposablesKt.NewsFeedCard(this.$newsFeedItems, this.$onClick, this.$this_NewsFeedCard, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
