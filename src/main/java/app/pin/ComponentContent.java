/*
 * Restart lambda whose switching_field picks the target. Cases 0 and 2, and the default, call
 * renderContent with the stored Modifier on a NewPinComponent, a DefaultQuareTecComponent or a
 * DefaultZenriToComponent respectively. Case 1 draws IconText from two strings. Every branch
 * passes the composer along with freshly computed changed flags instead of the ones it was given.
 */
package app.pin;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.wellatec.ui.ListIconsTextVerticalKt;

import zenrito.DefaultZenriToComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.feature.fixmoving.DefaultQuareTecComponent;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComponentContent implements Function2 {
    public final Object field;
    public final Object proposedDatum;
    public final int switching_field;

    /**
     * The last int selects the branch. field and proposedDatum must have the types that branch
     * casts them to, or invoke throws ClassCastException.
     */
    public ComponentContent(Object obj, int i, Object obj2, int i2) {
        this.switching_field = i2;
        this.field = obj;
        this.proposedDatum = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        Object obj3 = this.field;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                int t = RecomposeScopeImplKt.updateChangedFlags(7);
                ((NewPinComponent) obj3).renderContent((Modifier) this.proposedDatum, composer, t);
                return Unit.INSTANCE;
            case 1:
                int t2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ListIconsTextVerticalKt.IconText((String) obj3, (String) this.proposedDatum, composer, t2);
                return Unit.INSTANCE;
            case 2:
                int t3 = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultQuareTecComponent) obj3).renderContent((Modifier) this.proposedDatum, composer, t3);
                return Unit.INSTANCE;
            // Any selector other than 0, 1 or 2, including negative values, renders the
            // DefaultZenriToComponent.
            default:
                int t4 = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultZenriToComponent) obj3).renderContent((Modifier) this.proposedDatum, composer, t4);
                return Unit.INSTANCE;
        }
    }
}
