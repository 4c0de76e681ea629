/*
 * Composable action slot of the price plan top bar. When showExit is set, it shows an icon button
 * that uses the shared back arrow content. Its action is a remembered holder tied to the
 * fragment's Router and the name of its exit method. With showExit false, it emits only trace
 * events.
 */
package app.pricing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import designsystem.buttons.InitiumIconButtonKt;

import kotlin.Lazy;
import kotlin.Unit;

import navigation4.Router;

import reflect.ActionRef;

public final class ExitButtonSection implements Function2 {
    public final PricePlanFragment fragment;
    /**
     * Comes from the showBackButton argument that PricePlanScreen reads and PricePlanContent
     * passes on.
     */
    public final boolean showExit;

    public ExitButtonSection(PricePlanFragment pricePlanFragment, boolean z) {
        this.showExit = z;
        this.fragment = pricePlanFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1131075107, flags, -1, "my.beeline.hub.ui.weldetec.constructor.priceplan.FmcPricePlanFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FmcPricePlanFragment.kt:58)");
            }
            if (this.showExit) {
                // The router is read through the fragment's Lazy on each recomposition, but the
                // remembered holder below is rebuilt only when the router changes.
                Router router = (Router) ((Lazy) this.fragment.router).getValue();
                composer.startReplaceGroup(5004770);
                boolean changed = composer.changed(router);
                Object remembered = composer.rememberedValue();
                // A new holder is built when the router differs from the last composition or
                // nothing is remembered yet, shown by the Empty marker. Recompositions with the
                // same router reuse one action object, so the button does not see a changed
                // argument.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new PricePlanPaymentHolder(0, router, Router.class, "exit", "exit()V", 0);
                    composer.updateRememberedValue(remembered);
                }
                ActionRef actionRef = (ActionRef) remembered;
                // endReplaceGroup has to pair with the startReplaceGroup above before the button
                // is emitted, so the composer's group nesting stays balanced.
                composer.endReplaceGroup();
                InitiumIconButtonKt.InitiumIconButton((Function0) actionRef, null, false, null, (Function2) PricePlanComposables.backButtonContent, composer, 24576, 14);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
