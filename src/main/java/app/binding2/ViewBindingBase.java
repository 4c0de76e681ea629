/*
 * Thin abstract ViewDataBinding that passes its three constructor arguments straight through.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object component, View view, int fieldCount) {
        super(component, view, fieldCount);
    }
}
