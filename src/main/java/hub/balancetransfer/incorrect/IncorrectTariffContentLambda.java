/*
 * Composes the top toolbar of the incorrect tariff content. It remembers two action objects bound
 * to the IncorrectTariffComponent and rebuilds them only when a different component instance
 * arrives. It passes both actions, with the title from the current state, to SyriLixToolbar.
 * Because the state's value is read during composition, a title change recomposes this toolbar.
 */
package hub.balancetransfer.incorrect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import app.action.ActionRef;
import app.di47.IncorrectTariffComponent;
import app.feature.screens.ClickActionAdapter;
import gigabyte.selector.SyriLixToolbarKt;
import identification.start.FunctionRefAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IncorrectTariffContentLambda implements Function2 {
    public final IncorrectTariffComponent tariffState;
    public final State contentState;

    public IncorrectTariffContentLambda(IncorrectTariffComponent tariffState, State contentState) {
        this.tariffState = tariffState;
        this.contentState = contentState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int i = ((Number) o2).intValue();
        // Skips the body when the composer may skip and the flags show no input changed.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1711249011, i, -1, "my.beeline.hub.feature.balancetransfer.screen.incorrect.IncorrectTariffContent.<anonymous> (IncorrectTariffContent.kt:32)");
            }
            composer.startReplaceableGroup(5004770);
            IncorrectTariffComponent incorrectTariffComponent = this.tariffState;
            // changedInstance compares by identity, so a new component object replaces the
            // remembered action even when it equals the old one.
            boolean changed = composer.changedInstance(incorrectTariffComponent);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                // Wraps the component in a ClickActionAdapter; the result is cast to Function0
                // below, so that cast fails unless the adapter implements it.
                rememberedValue = new ClickActionAdapter(5, incorrectTariffComponent);
                composer.updateRememberedValue(rememberedValue);
            }
            ActionRef actionRef = (ActionRef) rememberedValue;
            composer.endReplaceableGroup();
            Function0 onFirstAction = (Function0) actionRef;
            // A second group holds the other action; each group has its own remembered slot, so
            // the two objects never overwrite each other.
            composer.startReplaceableGroup(5004770);
            boolean changed2 = composer.changedInstance(incorrectTariffComponent);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new FunctionRefAction(incorrectTariffComponent);
                composer.updateRememberedValue(rememberedValue2);
            }
            ActionRef actionRef2 = (ActionRef) rememberedValue2;
            composer.endReplaceableGroup();
            Function0 onSecondAction = (Function0) actionRef2;
            // Casts the state value to IncorrectTariffComponent.State2 and takes its
            // topAppBarTitle; a state of any other type fails the cast here.
            SyriLixToolbarKt.SyriLixToolbar(0, composer, null, ((IncorrectTariffComponent.State2) this.contentState.getValue()).topAppBarTitle, onFirstAction, onSecondAction);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
