/*
 * Adapts an Action into a no-argument Kotlin function that, when invoked, hands the action's URL
 * to a stored string callback and returns Unit.
 */
package app.fullscreen.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import my.beeline.hub.coredata.models.Action;

public final class ActionUrlCallback implements Function0<Unit> {
    public final Function1<String, Unit> callback;
    public final Action action;

    public ActionUrlCallback(Function1<? super String, Unit> function1, Action action) {
        this.callback = (Function1<String, Unit>) function1;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        String it = this.action.getUrl();
        // A missing URL becomes an empty string, so the callback is never given null.
        if (it == null) {
            it = "";
        }
        String str = it;
        this.callback.invoke(str);

        return Unit.INSTANCE;
    }

}
