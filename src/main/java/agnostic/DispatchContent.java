/*
 * Provides a restart lambda for three screen-level composables. The variant picks AgnosticContent
 * (0), PricePlanDetailsScreen (1), or LifestyleContent for any other value. The two stored objects
 * become that call's first two arguments. The stored changed flag has bit 1 OR-ed in before it
 * goes through updateChangedFlags, so each replay starts from the caller's original flags.
 */
package agnostic;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import agnostic2.DefaultAgnosticComponent;

import kotlin.jvm.functions.Function2;

import velveria.detail.PricePlanDetailsComponentImpl;
import velveria.detail.PricePlanDetailsScreenKt;

import lifestyle.LifestyleContentKt;
import app.lifestyle.di.DefaultLifestyleComponent;
import header.HeaderRenderer;

import kotlin.Unit;

public final class DispatchContent implements Function2 {

    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;

    public DispatchContent(Object obj, int i, Object obj2, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        // This holds the flags of the original call, which every case reuses on replay.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.variant) {
            case 0:
                // AgnosticContent takes one more int after the flags, and it is always 0 here.
                AgnosticContentKt.AgnosticContent((DefaultAgnosticComponent) this.first, (Modifier.Companion) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                PricePlanDetailsScreenKt.PricePlanDetailsScreen((PricePlanDetailsComponentImpl) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LifestyleContentKt.LifestyleContent((DefaultLifestyleComponent) this.first, (HeaderRenderer) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
