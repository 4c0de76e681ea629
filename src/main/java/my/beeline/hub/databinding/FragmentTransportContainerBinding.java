/*
 * Declares typed references to thirteen views of the fragment_transport_container layout (buttons,
 * a TabLayout and a ViewPager, a title, error views and two ConstraintLayouts) and a bindable
 * TransportContainerViewModel slot whose setter is left abstract. The inflate and bind overloads
 * without a component argument supply DataBindingUtil's default component. They delegate to the
 * deprecated overloads, which inflate or look up the binding through ViewDataBinding using
 * R.layout.fragment_transport_container.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.transport.main.TransportContainerViewModel;

public abstract class FragmentTransportContainerBinding extends ViewDataBinding {

    @NonNull
    public final Button btnChosenCity;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChooseCity;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    @NonNull
    public final ImageButton ibChooseCity;

    @NonNull
    public final ImageButton ibHowToPay;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvErrorMessage;

    @NonNull
    public final TextView tvErrorTitle;

    @NonNull
    public final TextView tvTransportAvailabilityError;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * Written only by the concrete setViewModel; until then getViewModel returns null.
     */
    @Bindable
    protected TransportContainerViewModel mViewModel;

    /**
     * The view parameters are not in field-declaration order: the two ConstraintLayouts come last,
     * after viewpager. Several parameters share a type (four TextViews, three ImageButtons, two
     * ConstraintLayouts), so passing them in the wrong order would still compile but would bind
     * the wrong views.
     */
    public FragmentTransportContainerBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button btnChosenCity, ImageButton ibBack, ImageButton ibChooseCity,
        ImageButton ibHowToPay, ImageView ivError, TabLayout tabLayout, TextView title,
        TextView tvErrorMessage, TextView tvErrorTitle, TextView tvTransportAvailabilityError,
        androidx.viewpager.widget.ViewPager viewpager,
        androidx.constraintlayout.widget.ConstraintLayout clChooseCity,
        androidx.constraintlayout.widget.ConstraintLayout clTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChosenCity = btnChosenCity;
        this.ibBack = ibBack;
        this.ibChooseCity = ibChooseCity;
        this.ibHowToPay = ibHowToPay;
        this.ivError = ivError;
        this.tabLayout = tabLayout;
        this.title = title;
        this.tvErrorMessage = tvErrorMessage;
        this.tvErrorTitle = tvErrorTitle;
        this.tvTransportAvailabilityError = tvTransportAvailabilityError;
        this.viewpager = viewpager;
        this.clChooseCity = clChooseCity;
        this.clTitle = clTitle;
    }

    public abstract void setViewModel(@Nullable TransportContainerViewModel viewModel);

    @Nullable
    public TransportContainerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTransportContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTransportContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTransportContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTransportContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // Inflates the layout into root when given, honours attachToRoot, and returns the binding
        // ViewDataBinding creates for this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_container, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentTransportContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transport_container, null, false, _bindingComponent);
    }

    @Deprecated
    public static FragmentTransportContainerBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The cast succeeds only when the view was inflated from fragment_transport_container; a
        // view from another layout yields a different binding type.
        return (FragmentTransportContainerBinding)bind(_bindingComponent, view, R.layout.fragment_transport_container);
    }
}
