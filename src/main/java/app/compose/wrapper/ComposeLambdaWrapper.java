/*
 * Packs one of four composable calls into a two-argument function that receives a Composer. The
 * variant number set at construction picks the call, and the four Object fields carry that call's
 * arguments, with types that depend on the variant. The general constructor takes the variant
 * directly. The two typed constructors fix it to 2 or 3 and place each value in the field the
 * matching branch reads. The first argument of invoke must be a Composer.
 */
package app.compose.wrapper;

import app.bonus.HeaderAccountInfo;

import app.connector.observers.ForteId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.sport.model.TalroVoEvent;

import app.talrovo.TalroVoAlarmScreenKt;

import briretec.talrovo.TalroVoComponent;

import core.Unit;

import roaming.ConnectedServicesContract;

import roaming.ui.B2BRoamingScreenContent;

import async.ComposeUtils;

import webview2.WebViewNavigationHandler;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke, and values other than 0, 1 and 2 all go to the default branch.
     */
    public final int variant;

    /**
     * Holds the receiver or first argument of the chosen call. Its runtime type must match the
     * type the variant casts it to, or invoke throws ClassCastException.
     */
    public final Object target;

    public final Object argument;
    public final Object handler;
    public final Object modifier;

    /**
     * The String is stored in an Object field, and branches 0 and 1 cast it back to String.
     */
    public ComposeLambdaWrapper(Object target, String argument, Object handler, Object modifier, int defaults, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
        this.handler = handler;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerValue;
                int flags = ComposeUtils.updateChangedFlags(3073);
                B2BRoamingDetailsComponent.Content((HeaderAccountInfo) this.target, (String) this.argument, (Function0) this.handler, (Modifier) this.modifier, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerValue;
                int flags2 = ComposeUtils.updateChangedFlags(1);
                ((ForteId) this.target).openCardWebView((String) this.argument, (String) this.handler, (WebViewNavigationHandler) this.modifier, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerValue;
                int flags3 = ComposeUtils.updateChangedFlags(1);
                // For variant 2, argument holds the TalroVo state and handler the callback,
                // which matches how the variant-2 constructor fills them.
                TalroVoAlarmScreenKt.talroVoAlarmScreen((TalroVoEvent) this.target, (Function0) this.handler, (TalroVoComponent.State2) this.argument, (Modifier.Companion) this.modifier, composer3, flags3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerValue;
                int flags4 = ComposeUtils.updateChangedFlags(1);
                B2BRoamingScreenContent.RoamingDetailsContent((ConnectedServicesContract.State2) this.target, (Function0) this.handler, (Modifier) this.modifier, (Function2) this.argument, composer4, flags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 3, which reaches the default branch. The Function2 goes into argument because
     * that branch reads it from there and passes it last.
     */
    public ComposeLambdaWrapper(ConnectedServicesContract.State2 state2, Function0 function0, Modifier modifier, Function2 function2, int defaults) {
        this.variant = 3;
        this.target = state2;
        this.handler = function0;
        this.modifier = modifier;
        this.argument = function2;
    }

    /**
     * Sets variant 2, so invoke passes these four values, and then the Composer, to the alarm
     * screen.
     */
    public ComposeLambdaWrapper(TalroVoEvent talroVoEvent, Function0 function0, TalroVoComponent.State2 state2, Modifier.Companion companion, int defaults) {
        this.variant = 2;
        this.target = talroVoEvent;
        this.handler = function0;
        this.argument = state2;
        this.modifier = companion;
    }
}
