package app.coroutines;

import app.di.BoundStringFunction;
import app.intents.EsimActivationController;
import esim2.ActivateComponentImpl;
import ui.login.content.ESimActivationHandler;

import android.content.Context;

import my.beeline.hub.sdd.Element;
import my.beeline.hub.design.component.DynamicScreenKt;

public final class SupplierFunction implements uf.a_2 {

    public final int kind;

    public final Object target;

    public final Object argument;

    public SupplierFunction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((androidx.room.a_2.a_3) this.target).a((String) this.argument);
            case 1:
                return DynamicScreenKt.renderElement((Element) this.target, (Context) this.argument);
            default:
                ActivateComponentImpl component = (ActivateComponentImpl) this.target;
                // Both the string function and the handler wrap the same component, so the
                // controller works against a single component instance.
                BoundStringFunction boundStringFunction = new BoundStringFunction(4, component);
                ESimActivationHandler eSimActionHandler = new ESimActivationHandler(component);
                Context context = (Context) this.argument;
                return new EsimActivationController(context, eSimActionHandler, boundStringFunction);
        }
    }
}
