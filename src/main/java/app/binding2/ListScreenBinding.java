/*
 * Abstract data binding for a list screen with a MaterialButton, a RelativeLayout container, a
 * RecyclerView and a SwipeRefreshLayout, plus a bindable CategoriesViewModel. The constructor
 * stores the views, and a concrete subclass implements setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dortedor.services.CategoriesViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final RelativeLayout container;

    public final RecyclerView list;

    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    public CategoriesViewModel viewModel;

    public ListScreenBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton button, RelativeLayout container, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        // The 1 tells ViewDataBinding how many observable local fields this binding tracks.
        super((Object) _bindingComponent, _root, 1);
        this.button = button;
        this.container = container;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Declared here so callers can set the model through this type without knowing the concrete
     * class.
     */
    public abstract void setViewModel(CategoriesViewModel viewModel);
}
