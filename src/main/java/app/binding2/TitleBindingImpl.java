/*
 * Data binding over the switch-row fields of BaseSwitchBinding, with no variables or observed
 * fields. dirtyFlags only records that a bind is pending: invalidateAll sets it to 1 and requests
 * a rebind, and executeBindings clears it without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

public final class TitleBindingImpl extends BaseSwitchBinding {
    public static final SparseIntArray SPARSE_INT_ARRAY;
    public long dirtyFlags;

    public TitleBindingImpl(DataBindingComponent component, View root, TextView caption, TextView title, TextView label, SwitchCompat toggle, TextView flag) {
        // caption, title and label fill firstTextView, secondTextView and thirdTextView of the
        // base class, in that order.
        super(component, root, caption, title, label, toggle, flag);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int arg) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    static {
        // Maps five view ids to indexes 1 to 5 of the mapped view array.
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(2131363225, 1);
        SPARSE_INT_ARRAY.put(2131363317, 2);
        SPARSE_INT_ARRAY.put(2131363231, 3);
        SPARSE_INT_ARRAY.put(2131363060, 4);
        SPARSE_INT_ARRAY.put(2131363440, 5);
    }
}
