/*
 * Composable body of the fragment's screen. It remembers one FragmentRefreshSuspend for the
 * current fragment, passes Unit and that suspend lambda to L_2.f, and then renders the fragment's
 * ExtraPackageView content with the empty Modifier. Recompositions reuse the same suspend lambda
 * unless the fragment changes.
 */
package app.priceplan.usages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.L_2;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import extrapackage.ExtraPackageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda implements Function2 {
    /**
     * The captured fragment supplies the helper view and is handed to the suspend lambda.
     */
    public final PricePlanB2BUsagesFragment this$0;

    public FragmentContentLambda(PricePlanB2BUsagesFragment pricePlanB2BUsagesFragment) {
        this.this$0 = pricePlanB2BUsagesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(13582372, changed, -1, "my.beeline.hub.ui.b2b.usages.PricePlanB2BUsagesFragment.onCreateView.<anonymous>.<anonymous> (PricePlanB2BUsagesFragment.kt:38)");
            }
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(5004770);
            PricePlanB2BUsagesFragment fragment = this.this$0;
            // The remembered lambda is rebuilt only when the composer reports a different fragment
            // or the slot is still empty, for example on the first composition.
            boolean fragmentChanged = composer.changed(fragment);
            Object remembered = composer.rememberedValue();
            if (fragmentChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new FragmentRefreshSuspend(fragment, null);
                composer.updateRememberedValue(remembered);
            }
            // The cast works because only a FragmentRefreshSuspend is ever stored in this slot.
            Function2 effect = (Function2) remembered;
            composer.endReplaceGroup();
            L_2.f(unit, effect, composer, 6);
            ((ExtraPackageView) fragment.helper.getValue()).Content(Modifier.Companion, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
