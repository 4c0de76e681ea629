/*
 * Composable body that lays out the orders screen as a Scaffold filling the available space. It
 * reads the app colors from the theme for the container color, then wraps three bodies as
 * remembered composable lambdas: OrdersContentLambda as the top bar, a SlotContentLambda over the
 * bottom sheet slot, and ObbeFenListContent as the main content. The six captured values come from
 * the enclosing screen and are only passed on to those bodies.
 */
package obbefen.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.paging.compose.LazyPagingItems;
import app.compose.lambdas.BottomSheetSlot;
import app.popup.ModalSheetState;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;
import scaffold.ScaffoldKt;
import slots.SlotContentLambda;
import theme.AppThemeKt;

public final class OrdersListContent implements Function2 {
    public final ModalSheetState $filterState;
    public final LazyPagingItems<WeldeTecOrder> $pagingItems;
    public final BottomSheetSlot $listState;
    public final ObbeFenComponent $viewModel;
    public final ObbeFenComponent.State.Localization $screenState;
    public final CoroutineScope $scope;

    public OrdersListContent(ModalSheetState modalSheetState, CoroutineScope coroutineScope, BottomSheetSlot bottomSheetSlot, LazyPagingItems lazyPagingItems, ObbeFenComponent.State.Localization localization, ObbeFenComponent obbeFenComponent) {
        this.$screenState = localization;
        this.$viewModel = obbeFenComponent;
        this.$listState = bottomSheetSlot;
        this.$scope = coroutineScope;
        this.$filterState = modalSheetState;
        this.$pagingItems = lazyPagingItems;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // The scaffold is built only when the low two bits of the flags are not 2, or when
        // composer.getSkipping() is false.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(357798474, intValue, -1, "my.beeline.hub.feature.elmetix.ui.ObbeFenContent.<anonymous> (ObbeFenContent.kt:96)");
            }
            // A fraction of 1.0f takes the full available width and height.
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // This replace group wraps only the theme color read and is closed by the
            // endReplaceGroup after consume; the two calls must stay paired.
            composer.startReplaceGroup(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            // Picks the nested lvl1 surface color set; its getLvl1 value becomes the Scaffold's
            // container color below.
            SurfaceOnLevelColors surfaceOnLevelColors = mainColors.getSurface().lvl1.lvl1;
            // rememberComposableLambda keeps one lambda per key across recompositions and updates
            // its body, so the top bar, sheet slot and content keep their identity while the
            // captured values change.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1291974799, true, new OrdersContentLambda(this.$screenState, this.$viewModel), composer, 54);
            // SlotContentLambda receives 1 together with the list slot; what that 1 selects is
            // decided inside that class.
            ComposableLambda sheetSlot = ComposableLambdaKt.rememberComposableLambda(-1266625149, true, new SlotContentLambda(1, this.$listState), composer, 54);
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-773141631, true, new ObbeFenListContent(this.$filterState, this.$scope, this.$listState, this.$pagingItems, this.$screenState, this.$viewModel), composer, 54);
            // The casts only retype the remembered lambdas to the shapes Scaffold takes: two
            // arguments for the top bar, three for the sheet slot and the content. The remaining
            // slots receive null or zero.
            ScaffoldKt.Scaffold(modifier, null, (kotlin.jvm.functions.Function2) topBar, null, (kotlin.jvm.functions.Function3) sheetSlot, null, 0, surfaceOnLevelColors.getLvl1(), 0L, (kotlin.jvm.functions.Function3) content, composer, 24966, 746);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
