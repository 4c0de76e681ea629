/*
 * Composes the TalroVo rail screen from a MutableState of TalroVoComponent.State. While loading,
 * it shows only a shimmer. Otherwise it first forwards any new refresh result to the alarm
 * callback and dismisses it through the component. It then draws the layout with callbacks
 * remembered per component instance, but only when the rail has events or extra items.
 */
package app.talrovo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.di.ClickRefFunction;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.di.modules.CodeChangeAction;

import app.header.ui.ActivateViewModel;

import app.showcase.talrovo.TalroVoLayoutKt;

import app.sport.model.RailModel;
import app.sport.model.TalroVoEvent;
import app.sport.model.TalroVoRefreshData;

import briretec.talrovo.TalroVoComponent;

import kotlin.Unit;

import java.util.Collection;

public final class TalroVoComposeScreenContent implements Function2 {
    /**
     * Receives the title, subtitle and icon of each newly seen refresh result.
     */
    public final Function3<String, String, Integer, Unit> $onAlarmSet;
    /**
     * The event click handler, wrapped together with the component in a CodeChangeAction before it
     * reaches the layout.
     */
    public final Function1<TalroVoEvent, Unit> $onClick;
    /**
     * Holds TalroVoComponent.State. It is read again at each use rather than cached, so each check
     * sees the current value.
     */
    public final MutableState $uiState;
    /**
     * Target of every remembered callback and of onDismiss after a refresh result.
     */
    public final TalroVoComponent $viewModel;

    public TalroVoComposeScreenContent(TalroVoComponent talroVoComponent, Function1 function1, MutableState state, Function3 function3) {
        this.$viewModel = talroVoComponent;
        this.$onClick = function1;
        this.$uiState = state;
        this.$onAlarmSet = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skips with skipToGroupEnd only when the low two bits of the flags equal 2 and the
        // composer is skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(355570778, i, -1, "my.beeline.hub.ui.showcase.feature.talroVo.TalroVoComposeScreen.<anonymous> (TalroVoComposeScreen.kt:32)");
            }
            // While loading, only the shimmer is drawn. A refresh result that is present at that
            // time is not handled until loading ends.
            if (((TalroVoComponent.State) this.$uiState.getValue()).isLoading) {
                // The two branches use different group keys, so their remembered slots stay apart
                // when isLoading flips.
                composer.startReplaceGroup(1419727642);
                TalroVoLayoutKt.TalroVoShimmerItem(null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1419805173);
                TalroVoRefreshData refreshResultData = ((TalroVoComponent.State) this.$uiState.getValue()).refreshResultData;
                // A refresh result is sent to the alarm callback and then dismissed through the
                // component, so the callback should fire once per result. It runs during
                // composition, so the handled result is remembered and a recomposition before the
                // dismissal takes effect does not call it again.
                composer.startReplaceGroup(5004770);
                Object handledResult = composer.rememberedValue();
                // The comparison is by reference, so a new result object fires the callback again
                // even if its fields equal the last one's.
                if (refreshResultData != null && refreshResultData != handledResult) {
                    composer.updateRememberedValue(refreshResultData);
                    this.$onAlarmSet.invoke(refreshResultData.title, refreshResultData.subtitle, Integer.valueOf(refreshResultData.icon));
                    this.$viewModel.onDismiss();
                }
                composer.endReplaceGroup();
                RailModel content = ((TalroVoComponent.State) this.$uiState.getValue()).content;
                // Nothing is drawn when content is null, or when both events and extras items are
                // empty. For example, a rail with no events but one extra item is still laid out.
                if (content != null) {
                    RailModel railModel = content;
                    if (!railModel.events.isEmpty() || !((Collection) railModel.extras.items).isEmpty()) {
                        TalroVoComponent.State value = (TalroVoComponent.State) this.$uiState.getValue();
                        // Each of the four component callbacks is remembered in its own group and
                        // rebuilt only when the component instance changes. This gives the layout
                        // stable lambdas across recompositions.
                        composer.startReplaceGroup(5004770);
                        boolean changed = composer.changedInstance(this.$viewModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new AccountRowClickListener(0, this.$viewModel);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        composer.endReplaceGroup();
                        Function1 function1 = (Function1) rememberedValue;
                        composer.startReplaceGroup(5004770);
                        boolean changed2 = composer.changedInstance(this.$viewModel);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new ActivateViewModel(1, this.$viewModel);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        composer.endReplaceGroup();
                        Function1 function12 = (Function1) rememberedValue2;
                        composer.startReplaceGroup(5004770);
                        boolean changed3 = composer.changedInstance(this.$viewModel);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                            rememberedValue3 = new PayByBalanceCallback(0, this.$viewModel);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        composer.endReplaceGroup();
                        Function1 function13 = (Function1) rememberedValue3;
                        composer.startReplaceGroup(5004770);
                        boolean changed4 = composer.changedInstance(this.$viewModel);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                            rememberedValue4 = new ClickRefFunction(1, this.$viewModel);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        composer.endReplaceGroup();
                        Function0 function0 = (Function0) rememberedValue4;
                        composer.startReplaceGroup(-1633490746);
                        Function1<TalroVoEvent, Unit> onClick = this.$onClick;
                        TalroVoComponent talroVoComponent = this.$viewModel;
                        // The non-short-circuit | makes both changed checks run every time, which
                        // keeps the remembered slots in step. This callback is rebuilt when either
                        // onClick or the component changes.
                        boolean changedInstance = composer.changed(onClick) | composer.changedInstance(talroVoComponent);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changedInstance || rememberedValue5 == Composer.Companion.getEmpty()) {
                            rememberedValue5 = new CodeChangeAction(onClick, 2, talroVoComponent);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        composer.endReplaceGroup();
                        // The remembered callbacks go to the layout by position, with null as the
                        // seventh argument and flags 0.
                        TalroVoLayoutKt.TalroVoLayout(value, railModel, function1, function12, function13, function0, null, (Function1) rememberedValue5, composer, 0);
                    }
                }
                // Closes the non-loading group on both the drawn path and the empty-content path.
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
