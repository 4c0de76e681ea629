/*
 * Abstract data-binding base that holds the amount edit field, clear button and hint text of an
 * amount input layout. A subclass constructor supplies the views, and this class keeps them in
 * public final fields.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.libraries.edittext.amount.AmountEditText;

public abstract class AmountInputBaseBinding extends ViewDataBinding {
    public final AmountEditText amountInput;
    public final ImageButton clearButton;
    public static final int sDefaultValue = 0;
    public final TextView hintText;


    public AmountInputBaseBinding(
      DataBindingComponent bindingComponent, View root, ImageButton clearButton, 
      AmountEditText amountInput, TextView hintText) {
        // Zero is the count of local observable fields, so this base registers none of its own.
        super((Object) bindingComponent, root, 0);
        this.clearButton = clearButton;
        this.amountInput = amountInput;
        this.hintText = hintText;
    }

}
