package app.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.lifecycle3.BaseViewModel3;

/**
 * Base for layouts bound to a BaseViewModel3; subclasses set the observable slot count through
 * localFieldCount.
 */
public abstract class AbstractFrameBinding extends ViewDataBinding {

    @Bindable
    public BaseViewModel3 state;

    public AbstractFrameBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setState(BaseViewModel3 state);
}
