/*
 * Click callback that forwards the stored text and the square card's title to a two-argument
 * action. A null title is replaced by an empty string.
 */
package app.showcase.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.model.ShowcaseSquareUi;

public final class TextDefaultActionAlt implements Function0 {
    public final Function2<? super String, ? super String, Unit> action;
    public final ShowcaseSquareUi.Card info;
    public final String text;

    public TextDefaultActionAlt(Function2<? super String, ? super String, Unit> action, String text, ShowcaseSquareUi.Card info) {
        this.action = action;
        this.text = text;
        this.info = info;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The title is read on each call, and null becomes "" so the action's second argument is
        // never null.
        String str = this.info.getTitle();
        if (str == null) {
            str = "";
        }
        // The text goes first and the title second.
        this.action.invoke(this.text, str);
        return Unit.INSTANCE;
    }
}
