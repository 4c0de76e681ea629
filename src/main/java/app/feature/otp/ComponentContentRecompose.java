/*
 * Recomposition callback that redraws one of three components when Compose calls it with a
 * composer, and kind chooses which one. Each branch casts target and argument to the types that
 * its own call expects. The builder must therefore pair kind with matching objects, or invoke
 * fails with a ClassCastException. The second invoke argument is never read, and each branch
 * passes fixed flags through updateChangedFlags.
 */
package app.feature.otp;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import contract.ScreenContract;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import screens.ContentScreenKt;

import settings.content.DefaultSettingsComponent;

public final class ComponentContentRecompose implements Function2 {
    // 0 renders the OTP component, 1 the content screen, any other value the settings component
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The changed argument is not stored, so the caller's flags never reach the redraw.
     */
    public ComponentContentRecompose(Object target, int changed, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects an OtpComponentImpl target and a Modifier argument.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                    ((OtpComponentImpl) target).Render((Modifier) argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 uses no modifier from the slots and always passes Modifier.Companion.
                    // Here the argument must be the Function1 callback given to ContentScreen.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    Modifier.Companion companion = Modifier.Companion;
                    ContentScreenKt.ContentScreen((ScreenContract.Content) target, (Function1) argument, companion, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any other kind expects a DefaultSettingsComponent target and a Modifier
                    // argument.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                    ((DefaultSettingsComponent) target).Render((Modifier) argument, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
