/*
 * Declares the data-binding contract for a number input layout: typed fields for a text input and
 * its wrapping layout, two text views, a progress bar and an included toolbar binding, plus a
 * bindable view model slot. It extends ViewDataBinding, so the class is abstract. Its inflate and
 * bind helpers delegate to the library's inflateInternal and bind for this layout resource and
 * cast the result. setViewModel is abstract, and getViewModel returns whatever mViewModel
 * currently holds, which is null until something assigns it. The non-deprecated overloads differ
 * from the deprecated ones only in supplying DataBindingUtil's default binding component.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel;

public abstract class FragmentMnpPhoneInputBinding extends ViewDataBinding {

    @NonNull
    public final TextView continueButton;

    @NonNull
    public final TextView mnpNumberText;

    @NonNull
    public final TextInputEditText numberTextInputEditText;

    @NonNull
    public final TextInputLayout numberTextInputLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ToolbarSimpleBinding toolbarLayout;

    @Bindable
    protected MNPNumberInputViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
     * values read by the layout's expressions.
     */
    public FragmentMnpPhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView continueButton, TextView mnpNumberText,
            TextInputEditText numberTextInputEditText, TextInputLayout numberTextInputLayout,
            ProgressBar progressBar, ToolbarSimpleBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.mnpNumberText = mnpNumberText;
        this.numberTextInputEditText = numberTextInputEditText;
        this.numberTextInputLayout = numberTextInputLayout;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(@Nullable MNPNumberInputViewModel viewModel);

    @Nullable
    public MNPNumberInputViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMnpPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent supplies the globally set binding component, which is null if none
        // was configured.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMnpPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates with no parent and no attaching; the cast assumes the library returns this
        // layout's binding class.
        return (FragmentMnpPhoneInputBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_mnp_phone_input, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentMnpPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the parent and attach flag but fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMnpPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FragmentMnpPhoneInputBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_mnp_phone_input, root, attachToRoot, _bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static FragmentMnpPhoneInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMnpPhoneInputBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast assumes the view was inflated from this layout resource.
        return (FragmentMnpPhoneInputBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_mnp_phone_input);
    }
}
