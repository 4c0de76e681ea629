/*
 * Opens a date picker for the ID's issue date when that date is missing or blank, or when a
 * Boolean flag state reads true. The picker starts from the current string in errorState and
 * writes the chosen value back through a StateValueSetter2 bound to that same state.
 */
package app.callbacks2;

import android.content.Context;

import kotlin.Unit;
import identification.DateUtils;
import kotlin.text.StringsKt;

import my.beeline.selfservice.data.IdData;

public final class IssueDateCheckAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState dateState;
    public final Context context;
    public final androidx.compose.runtime.MutableState errorState;
    public final IdData idData;

    public IssueDateCheckAction(Context context, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, IdData idData) {
        this.idData = idData;
        this.context = context;
        this.dateState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke() {
        String issueDate = this.idData.getIssueDate();
        // With a non-blank issue date and a false flag, the picker stays closed and only Unit is
        // returned.
        if (issueDate == null || StringsKt.isBlank(issueDate) || ((Boolean) this.dateState.getValue()).booleanValue()) {
            DateUtils.showDatePicker(this.context, (String) errorState.getValue(), new StateValueSetter2(this.errorState, 0));
        }
        return Unit.INSTANCE;
    }
}
