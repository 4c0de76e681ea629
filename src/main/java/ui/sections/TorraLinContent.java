/*
 * Repeats one of three composables with stored arguments, chosen by kind: an SMS section, an
 * order-details view, or a continue-purchase screen. The generic fields order, details and
 * modifier change type per kind. Callers of the general constructor must pair each kind with
 * matching values, or invoke's casts throw ClassCastException.
 */
package ui.sections;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import consumption.ConsumptionContract;

import app.order.WeldeTecOrderDetails;

import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;

import app.torralin.ui.WeldeTecOrderDetailsContentKt;

import mobileid.login.ContinuePurchaseLocalization;
import mobileid.login.ContinuePurchaseScreenKt;

public final class TorraLinContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable invoke renders.
    public final int kind;
    public final Object order;
    public final Object details;
    public final Function0 onAction;
    public final Object modifier;

    /**
     * The general constructor takes kind from the caller; mask is ignored. kind 0 needs order as a
     * ConsumptionState, details as a Function1 and modifier as a Modifier. Any kind other than 0
     * or 1 needs order as a ContinuePurchaseLocalization, details as a Modifier.Companion and
     * modifier as a Function0.
     */
    public TorraLinContent(Object order, Function0 onAction, Object details, Object modifier, int mask, int kind) {
        this.kind = kind;
        this.order = order;
        this.onAction = onAction;
        this.details = details;
        this.modifier = modifier;
    }

    /**
     * Typed constructor that always sets kind 1 and stores order details, their state and a
     * Modifier. mask is not stored.
     */
    public TorraLinContent(WeldeTecOrderDetails order, WeldeTecOrderDetailsComponent.State2 state, Function0 onAction, Modifier modifier, int mask) {
        this.kind = 1;
        this.order = order;
        this.details = state;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            // Kind 0 uses a fixed constant for its flags. The incoming changed value is only
            // checked to be an Integer.
            case 0:
                int smsFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                Function1 function1 = (Function1) this.details;
                Modifier modifier = (Modifier) this.modifier;
                SmsSectionContent.renderSmsSection((ConsumptionContract.ConsumptionState) this.order, this.onAction, function1, modifier, composer, smsFlags);
                return Unit.INSTANCE;
            // Kind 1 passes onAction, the details state and the modifier to
            // WeldeTecOrderDetailsContentKt.ContentView, with flags built from 1.
            case 1:
                int detailsFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = this.onAction;
                Modifier detailsModifier = (Modifier) this.modifier;
                WeldeTecOrderDetailsContentKt.ContentView((WeldeTecOrderDetails) this.order, (WeldeTecOrderDetailsComponent.State2) this.details, function0, detailsModifier, composer, detailsFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 or 1 reaches here. The Function0 stored in modifier is
            // passed fourth, after the Modifier.Companion held in details, and the trailing 0 goes
            // to ContinuePurchaseScreen unchanged.
            default:
                int purchaseFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ContinuePurchaseLocalization state = (ContinuePurchaseLocalization) this.order;
                Modifier.Companion modifierCompanion = (Modifier.Companion) this.details;
                Function0 function02 = (Function0) this.modifier;
                ContinuePurchaseScreenKt.ContinuePurchaseScreen(state, this.onAction, modifierCompanion, function02, composer, purchaseFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
