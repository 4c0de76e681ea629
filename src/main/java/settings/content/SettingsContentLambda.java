/*
 * Composable lambda that lays out the settings screen inside a Scaffold. It forwards the captured
 * scope, bottom sheet slot, component, context, loading and selected tab states, tab list and
 * pager state to the nested SettingsContentBody lambda. It passes the bottom sheet slot alone to a
 * MiddleNameLambda in another slot. Both nested lambdas are created through
 * ComposableLambdaKt.create with fixed keys, so they are kept across recompositions.
 */
package settings.content;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.compose.lambdas.BottomSheetSlot;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import my.beeline.hub.feature.settings.api.components.SettingsComponent;
import my.beeline.hub.settings.adapter.SettingsTab;
import androidx.compose.foundation.pager.PagerState;
import scaffold.ScaffoldKt;

public final class SettingsContentLambda implements Function2 {
    /**
     * The BottomSheetSlot passed as $viewModel. It goes to both the MiddleNameLambda and the body
     * lambda.
     */
    public final BottomSheetSlot viewModel;
    public final DefaultSettingsComponent $navigator;
    public final MutableState<Boolean> $isLoading;
    public final List<SettingsTab> $tabs;
    public final PagerState $pagerState;
    public final Context $context;
    public final MutableState $selectedTab;
    public final CoroutineScope $scope;

    public SettingsContentLambda(CoroutineScope $scope, BottomSheetSlot $viewModel, DefaultSettingsComponent $navigator, Context $context, MutableState $isLoading, MutableState $selectedTab, List $tabs, PagerState $pagerState) {
        this.viewModel = $viewModel;
        this.$navigator = $navigator;
        this.$isLoading = $isLoading;
        this.$tabs = $tabs;
        this.$pagerState = $pagerState;
        this.$context = $context;
        this.$selectedTab = $selectedTab;
        this.$scope = $scope;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = ((Number) changed).intValue();
        // Skips drawing only when changed has low bits equal to 2 and the composer is skipping.
        // For example, 6 skips and 7 draws.
        if (((($changed & 3) == 2) && $composer.getSkipping())) {
            $composer.skipToGroupEnd();
        }
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-881594952, $changed, -1, "my.beeline.hub.feature.settings.ui.settings.SettingsContent.<anonymous> (SettingsContent.kt:116)");
            }
            // Arguments that are null, 0 or 0L leave those Scaffold parameters unset. The 24582
            // and 1006 flag values are passed as given.
            ScaffoldKt.Scaffold(androidx.compose.foundation.layout.f_2.d(Modifier.Companion, 1.0f), null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.create(-216188065, $composer, new MiddleNameLambda(0, this.viewModel)), null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.create(1711740321, $composer, new SettingsContentBody(this.$scope, this.viewModel, this.$navigator, this.$context, this.$isLoading, this.$selectedTab, this.$tabs, this.$pagerState)), $composer, 24582, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
