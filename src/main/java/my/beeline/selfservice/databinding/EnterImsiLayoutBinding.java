/*
 * Declares the view fields and the viewModel variable for the enter_imsi_layout data binding, with
 * setViewModel left for a concrete subclass to implement. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind for R.layout.enter_imsi_layout. Each passes either an
 * explicit binding component or the one from DataBindingUtil.getDefaultComponent.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.buynumber.onlinesim.BaseOrderInfoViewModel;

public abstract class EnterImsiLayoutBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton changeSimButton;

    @NonNull
    public final TextView imsiPrefixText;

    @NonNull
    public final TextInputEditText imsiTextInputEditText;

    @NonNull
    public final TextInputLayout imsiTextInputLayout;

    @NonNull
    public final ImageView simPreview;

    @NonNull
    public final TextView tvDescription;

    @Bindable
    protected BaseOrderInfoViewModel mViewModel;

    public EnterImsiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton changeSimButton, TextView imsiPrefixText,
            TextInputEditText imsiTextInputEditText, TextInputLayout imsiTextInputLayout,
            ImageView simPreview, TextView tvDescription) {
        // _localFieldCount tells the base class how many observable slots the concrete binding
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeSimButton = changeSimButton;
        this.imsiPrefixText = imsiPrefixText;
        this.imsiTextInputEditText = imsiTextInputEditText;
        this.imsiTextInputLayout = imsiTextInputLayout;
        this.simPreview = simPreview;
        this.tvDescription = tvDescription;
    }

    public abstract void setViewModel(@Nullable BaseOrderInfoViewModel viewModel);

    @Nullable
    public BaseOrderInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EnterImsiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component, which is null unless the app has set one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EnterImsiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout parameters on the root are not
        // applied against a container.
        return ViewDataBinding.<EnterImsiLayoutBinding>inflateInternal(inflater, R.layout.enter_imsi_layout, null, false, component);
    }

    @NonNull
    public static EnterImsiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EnterImsiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<EnterImsiLayoutBinding>inflateInternal(inflater, R.layout.enter_imsi_layout, parent, attachToParent, component);
    }

    /**
     * Attaches a binding to a view already inflated from enter_imsi_layout, using the default
     * component.
     */
    public static EnterImsiLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EnterImsiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout.
        return (EnterImsiLayoutBinding)bind(component, view, R.layout.enter_imsi_layout);
    }
}
