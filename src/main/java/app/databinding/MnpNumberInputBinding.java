/*
 * Abstract data binding for a phone number input screen that exposes a label, an input field, its
 * layout, a progress bar and an included toolbar, plus a bindable view model that a concrete
 * subclass applies to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel;

public abstract class MnpNumberInputBinding extends ViewDataBinding {
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final TextView label;
    public final ProgressBar progress;
    public final ToolbarBinding2 included;

    @Bindable
    public MNPNumberInputViewModel viewModel;

    /**
     * The implementation stores the model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(MNPNumberInputViewModel value);

    public MnpNumberInputBinding(DataBindingComponent _bindingComponent, View _root, TextView label, TextInputEditText input, TextInputLayout inputLayout, ProgressBar progress, ToolbarBinding2 included) {
        // The 2 tells the base class how many observable slots to allocate; the implementation
        // uses slot 0 for the phone number and slot 1 for the input result.
        super((Object) _bindingComponent, _root, 2);
        this.label = label;
        this.input = input;
        this.inputLayout = inputLayout;
        this.progress = progress;
        this.included = included;
    }
}
