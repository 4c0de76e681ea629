/*
 * Restart lambda shared by three screens. The kind chosen at construction decides which composable
 * it calls again when Compose recomposes its scope, passing back the stored component, modifier
 * and changed mask. Kind 0 redraws mainScreen, kind 1 redraws the roaming screen, and any other
 * value renders the error component.
 */
package dalnovia.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import error.DefaultErrorComponent;
import roaming.ui.B2BRoamingScreenContent;
import roaming.ui.DefaultB2BRoamingComponent;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SwitchedContentLambda implements Function2 {
    public final int kind;
    public final Object component;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public SwitchedContentLambda(Object component, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.component = component;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The component is stored as Object, so kind must match its real type or the cast in that
        // branch throws ClassCastException.
        switch (this.kind) {
            case 0:
                // ORing in 1 sets the force bit, so the composable called again runs instead of
                // skipping; for example, a stored mask of 6 becomes 7 before updateChangedFlags
                // adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                QuareTecScreenKt.mainScreen((DefaultQuareTecMainComponent) this.component, this.modifier, (Composer) obj, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                B2BRoamingScreenContent.RoamingScreen((DefaultB2BRoamingComponent) this.component, this.modifier, (Composer) obj, updateChangedFlags2);
                break;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((DefaultErrorComponent) this.component).render(this.modifier, (Composer) obj, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
