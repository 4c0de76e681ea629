/*
 * Packs one of seven Compose rendering calls into a Function2 object: the constructor stores a
 * variant number plus two untyped arguments, and invoke later receives a Composer, picks the call
 * by variant, casts first and second to that call's parameter types and runs it. Variants 2 and 5
 * call renderContent on a component held in first, with a Modifier in second; the rest call
 * top-level composable functions. All fields are final, so repeated invocations render the same
 * arguments.
 */
package app.seb.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.gartadex.OrderComponentImpl;
import obbefen.ui.ObbeFenContentKt;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.elmetix.ObbeFenComponent;
import my.beeline.hub.feature.velveria.VelveRiaComponentImpl;
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.ElvaTorContentKt;
import elvator.SimplyStateHolder;
import my.beeline.hub.feature.stub.impl.ui.StubScreenKt;
import app.velveria.component.TariffUnlimitedTextKt;

public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 to 5 each select one call, and any other value, negative
     * ones included, goes to the default branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Only variant, first and second are kept, with no type checks here; if the arguments do not
     * match what the chosen branch casts them to, invoke throws ClassCastException.
     */
    public ComposeLambda(Object first, int changed, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Example: new ComposeLambda(component, 0, modifier, 5).invoke(composer, 0) casts component to
     * VelveRiaComponentImpl and calls its renderContent(modifier, composer,
     * updateChangedFlags(7)); every branch returns Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        int variant = this.variant;
        Composer composer = (Composer) rawComposer;
        switch (variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                SebRootScreenKt.SebRootScreen((SebRootComponent) first, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ElvaTorContentKt.ElvaTorContent((SimplyStateHolder.State) first, (Function2) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                Modifier modifier = (Modifier) second;
                ((OrderComponentImpl) first).renderContent(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TariffUnlimitedTextKt.TariffUnlimitedText((String) first, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ObbeFenContentKt.ObbeFenSuccessContent((ObbeFenComponent.State.Success) first, (ObbeFenComponent) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((VelveRiaComponentImpl) first).renderContent((Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached for 6 and every other unmatched variant; both stored arguments must then be
            // Strings.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                StubScreenKt.dbssStubContent((String) first, (String) second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
