/*
 * Declares typed, non-null references to seven views of the services layout, plus a nullable
 * services view-model slot that the generated subclass fills and updates. Each inflate overload
 * ends in ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, all
 * with the fragment_dortedor_services layout id. Overloads that take no component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesViewModel;

/**
 * Binding for the fragment_dortedor_services layout, with a single view model and seven views that
 * have ids.
 */
public abstract class FragmentDortedorServicesBinding extends ViewDataBinding {

    /**
     * Protected so the subclass's setViewModel can store it. It is read back through getViewModel.
     */
    @Bindable
    protected DorteDorServicesViewModel mViewModel;
    @NonNull
    public final CardView blkCity;
    @NonNull
    public final RelativeLayout blkError;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView svMain;
    @NonNull
    public final TextView tvChosenCity;

    /**
     * Receives views the subclass has already found in the inflated layout. This class only stores
     * them.
     */
    public FragmentDortedorServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CardView blkCity, RelativeLayout blkError, ImageView ivIcon,
                                         ImageView ivMore, RecyclerView recyclerView, NestedScrollView svMain,
                                         TextView tvChosenCity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blkCity = blkCity;
        this.blkError = blkError;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.recyclerView = recyclerView;
        this.svMain = svMain;
        this.tvChosenCity = tvChosenCity;
    }

    @NonNull
    public static FragmentDortedorServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDortedorServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // When root is given it supplies layout parameters. With attachToRoot true, the views are
        // also added to it.
        return ViewDataBinding.<FragmentDortedorServicesBinding>inflateInternal(inflater, R.layout.fragment_dortedor_services, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDortedorServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDortedorServicesBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<FragmentDortedorServicesBinding>inflateInternal(inflater, R.layout.fragment_dortedor_services, null, false, component);
    }

    /**
     * The view must be the root of a fragment_dortedor_services layout.
     */
    public static FragmentDortedorServicesBinding bind(@NonNull View view) {
        // Goes through the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDortedorServicesBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The cast relies on the layout id being mapped to this binding class.
        return (FragmentDortedorServicesBinding) bind(component, view, R.layout.fragment_dortedor_services);
    }

    /**
     * Declared abstract so the generated subclass can store the value and schedule a rebind when
     * it is set.
     */
    public abstract void setViewModel(@Nullable DorteDorServicesViewModel viewModel);

    @Nullable
    public DorteDorServicesViewModel getViewModel() {
        // Returns the last stored value, or null before setViewModel is called.
        return mViewModel;
    }

}
