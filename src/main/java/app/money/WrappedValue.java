/*
 * ValueState variant wrapping one OrderDialogViewModel.OrderSuperPower value, held in a public
 * final field as given.
 */
package app.money;

import my.beeline.hub.ui.dialog.OrderDialogViewModel;

public final class WrappedValue<T> implements ValueState<T> {
    public final OrderDialogViewModel.OrderSuperPower source;

    public WrappedValue(OrderDialogViewModel.OrderSuperPower source) {
        this.source = source;
    }
}
