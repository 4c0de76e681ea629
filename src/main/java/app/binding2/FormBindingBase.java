package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base data binding class. */
public abstract class FormBindingBase extends ViewDataBinding {
    /** Creates the binding using the given component and root view. */
    public FormBindingBase(Object component, View rootView, int localFieldCount) {
        // Passes its arguments straight through so subclasses choose the local field count.
        super(component, rootView, localFieldCount);
    }
}
