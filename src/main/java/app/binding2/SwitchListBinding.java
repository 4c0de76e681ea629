package app.binding2;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import layoutbinding.LayoutBinding;

public final class SwitchListBinding implements LayoutBinding {
    public final RecyclerView rvAccounts;

    public final SwitchCompat swAllow;

    /**
     * The LinearLayout root is not stored; the list and switch are kept as given.
     */
    public SwitchListBinding(
            LinearLayout rootView,
            RecyclerView rvAccounts,
            SwitchCompat swAllow) {
        this.rvAccounts = rvAccounts;
        this.swAllow = swAllow;
    }
}
