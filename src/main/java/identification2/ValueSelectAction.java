package identification2;

import gf.A_2;

import app.popup.ModalSheetValue;

import app.di.function.a_2;
import app.di.function.l_2;

/**
 * Sheet item action: hands the value on, then hides the sheet.
 */
public final class ValueSelectAction implements a_2 {

    public final l_2<String, A_2> onValue;
    public final String value;
    public final l_2<ModalSheetValue, A_2> onVisibility;

    public ValueSelectAction(l_2<? super String, A_2> onValue, String value, l_2<? super ModalSheetValue, A_2> onVisibility) {
        this.onValue = (l_2<String, A_2>) onValue;
        this.value = value;
        this.onVisibility = (l_2<ModalSheetValue, A_2>) onVisibility;
    }

    // Passes the value on, then hides the sheet
    @Override
    public Object invoke() {
        // The value is delivered before the sheet hides, so the receiver sees it before the
        // visibility change.
        onValue.invoke(value);
        onVisibility.invoke(ModalSheetValue.Hidden);
        return A_2.a;
    }
}
