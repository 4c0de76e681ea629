/*
 * Holds a recycler view and a switch beside a separate linear layout root, all passed to the
 * constructor. getRoot() returns that linear layout, which is kept private, while the list and
 * switch are public final fields.
 */
package app.binding2;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SwitchListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvAccounts;

    public final SwitchCompat swAllow;

    /**
     * The LinearLayout is the root; the list and switch are kept as given.
     */
    public SwitchListBinding(
            LinearLayout rootView,
            RecyclerView rvAccounts,
            SwitchCompat swAllow) {
        this.rootView = rootView;
        this.rvAccounts = rvAccounts;
        this.swAllow = swAllow;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
