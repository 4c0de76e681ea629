/*
 * Abstract data-binding base for a layout with a RecyclerView and a CatalogViewModel2 variable.
 * Subclasses implement setViewModel and use the view model in executeBindings.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dortedor.CatalogViewModel2;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    @Bindable
    public CatalogViewModel2 mViewModel;

    public RecyclerViewBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // One observable slot, which RecyclerContainerBinding uses for isLoading.
        super((Object) bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations must both store the model and mark bindings dirty, or the views keep showing
     * the old model.
     */
    public abstract void setViewModel(CatalogViewModel2 viewModel);

    public final RecyclerView recyclerView;
}
