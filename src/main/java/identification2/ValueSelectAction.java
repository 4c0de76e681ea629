/*
 * Binds one selected string to two callbacks as a no-argument action. The constructor narrows the
 * callbacks' generic bounds by cast and stores them as given.
 */
package identification2;

import kotlin.Unit;

import app.popup.ModalSheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueSelectAction implements Function0 {

    public final Function1<String, Unit> onValue;
    public final String value;
    public final Function1<ModalSheetValue, Unit> onVisibility;

    public ValueSelectAction(Function1<? super String, Unit> onValue, String value, Function1<? super ModalSheetValue, Unit> onVisibility) {
        this.onValue = (Function1<String, Unit>) onValue;
        this.value = value;
        this.onVisibility = (Function1<ModalSheetValue, Unit>) onVisibility;
    }

    // Passes the value on, then hides the sheet
    @Override
    public Object invoke() {
        // Callers see onValue before onVisibility receives Hidden. If onValue throws, Hidden is
        // never sent.
        onValue.invoke(value);
        onVisibility.invoke(ModalSheetValue.Hidden);
        return Unit.INSTANCE;
    }
}
