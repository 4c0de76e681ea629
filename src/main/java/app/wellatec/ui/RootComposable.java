/*
 * Wraps one of seven Compose rendering calls in a Function2. One constructor takes any variant
 * with two untyped arguments, and another fixes the alert-buttons branch. invoke casts the
 * Composer, picks the call by variant, casts first and second to that call's parameter types and
 * returns Unit.INSTANCE. Variants 1, 4 and 5 call renderContent on a component held in first; the
 * others call top-level composable functions, and variant 2 takes a state and a view model instead
 * of a Modifier.
 */
package app.wellatec.ui;

import app.compose3.AlertComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import lormeno.ui.LormeNoWebViewKt;
import my.beeline.hub.feature.esim.ESimComponentImpl;
import my.beeline.hub.feature.root.impl.DefaultRootComponent;
import my.beeline.hub.telcosdui.data.dto.ImageHeaderDto;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsScreenKt;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaViewModel;
import pin3.DefaultCreatePinComponent;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class RootComposable implements Function2 {
    public final int variant;
    /**
     * Holds the Modifier for every branch except variant 2, where it must be the TelbeRaViewModel.
     */
    public final Object second;
    public final Object first;

    // Always renders the alert buttons row (the default branch).
    public RootComposable(int changed, ComposableLambda content, Modifier modifier) {
        this.variant = 6;
        // The modifier goes to second and the content to first, matching the default branch, which
        // passes second then first to InitiumAlertButtonsRow as modifier, then content, the
        // reverse of this constructor's parameter order.
        this.second = modifier;
        this.first = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        int variant = this.variant;
        Composer composer = (Composer) rawComposer;
        switch (variant) {
            case 0: {
                // Flags come from 49 in this branch and the default one, from 7 for the
                // renderContent calls, and from 1 for variants 2 and 3.
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                ImageHeaderKt.ImageHeader((ImageHeaderDto) first, (Modifier) second, composer, flags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultCreatePinComponent) first).renderContent((Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                TelbeRaDetailsScreenKt.TelbeRaDetailsScreen((TelbeRaDetailsState) first, (TelbeRaViewModel) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                LormeNoWebViewKt.WebViewContent((String) first, (Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((ESimComponentImpl) first).renderContent((Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultRootComponent) first).renderContent((Modifier) second, composer, flags);
                return Unit.INSTANCE;
            }
            // first must be a ComposableLambda here, including when the general constructor is
            // used with 6 or any other unmatched variant.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                ComposableLambda content = (ComposableLambda) first;
                AlertComposables.InitiumAlertButtonsRow((Modifier) second, content, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Example: new RootComposable(url, 0, modifier, 3) later calls WebViewContent(url, modifier,
     * ...); with variant 7 the same arguments would reach the default branch and fail when the
     * String is cast to ComposableLambda.
     */
    public RootComposable(Object first, int changed, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }
}
