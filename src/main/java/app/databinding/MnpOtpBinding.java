/*
 * Declares the view fields and the bindable view model slot for a code-entry layout: a code text
 * field, a PinGroupView, a phone label, a progress bar, a resend button and an included toolbar
 * binding. The constructor only stores the views it is handed. The concrete subclass decides how
 * setViewModel feeds the model into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.ui.common.views.pin.PinGroupView;
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel;

public abstract class MnpOtpBinding extends ViewDataBinding {
    /**
     * Subclass callbacks read this field at event time, so replacing the model redirects input
     * without re-attaching listeners.
     */
    @Bindable
    public MNPOtpViewModel mViewModel;
    public final ConstraintLayout otpContainer;
    public final TextView title;
    public final EditText editTextTextPassword;
    public final TextView tvPhone;
    public final PinGroupView pinGroup;
    public final ProgressBar progressBar;
    public final Button tvResend;
    public final ToolbarBinding toolbarBinding;

    public MnpOtpBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout otpContainer, TextView title,
            EditText editTextTextPassword, TextView tvPhone, PinGroupView pinGroup, ProgressBar progressBar,
            Button tvResend, ToolbarBinding toolbarBinding) {
        // The 3 tells ViewDataBinding how many observable fields this binding tracks; the subclass
        // registers LiveData at local indexes 0, 1 and 2, so this count must grow if another value
        // is observed.
        super((Object) bindingComponent, root, 3);
        this.otpContainer = otpContainer;
        this.title = title;
        this.editTextTextPassword = editTextTextPassword;
        this.tvPhone = tvPhone;
        this.pinGroup = pinGroup;
        this.progressBar = progressBar;
        this.tvResend = tvResend;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(MNPOtpViewModel viewModel);
}
