package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import my.beeline.hub.ui.common.base.BaseViewModel;

/**
 * Base for layouts bound to a BaseViewModel; subclasses set the observable slot count through
 * localFieldCount.
 */
public abstract class AbstractFrameBinding extends ViewDataBinding {

    @Bindable
    public BaseViewModel state;

    public AbstractFrameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setState(BaseViewModel state);
}
