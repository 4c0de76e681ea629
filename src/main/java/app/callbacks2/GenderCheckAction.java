/*
 * Runs one of two actions, chosen by index, on four stored untyped values whose types depend on
 * that index. Index 0 checks the gender in stored ID data and a boolean state and, when needed,
 * clears focus and invokes a stored callback. Any other index starts a coroutine in the stored
 * scope that runs the usage content block with a callback, a package item and a modal sheet state.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import app.popup.ModalSheetState;
import app.priceplan.usages.UsageMainContentSuspendLambda;

import extrapackage.ExtraPackageView;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import my.beeline.selfservice.data.IdData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

public final class GenderCheckAction implements Function0 {
    public final int index;
    /**
     * IdData for index 0, CoroutineScope otherwise; second to fourth also change type with index,
     * and a wrong type throws ClassCastException at its cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public GenderCheckAction(Object first, Object second, Object third, Object fourth, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    String gender = ((IdData) this.first).getGender();
                    // Proceeds when gender is null, empty or whitespace only, or when the stored
                    // state holds true: gender "  " proceeds, while "F" with the state false does
                    // nothing. Focus is cleared with force false before the callback runs.
                    if (gender == null || StringsKt.isBlank(gender)
                            || ((Boolean) ((MutableState) this.fourth).getValue()).booleanValue()) {
                        ((FocusManager) this.second).clearFocus(false);
                        ((Function0) this.third).invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ExtraPackageView.Item item = (ExtraPackageView.Item) this.third;
                    ModalSheetState sheetState = (ModalSheetState) this.fourth;
                    Function1 callback = (Function1) this.second;
                    // The trailing null is the continuation, supplied later when the coroutine
                    // starts.
                    UsageMainContentSuspendLambda block = new UsageMainContentSuspendLambda(callback, item, sheetState, null);
                    // Null context and start, marked by the default mask, leave launch its
                    // defaults; the returned Job is dropped and invoke returns without waiting.
                    BuildersKt.launch$default((CoroutineScope) this.first, null, null, block, 3, null);
                    return Unit.INSTANCE;
                }
        }
    }
}
