/*
 * Base for a data-binding confirmation layout driven by a ConfirmViewModel. It holds its two
 * buttons, two linear panels, an OtpView and a RecyclerView as final fields, and the concrete
 * subclass implements setItem.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import confirm.ConfirmViewModel;
import my.beeline.hub.libraries.otp.OtpView;

public abstract class AbstractOtpBinding extends ViewDataBinding {

    @Bindable
    public ConfirmViewModel item;
    public final MaterialButton primaryButton;
    public final Button secondaryButton;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final OtpView otpView;
    public final RecyclerView list;

    public AbstractOtpBinding(DataBindingComponent bindingComponent, View root, MaterialButton primaryButton, Button secondaryButton, LinearLayout firstPanel, LinearLayout secondPanel, OtpView otpView, RecyclerView list) {
        // Reserves six observable slots, indices 0 to 5, for the subclass to register against.
        super((Object) bindingComponent, root, 6);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.otpView = otpView;
        this.list = list;
    }
    public abstract void setItem(ConfirmViewModel item);
}
