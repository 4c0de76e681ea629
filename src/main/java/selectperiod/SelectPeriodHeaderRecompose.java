/*
 * Recomposition callback for either the select-period header or an FMC constructor bottom sheet,
 * and kind chooses which one. It captures five untyped slots and the change flags. Each branch
 * casts the slots to the types its call expects, so a wrong pairing of kind and slots throws a
 * ClassCastException on invoke. Both branches force the low change bit on before
 * updateChangedFlags and ignore the second invoke argument.
 */
package selectperiod;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import my.beeline.hub.ui.weldetec.telbera.component.BottomSheetComponentKt;
import app.fmc.constructor.DialogState;
import app.fmc.constructor.FmcConstructorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import app.popup.ModalSheetState;

public final class SelectPeriodHeaderRecompose implements Function2 {
    // 0 recomposes the period header, any other value the FMC bottom sheet
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int changed;

    public SelectPeriodHeaderRecompose(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    // Example: changed 0 becomes 1 and changed 6 becomes 7, while a value that is
                    // already odd passes through unchanged.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // In kind 0, first and second are Strings, third and fourth are Function0
                    // callbacks and fifth is the Modifier, and all are passed to
                    // SelectPeriodHeader in slot order.
                    Function0 fourth = (Function0) this.fourth;
                    Modifier fifth = (Modifier) this.fifth;
                    SelectPeriodContentKt.SelectPeriodHeader((String) this.first, (String) second, (Function0) this.third, fourth, fifth, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ModalSheetState third = (ModalSheetState) this.third;
                    CoroutineScope fourth = (CoroutineScope) this.fourth;
                    FmcConstructorViewModel fifth = (FmcConstructorViewModel) this.fifth;
                    // For any other kind, the slots hold the dialog state, a list, the sheet
                    // state, a coroutine scope and the view model.
                    BottomSheetComponentKt.defineBottomSheetType((DialogState) this.first, (List) second, third, fourth, fifth, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
