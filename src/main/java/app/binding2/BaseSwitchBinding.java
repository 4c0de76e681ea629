/*
 * Abstract data-binding base for a row of three text views and a switch; the constructor keeps its
 * first three TextView arguments as firstTextView, secondTextView and thirdTextView and the
 * SwitchCompat as toggleSwitch, with zero observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSwitchBinding extends ViewDataBinding {
    public final TextView firstTextView;
    public static final int NO_ID_FLAG = 0;
    public final TextView thirdTextView;
    public final SwitchCompat toggleSwitch;
    public final TextView secondTextView;

    public BaseSwitchBinding(DataBindingComponent component, View root, TextView title, TextView subtitle, TextView action, SwitchCompat toggle, TextView s2) {
        super((Object) component, root, 0);
        this.firstTextView = title;
        this.secondTextView = subtitle;
        this.thirdTextView = action;
        this.toggleSwitch = toggle;
    }
}
