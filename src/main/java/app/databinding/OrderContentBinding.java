/*
 * Abstract data binding for an order content screen. It holds typed references to a title, a
 * subtitle, a button, a frame container, a list, a swipe-refresh wrapper, a linear layout and a
 * toolbar, plus a bindable view model that a concrete subclass applies to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import my.beeline.selfservice.ui.buynumber.ordercontent.BaseOrderContentV2ViewModel;

public abstract class OrderContentBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final FrameLayout container;
    public final MaterialButton button;
    public final LinearLayout layout;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final TextView subtitle;
    public final TextView title;
    public final Toolbar toolbar;

    /**
     * Being Bindable lets notifyPropertyChanged announce a replaced view model to listeners of
     * this binding.
     */
    @Bindable
    public BaseOrderContentV2ViewModel viewModel;

    public abstract void setViewModel(BaseOrderContentV2ViewModel value);

    static {
        NO_ID =  0;
    }

    /**
     * The parameter order differs from the field declaration order, so callers must pass the views
     * in this parameter order, not the field order.
     */
    public OrderContentBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextView title,
            MaterialButton button,
            FrameLayout container,
            RecyclerView recycler,
            SwipeRefreshLayout refresh,
            LinearLayout layout,
            TextView subtitle,
            Toolbar toolbar) {
        // The 9 tells the base class how many observable slots to allocate for
        // updateLiveDataRegistration, numbered 0 to 8.
        super((Object) _bindingComponent, _root, 9);
        this.title = title;
        this.button = button;
        this.container = container;
        this.recycler = recycler;
        this.refresh = refresh;
        this.layout = layout;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }
}
