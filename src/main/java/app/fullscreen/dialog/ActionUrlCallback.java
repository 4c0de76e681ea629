package app.fullscreen.dialog;

import my.beeline.hub.coredata.models.Action;

/**
 * Passes the action's URL to the callback when invoked.
 */
public final class ActionUrlCallback implements uf.a_2 {
    public final uf.l_2<String, gf.A_2> callback;
    public final Action action;

    public ActionUrlCallback(uf.l_2<? super String, gf.A_2> function1, Action action) {
        this.callback = (uf.l_2<String, gf.A_2>) function1;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        String it = this.action.getUrl();
        // A missing URL becomes an empty string, so the callback never receives null.
        if (it == null) {
            it = "";
        }
        String str = it;
        this.callback.invoke(str);

        return gf.A_2.a;
    }

}
