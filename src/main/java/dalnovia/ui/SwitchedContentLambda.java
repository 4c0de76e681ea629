package dalnovia.ui;

import androidx.compose.runtime.h_2;
import androidx.compose.ui.e_2;

import Tg.B_2;

import error.DefaultErrorComponent;
import roaming.ui.B2BRoamingScreenContent;
import roaming.ui.DefaultB2BRoamingComponent;

import gf.A_2;

import app.di.function.p_2;

/**
 * One content class serves three screens, chosen by kind: 0 is the fixed internet moving main
 * screen, 1 is B2B roaming, and anything else is the error component.
 */
public final class SwitchedContentLambda implements p_2 {
    public final int kind;
    public final Object component;
    public final e_2 modifier;
    public final int changed;

    public SwitchedContentLambda(Object component, e_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.component = component;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Whatever kind is passed, component must have the matching type, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // Setting the low bit of changed before the call forces the callee to recompose
                // instead of skipping.
                int updateChangedFlags = B_2.t(this.changed | 1);
                QuareTecScreenKt.mainScreen((DefaultQuareTecMainComponent) this.component, this.modifier, (h_2) obj, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = B_2.t(this.changed | 1);
                B2BRoamingScreenContent.RoamingScreen((DefaultB2BRoamingComponent) this.component, this.modifier, (h_2) obj, updateChangedFlags2);
                break;
            default:
                int updateChangedFlags3 = B_2.t(this.changed | 1);
                ((DefaultErrorComponent) this.component).render(this.modifier, (h_2) obj, updateChangedFlags3);
                break;
        }
        return A_2.a;
    }
}
