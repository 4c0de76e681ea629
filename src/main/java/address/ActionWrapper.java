/*
 * Adapts a one-argument callback on an AddressModel into a no-argument function: the model is
 * fixed at construction, and each invoke passes it to the callback and returns Unit.
 */
package address;

import kotlin.Unit;

public final class ActionWrapper implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<AddressModel, Unit> action;
    public final AddressModel actionArgument;

    public ActionWrapper(kotlin.jvm.functions.Function1<? super AddressModel, Unit> function1, AddressModel addressModel) {
        this.action = (kotlin.jvm.functions.Function1<AddressModel, Unit>) function1;
        this.actionArgument = addressModel;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.actionArgument);
        return Unit.INSTANCE;
    }
}
