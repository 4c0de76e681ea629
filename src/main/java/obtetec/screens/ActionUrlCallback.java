package obtetec.screens;

import my.beeline.hub.data.models.selfservice.ActionButton;
import my.beeline.hub.sdd.Action;
import my.beeline.selfservice.ui.message.BaseMessage;

public final class ActionUrlCallback implements uf.l_2 {
    // 0: pass the action's url on, otherwise: button listener
    public final int kind;
    public final uf.l_2 onAction;

    public ActionUrlCallback(int i, uf.l_2 function1) {
        this.kind = i;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Action action = (Action) obj;
                this.onAction.invoke(action != null ? action.getUrl() : null);
                return gf.A_2.a;
            default:
                return BaseMessage.invokeActionListener(this.onAction, (ActionButton) obj);
        }
    }
}
