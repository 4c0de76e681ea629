/*
 * Base for a data-binding layout driven by a BalanceViewModel. It holds final references to two
 * relative panels, two buttons, an input field with its layout and two text views, and concrete
 * subclasses supply setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.BalanceViewModel;

public abstract class AbstractInputBinding extends ViewDataBinding {

    /**
     * Bindable model slot; the concrete setItem is the path that assigns it.
     */
    @Bindable
    public BalanceViewModel item;
    public final RelativeLayout topLayout;
    public final RelativeLayout bottomLayout;
    public final AppCompatButton submitButton;
    public final MaterialButton primaryButton;
    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public AbstractInputBinding(DataBindingComponent bindingComponent, View root, RelativeLayout topLayout, RelativeLayout bottomLayout, AppCompatButton submitButton, MaterialButton primaryButton, TextInputEditText inputEdit, TextInputLayout inputLayout, TextView titleText, TextView subtitleText) {
        // Reserves five observable slots, indices 0 to 4, for the subclass's registrations; the
        // view references are assigned after super, so they are fixed once construction ends.
        super((Object) bindingComponent, root, 5);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.submitButton = submitButton;
        this.primaryButton = primaryButton;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setItem(BalanceViewModel item);
}
