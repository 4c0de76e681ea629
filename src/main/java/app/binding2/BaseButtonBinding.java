/*
 * Abstract data-binding base that holds one MaterialButton as primaryButton; the constructor gives
 * ViewDataBinding the component and the root with zero observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseButtonBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public static final int NO_ID_FLAG = 0;

    public BaseButtonBinding(DataBindingComponent component, View root, MaterialButton button, TextView s) {
        super((Object) component, root, 0);
        this.primaryButton = button;
    }
}
