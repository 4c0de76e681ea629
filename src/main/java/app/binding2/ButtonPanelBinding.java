/*
 * Holds a panel layout's buttons, linear layouts and text views for data binding, with no
 * variables and no observed fields to bind. The constructor passes every view to
 * ButtonPanelBaseBinding. The only state of its own is dirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding extends ButtonPanelBaseBinding {
    /**
     * Static table from layout keys to binding slots 1 through 12, filled once when the class
     * loads.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Zero means nothing is pending. The constructor never invalidates, so a new binding reports
     * no pending work until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        VIEW_ID_MAP.put(2131362810, 1);
        VIEW_ID_MAP.put(2131363243, 2);
        VIEW_ID_MAP.put(2131362071, 3);
        VIEW_ID_MAP.put(2131362763, 4);
        VIEW_ID_MAP.put(2131362017, 5);
        VIEW_ID_MAP.put(2131363598, 6);
        VIEW_ID_MAP.put(2131362765, 7);
        VIEW_ID_MAP.put(2131362027, 8);
        VIEW_ID_MAP.put(2131363599, 9);
        VIEW_ID_MAP.put(2131362769, 10);
        VIEW_ID_MAP.put(2131362047, 11);
        VIEW_ID_MAP.put(2131363600, 12);
    }

    public ButtonPanelBinding(DataBindingComponent component, View view, MaterialButton firstButton, MaterialButton secondButton,
            MaterialButton thirdButton, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            LinearLayout fourthLayout, LinearLayout fifthLayout, MaterialButton fourthButton, TextView firstText, TextView secondText,
            TextView thirdText) {
        super(component, view, firstButton, secondButton, thirdButton, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, fourthButton, firstText,
                secondText, thirdText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so a rebind only marks the work as done.
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending for hasPendingBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }
}
