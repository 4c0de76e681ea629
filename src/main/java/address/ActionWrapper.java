package address;

import gf.A_2;

/**
 * Zero-argument action that calls the stored function with the stored address.
 */
public final class ActionWrapper implements uf.a_2 {
    public final uf.l_2<AddressModel, A_2> action;
    public final AddressModel actionArgument;

    public ActionWrapper(uf.l_2<? super AddressModel, A_2> function1, AddressModel addressModel) {
        this.action = (uf.l_2<AddressModel, A_2>) function1;
        this.actionArgument = addressModel;
    }

    @Override
    public final Object invoke() {
        // The address is fixed when the wrapper is made, not when it runs.
        this.action.invoke(this.actionArgument);
        return A_2.a;
    }
}
