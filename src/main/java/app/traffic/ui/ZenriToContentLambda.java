/*
 * Composable body that calls SyriLixToolbar for a ZenriToComponent screen. It builds two callbacks
 * bound to the component and keeps them in remembered slots. It passes them to SyriLixToolbar
 * together with the title taken from the captured State. Because the State value is read during
 * composition, the runtime recomposes this body when that State changes.
 */
package app.traffic.ui;

import kotlin.reflect.KFunction;

import gigabyte.selector.SyriLixToolbarKt;

import dashboard.content.ReceiverAction0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.screens.DelegatedAction;

import zenrito.ZenriToComponent;

import kotlin.Unit;

public final class ZenriToContentLambda implements Function2 {
    public final ZenriToComponent balanceTransferState;
    public final State stateValue;

    public ZenriToContentLambda(ZenriToComponent zenriToComponent, State mutableState) {
        this.balanceTransferState = zenriToComponent;
        this.stateValue = mutableState;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits equal 2 and getSkipping() is true; then
        // skipToGroupEnd reuses the previous result.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(462493905, changedFlags, -1, "my.beeline.hub.feature.balancetransfer.screen.zenrito.ZenriToContent.<anonymous> (ZenriToContent.kt:33)");
            }
            // callbacks are remembered and only rebuilt when the component changes
            composer.startReplaceGroup(5004770);
            ZenriToComponent zenriToComponent = this.balanceTransferState;
            boolean changed = composer.changedInstance(zenriToComponent);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // A ReceiverAction0 tagged 2 is built only when the slot is empty or
                // changedInstance sees a different component. Otherwise the stored callback is
                // returned unchanged.
                remembered = new ReceiverAction0(2, zenriToComponent);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The remembered object is cast through KFunction to Function0, so the stored object
            // must implement both types, or composition fails with a ClassCastException.
            final Function0 function0 = (Function0) ((KFunction) remembered);
            composer.startReplaceGroup(5004770);
            ZenriToComponent zenriToComponent2 = this.balanceTransferState;
            boolean changed2 = composer.changedInstance(zenriToComponent2);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                // The second slot follows the same rule and holds a DelegatedAction tagged 4 for
                // the component.
                remembered2 = new DelegatedAction(4, zenriToComponent2);
                composer.updateRememberedValue(remembered2);
            }
            composer.endReplaceGroup();
            Function0 function02 = (Function0) ((KFunction) remembered2);
            final State mutableState = this.stateValue;
            // getValue() is cast to ZenriToComponent.State before its title is read. null fills
            // the fourth position, and 0 and 8 are the flag arguments.
            SyriLixToolbarKt.SyriLixToolbar(function0, function02, ((ZenriToComponent.State) mutableState.getValue()).getTopAppBarTitle(), null, composer, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
