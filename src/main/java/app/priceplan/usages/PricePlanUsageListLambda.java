/*
 * Composable body that draws an icon button showing the shared back-arrow icon from
 * ComposableSingletons. Its click handler is a UsagesRefreshAction built from the captured
 * coroutine scope and ExtraPackageView and kept in the composer's remembered slot. Repeated
 * recompositions with the same scope and view therefore keep the same handler object, and the icon
 * content is always the single static instance.
 */
package app.priceplan.usages;

import actions.UsagesRefreshAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;
import extrapackage.ExtraPackageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PricePlanUsageListLambda implements Function2 {
    public final CoroutineScope $scope;
    public final ExtraPackageView $this_PricePlanUsageContent;

    public PricePlanUsageListLambda(CoroutineScope coroutineScope, ExtraPackageView extraPackageView) {
        this.$scope = coroutineScope;
        this.$this_PricePlanUsageContent = extraPackageView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1241832927, changed, -1, "my.beeline.hub.ui.b2b.usages.B2BPricePlanUsageContent.<anonymous>.<anonymous>.<anonymous> (B2BPricePlanUsageContent.kt:87)");
            }
            composer.startReplaceGroup(-1633490746);
            CoroutineScope scope = this.$scope;
            boolean scopeChanged = composer.changed(scope);
            ExtraPackageView view = this.$this_PricePlanUsageContent;
            // The non-short-circuit | makes both changed calls run every time. This lets the
            // composer compare and record each key in order; with || a true first result would
            // skip recording the view.
            boolean invalid = scopeChanged | composer.changed(view);
            // Remembered click handler, recreated when the scope or the view changes.
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new UsagesRefreshAction(scope, 5, view);
                composer.updateRememberedValue(remembered);
            }
            // The cast holds because only a UsagesRefreshAction is ever stored in this slot.
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The static back-arrow lambda fills the content slot, so no new icon lambda is
            // created per composition.
            InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (Function2) ComposableSingletons.backArrowIcon, composer, 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
