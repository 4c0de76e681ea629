/*
 * Abstract data binding for an order info screen that holds a button, an included toolbar binding
 * and a bindable view model. The single observable slot it reserves is used by the implementation
 * for the order info value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public abstract class OrderInfoBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ToolbarBinding2 included;

    @Bindable
    public BaseOrderInfoViewModel viewModel;

    public abstract void setViewModel(BaseOrderInfoViewModel value);

    public OrderInfoBinding(DataBindingComponent _bindingComponent, View root, MaterialButton button, ToolbarBinding2 included) {
        super((Object) _bindingComponent, root, 1);
        this.button = button;
        this.included = included;
    }
}
