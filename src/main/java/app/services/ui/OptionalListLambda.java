/*
 * Draws one of two service composables as a Compose callback. Kind 0 draws a single
 * ServiceGridItem from a Service and a Function0 action, and any other kind draws
 * RowServicesContent from an ImmutableList and a Function1. Both branches set bit 0 of flags to
 * build the changed mask, so flags 2 becomes 3, and both ignore the incoming changed value.
 */
package app.services.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.coredata.models.ImmutableList;

import app.services4.Service;
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.widgets.PaymentServicesBodyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionalListLambda implements Function2 {
    /**
     * 0 selects the single grid item; every other value, negative ones included, selects the row
     * content.
     */
    public final int kind;
    public final int flags;
    public final Object items;
    public final kotlin.Function content;
    public final Modifier modifier;

    public OptionalListLambda(Object items, kotlin.Function content, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0: {
                int t = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 content = (Function0) this.content;
                Modifier modifier = this.modifier;
                // Here items must hold one Service and content must be a Function0, or the casts
                // throw ClassCastException.
                ServiceGridItemKt.ServiceGridItem((Service) this.items, content, modifier, composer, t);
                return Unit.INSTANCE;
            }
            default: {
                int t = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // This kind needs an ImmutableList, an Function1 and a Modifier.Companion, or the casts
                // throw.
                PaymentServicesBodyKt.RowServicesContent((ImmutableList) this.items, (Function1) this.content, (Modifier.Companion) this.modifier, composer, t, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
