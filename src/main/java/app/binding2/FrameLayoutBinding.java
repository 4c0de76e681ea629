/*
 * Abstract data-binding base for a layout whose bound view is one FrameLayout, with a
 * BaseViewModel variable that subclasses read in executeBindings. The container is fixed at
 * construction, and the view model is assigned later.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.ui.common.base.BaseViewModel;

/**
 * Base binding for a single-container layout that holds a BaseViewModel.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {

    /**
     * Left null until a subclass's setVariable assigns it, so executeBindings must allow for a
     * null view model.
     */
    @Bindable
    public BaseViewModel mViewModel;
    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root, FrameLayout container) {
        // The 1 is the number of observable slots, which matches the single slot 0 that
        // VisibilityBinding registers.
        super((Object) bindingComponent, root, 1);
        this.container = container;
    }

    /**
     * The view whose visibility a subclass drives; it is final, so it never changes after
     * construction.
     */
    public final FrameLayout container;


}
