/*
 * Gives callers typed, non-null references to nine views of the history layout and two nullable
 * view-model slots, which a generated subclass fills in during inflation. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with the fragment_dortedor_service_history layout id,
 * and each bind overload ends in ViewDataBinding.bind with that same id. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent() on to the others. The view models are
 * written only through the abstract setters and read back through getters that just return the
 * stored fields.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;
import my.beeline.hub.ui.beeline_pay_services.history.DorteDorServiceHistoryViewModel;
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel;

/**
 * Binding for the fragment_dortedor_service_history layout. It holds two view models: the refresh
 * button reaches the pager one, while pull-to-refresh and the list state use the history one.
 */
public abstract class FragmentDortedorServiceHistoryBinding extends ViewDataBinding {

    /**
     * Read only when the refresh button is clicked. It is protected so the subclass's
     * setPagerViewModel can store it.
     */
    @Bindable
    protected DorteDorServicePagerViewModel mPagerViewModel;

    /**
     * Supplies the progress, dateDisplay and noData observables that the subclass watches, and the
     * action behind pull-to-refresh.
     */
    @Bindable
    protected DorteDorServiceHistoryViewModel mViewModel;
    @NonNull
    public final MaterialButton btnRefresh;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final RelativeLayout llError;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlPeriod;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final TextView tvErrorMessage;
    @NonNull
    public final TextView tvErrorTitle;

    /**
     * Called by the generated subclass with views it has already found in the inflated layout.
     * _localFieldCount is how many observables that subclass can watch at once, which is 3 for
     * this layout.
     */
    public FragmentDortedorServiceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               MaterialButton btnRefresh, ImageView ivError, RelativeLayout llError,
                                               LinearLayout llNoData, RecyclerView recyclerView,
                                               RelativeLayout rlPeriod, SwipeRefreshLayout swipeLayout,
                                               TextView tvErrorMessage, TextView tvErrorTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRefresh = btnRefresh;
        this.ivError = ivError;
        this.llError = llError;
        this.llNoData = llNoData;
        this.recyclerView = recyclerView;
        this.rlPeriod = rlPeriod;
        this.swipeLayout = swipeLayout;
        this.tvErrorMessage = tvErrorMessage;
        this.tvErrorTitle = tvErrorTitle;
    }

    @NonNull
    public static FragmentDortedorServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component, which stays null unless
        // DataBindingUtil.setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDortedorServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        // When root is given it supplies layout parameters for the new root view. With
        // attachToRoot true, root also becomes its parent.
        return ViewDataBinding.<FragmentDortedorServiceHistoryBinding>inflateInternal(inflater, R.layout.fragment_dortedor_service_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDortedorServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDortedorServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters until the caller
        // adds it to a container.
        return ViewDataBinding.<FragmentDortedorServiceHistoryBinding>inflateInternal(inflater, R.layout.fragment_dortedor_service_history, null, false, component);
    }

    /**
     * The view must be the root of a fragment_dortedor_service_history layout.
     */
    public static FragmentDortedorServiceHistoryBinding bind(@NonNull View view) {
        // Goes through the component overload with the default component, so both bind paths
        // return the same binding type for this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDortedorServiceHistoryBinding bind(@NonNull View view,
                                                           @Nullable Object component) {
        // The cast holds only as long as this layout id maps to this binding class.
        return (FragmentDortedorServiceHistoryBinding) bind(component, view, R.layout.fragment_dortedor_service_history);
    }

    /**
     * Implemented by FragmentDortedorServiceHistoryBindingImpl, which stores the value, marks it
     * dirty and requests a rebind. Null is accepted.
     */
    public abstract void setPagerViewModel(@Nullable DorteDorServicePagerViewModel pagerViewModel);

    @Nullable
    public DorteDorServicePagerViewModel getPagerViewModel() {
        // Returns the last stored value, or null before any setter call.
        return mPagerViewModel;
    }

    /**
     * In the implementation, setting this makes the next binding pass re-read and re-register all
     * three watched observables.
     */
    public abstract void setViewModel(@Nullable DorteDorServiceHistoryViewModel viewModel);

    @Nullable
    public DorteDorServiceHistoryViewModel getViewModel() {
        // Returns the last stored value, or null before setViewModel is called.
        return mViewModel;
    }

}
