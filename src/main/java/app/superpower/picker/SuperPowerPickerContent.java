/*
 * Composable body of the picker dialog. It reads the group, the translator and the current query,
 * builds three callbacks that are kept across recompositions, and passes everything to
 * SPPickerDialog. Each callback lives in its own replace group and is rebuilt only when the
 * composer reports that the dialog object changed or the slot is still empty. Steady
 * recompositions therefore reuse the same lambda instances.
 */
package app.superpower.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import dialog.DialogCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shop.ActionHandler;

import localization.Translator;
import my.beeline.hub.localization.LocalizationManager;
import my.beeline.hub.ui.main.offers.tariffdetail.SuperPowersPickerKtKt;

import my.beeline.hub.coredata.models.SuperPowerGroup;


public final class SuperPowerPickerContent implements Function2 {
    public final SuperPowerPickerDialog viewModel;
    public final MutableState<String> query;

    public SuperPowerPickerContent(SuperPowerPickerDialog dialog, MutableState<String> query) {
        this.viewModel = dialog;
        this.query = query;
    }

    @Override
    public final Object invoke(Object composerArg, Object intViewModelField) {
        SuperPowerGroup group;
        Translator translator;
        String query;
        Function1 selected;
        Function1 selectedOnPick;
        Function0 onDismiss;
        Composer composer = (Composer) composerArg;
        int newIntViewModelField = ((Number) intViewModelField).intValue();
        if ((newIntViewModelField & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1430256458, newIntViewModelField, -1, "my.beeline.hub.ui.main.offers.tariffdetail.SuperPowerPickerDialog.onCreateView.<anonymous>.<anonymous>.<anonymous> (SuperPowerPickerDialog.kt:54)");
            }
            SuperPowerPickerDialog viewModel = this.viewModel;
            State queryState = this.query;
            group = viewModel.getSuperPowerGroup();
            translator = viewModel.getViewModel();
            // Reading the state's value during composition subscribes this body, so a new query
            // runs it again.
            query = (String) queryState.getValue();

            // Remembered slots are matched by position; the first two groups even share key
            // 5004770. The three groups must keep this order and count on every run.
            composer.startReplaceGroup(5004770);
            boolean selectedOnClick = composer.changed(viewModel);
            Object localObject = composer.rememberedValue();
            if (selectedOnClick || localObject == Composer.Companion.getEmpty()) {
                // Rebuilt when the dialog changes, so an old callback is not left holding a
                // replaced dialog.
                localObject = new DialogCallback(22, viewModel);
                composer.updateRememberedValue(localObject);
            }
            selected = (Function1) localObject;
            composer.endReplaceGroup();

            composer.startReplaceGroup(5004770);
            boolean onDismiss2 = composer.changed(viewModel);
            Object dismissObject = composer.rememberedValue();
            if (onDismiss2 || dismissObject == Composer.Companion.getEmpty()) {
                // The dismiss callback calls skip() on the dialog and returns Unit, as Function0
                // requires.
                dismissObject = (Function0) () -> {
                    this.viewModel.skip();
                    return kotlin.Unit.INSTANCE;
                };
                composer.updateRememberedValue(dismissObject);
            }
            onDismiss = (Function0) dismissObject;
            composer.endReplaceGroup();

            composer.startReplaceGroup(-1633490746);
            boolean selectedOnPick2 = composer.changed(viewModel);
            Object pickObject = composer.rememberedValue();
            if (selectedOnPick2 || pickObject == Composer.Companion.getEmpty()) {
                pickObject = new ActionHandler(viewModel, 3, queryState);
                composer.updateRememberedValue(pickObject);
            }
            selectedOnPick = (Function1) pickObject;
            composer.endReplaceGroup();

            // The translator is cast to LocalizationManager, so getViewModel must return that type
            // at runtime or this throws ClassCastException.
            SuperPowersPickerKtKt.SPPickerDialog(group, (LocalizationManager) translator, selected, query, onDismiss, selectedOnPick, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
