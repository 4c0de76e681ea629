/*
 * Declares typed fields for three views of the fragment_transport_confirm layout (pay button, city
 * title, merchant name) and a bindable view-model slot, but leaves setViewModel abstract for the
 * concrete binding. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the deprecated overloads. Those hand the layout id to ViewDataBinding,
 * which builds the binding that matches that layout.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import transport.confirm.TransportConfirmViewModel;

public abstract class FragmentTransportConfirmBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton btnPay;

    @NonNull
    public final TextView cityTitle;

    @NonNull
    public final TextView tvMerchantName;

    /**
     * Written by the concrete setViewModel, so getViewModel returns the last value set there, or
     * null before any call.
     */
    @Bindable
    protected TransportConfirmViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the concrete binding may register
     * listeners on through ViewDataBinding.
     */
    public FragmentTransportConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton btnPay, TextView cityTitle, TextView tvMerchantName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.cityTitle = cityTitle;
        this.tvMerchantName = tvMerchantName;
    }

    public abstract void setViewModel(@Nullable TransportConfirmViewModel viewModel);

    @Nullable
    public TransportConfirmViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTransportConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTransportConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransportConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTransportConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // inflateInternal inflates R.layout.fragment_transport_confirm into root, or into nothing
        // when root is null, honours attachToRoot, and returns the binding ViewDataBinding creates
        // for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_confirm, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentTransportConfirmBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_confirm, null, false, _bindingComponent);
    }

    @Deprecated
    public static FragmentTransportConfirmBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Binds a view that is already inflated; the cast holds only if the view came from
        // fragment_transport_confirm.
        return (FragmentTransportConfirmBinding)bind(_bindingComponent, view, R.layout.fragment_transport_confirm);
    }
}
