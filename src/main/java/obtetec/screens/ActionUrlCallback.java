/*
 * Adapts a one-argument listener to either an Action or an ActionButton, chosen by the kind given
 * at construction.
 */
package obtetec.screens;

import my.beeline.hub.data.models.selfservice.ActionButton;
import my.beeline.hub.sdd.Action;

public final class ActionUrlCallback implements kotlin.jvm.functions.Function1 {
    // 0: pass the action's url on, otherwise: button listener
    public final int kind;
    public final kotlin.jvm.functions.Function1 onAction;

    public ActionUrlCallback(int i, kotlin.jvm.functions.Function1 function1) {
        this.kind = i;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Action action = (Action) obj;
                // A null action is passed on as a null url rather than throwing, so the listener
                // must accept null. A non-null Action has its url passed on instead.
                this.onAction.invoke(action != null ? action.getUrl() : null);
                return kotlin.Unit.INSTANCE;
            default:
                // Hands the pressed button to the action listener.
                this.onAction.invoke((ActionButton) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
