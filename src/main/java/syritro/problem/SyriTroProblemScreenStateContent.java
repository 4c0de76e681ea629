/*
 * Draws the body of the problem screen: the contacts block for the state's code and reference,
 * then a SpacerComponent call, then the traffic compensation section when the loaded action has
 * items. A MutableState obtained from the loaded items holds the list the section shows. The same
 * state object is given both to StateUpdateCallback and to ProblemsLoadAction, so the callback and
 * the confirm handler share one list. Each callback is kept in composition memory and rebuilt only
 * when the values it captures are reported as changed.
 */
package syritro.problem;

import Sk.SyriTroAction;
import my.beeline.android.syritro.data.SyriTroState;
import app.callbacks2.StateUpdateCallback;
import app.collections3.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import app.order.items.TrafficCompensationState;
import D6.SpacerComponent;
import syritro.trafficcompensation.ui.SyriTroTrafficCompensationContentKt;
import weldetec.changepassword.ConfiguredLambda;
import kotlin.Unit;
import localization.Translator;

import java.util.Collection;
import java.util.List;

public final class SyriTroProblemScreenStateContent implements Function2 {
    public final SyriTroState state;
    public final Translator translator;
    public final Function1<String, Unit> onContactClick;
    public final SyriTroAction.Loaded loaded;
    public final SyriTroProblemViewModel viewModel;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;

    public SyriTroProblemScreenStateContent(SyriTroState syriTroState, Translator translator, Function1 function1, SyriTroAction.Loaded loaded, SyriTroProblemViewModel syriTroProblemViewModel, Function0 function0, Function0 function02) {
        this.state = syriTroState;
        this.translator = translator;
        this.onContactClick = function1;
        this.loaded = loaded;
        this.viewModel = syriTroProblemViewModel;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // (flags & 3) == 2 with a skipping composer means nothing changed, so the contacts and
        // compensation section are left as they were.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-395735114, intValue, -1, "my.beeline.android.syritro.features.problem.ui.SyriTroProblemScreenStateContent.<anonymous> (SyriTroProblemScreen.kt:217)");
            }
            // The list state is remembered with no keys, so it is built from loaded.items on first
            // composition only. A later loaded value with different items does not reset it while
            // this call stays in the composition.
            composer.startReplaceGroup(1849434622);
            Object y = composer.rememberedValue();
            if (y == Composer.Companion.getEmpty()) {
                y = SnapshotStateKt.g(this.loaded.items);
                composer.updateRememberedValue(y);
            }
            MutableState mutableState = (MutableState) y;
            composer.endReplaceGroup();
            String str = this.state.code;
            composer.startReplaceGroup(-1633490746);
            Function1<String, Unit> function1 = this.onContactClick;
            // Both checks run without short-circuit, so each remembered comparison value is
            // refreshed. A new contact callback or a new state object rebuilds the contact
            // handler.
            boolean M = composer.changedInstance(function1) | composer.changedInstance(this.state);
            Object y2 = composer.rememberedValue();
            if (M || y2 == Composer.Companion.getEmpty()) {
                y2 = new ConfiguredLambda(function1, 1, this.state);
                composer.updateRememberedValue(y2);
            }
            Function1 function12 = (Function1) y2;
            composer.endReplaceGroup();
            SyriTroProblemScreenKt.SyriTroContacts(str, this.state.reference, this.translator, function12, composer, 0);
            SpacerComponent.f(SizeKt.g(Modifier.Companion, 16), composer, 6);
            Collection collection = this.loaded.items;
            // The compensation section appears only when loaded.items is non-null and non-empty.
            // Otherwise only the contacts and the spacer are drawn, although the list state
            // remembered above still exists.
            if (collection != null && !collection.isEmpty()) {
                List value = (List) mutableState.getValue();
                // The current value of the list state is used, with EmptyList.a in place of null,
                // so TrafficCompensationState gets a non-null list from this call.
                TrafficCompensationState trafficCompensationState = new TrafficCompensationState(value == null ? EmptyList.a : value);
                composer.startReplaceGroup(5004770);
                Object y3 = composer.rememberedValue();
                // Remembered with no keys: mutableState is itself one remembered object for the
                // life of this composition, so the callback bound to it never needs rebuilding.
                if (y3 == Composer.Companion.getEmpty()) {
                    y3 = new StateUpdateCallback(mutableState, 1);
                    composer.updateRememberedValue(y3);
                }
                Function1 function13 = (Function1) y3;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                // The confirm handler captures the view model, both callbacks and the list state.
                // Only the first three are checked, because mutableState stays the same remembered
                // object from one composition to the next.
                boolean A = composer.changed(this.viewModel) | composer.changedInstance(this.onConfirm) | composer.changedInstance(this.onDismiss);
                Object y4 = composer.rememberedValue();
                if (A || y4 == Composer.Companion.getEmpty()) {
                    y4 = new ProblemsLoadAction(this.viewModel, this.onConfirm, this.onDismiss, mutableState);
                    composer.updateRememberedValue(y4);
                }
                composer.endReplaceGroup();
                SyriTroTrafficCompensationContentKt.SyriTroTrafficCompensation(trafficCompensationState, function13, (Function0) y4, this.translator, composer, 48);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
