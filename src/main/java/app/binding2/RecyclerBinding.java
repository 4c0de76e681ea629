/*
 * Abstract data binding base for a layout whose only exposed view is a RecyclerView, with no
 * observable slots.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int ZERO;

    public final RecyclerView recyclerView;

    static {
        ZERO = 0;
    }

    public RecyclerBinding(DataBindingComponent component, View view, RecyclerView recyclerView) {
        super((Object) component, view, 0);
        this.recyclerView = recyclerView;
    }
}
