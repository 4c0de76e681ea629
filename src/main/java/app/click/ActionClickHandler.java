/*
 * Forwards a view click to a callback held by the target. Kind 0 runs a menu header model's action
 * with no argument. Any other kind passes a default button model's URL to that model's callback.
 */
package app.click;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.ui.actions2.DefaultButtonHolder;

/**
 * Click listener that invokes the callback of its target; {@code kind}
 * selects the target type.
 */
public final class ActionClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ActionClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View click) {
        switch (this.kind) {
            case 0:
                final int id = MenuHeader.ID;
                ((MenuHeader.MenuHeaderModel) this.target).action.invoke();
                return;
            default:
                int defaultId = DefaultButtonHolder.defaultCode;
                DefaultButtonHolder.DefaultButtonModel defaultButtonModel = (DefaultButtonHolder.DefaultButtonModel) this.target;
                Function1 function1 = defaultButtonModel.callback;
                // A button model without a callback makes the click do nothing.
                if (function1 != null) {
                    function1.invoke(defaultButtonModel.getUrl());
                    return;
                }
                return;
        }
    }
}
