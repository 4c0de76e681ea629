/*
 * Builds the roaming screen's Scaffold. Its top-bar slot gets a remembered RoamingScreenLambda fed
 * by the page state and the component. Its three-argument content slot gets a remembered
 * RoamingScaffoldContent, which also receives the list state, the coroutine scope and the modal
 * sheet state. The title and the body therefore read the same MutableState of the screen state.
 * The whole body is skipped when the flags report no change and the composer is skipping.
 */
package roaming.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.popup.ModalSheetState;
import androidx.compose.foundation.lazy.LazyListState;
import roaming.ConnectedServicesContract;
import scaffold.ScaffoldKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class RoamingScreenContentLambda implements Function2 {

    public final Modifier $modifier;

    /**
     * Screen state shared by the title and the content. Both read from this one holder, so a
     * single update reaches both.
     */
    public final MutableState<ConnectedServicesContract.State> $page;

    /**
     * Roaming component forwarded to both slots. This class does not call it itself.
     */
    public final DefaultB2BRoamingComponent $config;

    public final LazyListState $listState;

    public final CoroutineScope $coroutineScope;

    /**
     * Modal sheet state forwarded only to the content slot.
     */
    public final ModalSheetState $scrim;

    public RoamingScreenContentLambda(Modifier modifier, MutableState<ConnectedServicesContract.State> mutableState, DefaultB2BRoamingComponent roamingComponent, LazyListState lazyListState, CoroutineScope coroutineScope, ModalSheetState modalSheetState) {
        this.$modifier = modifier;
        this.$page = mutableState;
        this.$config = roamingComponent;
        this.$listState = lazyListState;
        this.$coroutineScope = coroutineScope;
        this.$scrim = modalSheetState;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-894336321, i, -1, "my.beeline.hub.feature.b2broaming.ui.B2BRoamingScreenContent.<anonymous> (B2BRoamingScreenContent.kt:90)");
            }
            // Both slot lambdas go through rememberComposableLambda with fixed keys. The same
            // wrapper is therefore kept between recompositions while its captured values are
            // updated. The other Scaffold arguments are left at their defaults.
            ScaffoldKt.Scaffold(this.$modifier, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1205474620, true, new RoamingScreenLambda(this.$page, this.$config), composer, 54), null, null, null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-148930762, true, new RoamingScaffoldContent(this.$config, this.$listState, this.$coroutineScope, this.$scrim, this.$page), composer, 54), composer, 384, 1018);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
