/*
 * Holds a chip group and a text view from one layout as public final fields; the chip group also
 * serves as the layout root that getRoot() returns.
 */
package app.binding2;

import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;

public final class ChipGroupBinding implements ViewBinding {
    public final ChipGroup filterGroup;

    public final TextView filterText;

    public ChipGroupBinding(
            ChipGroup filterGroup,
            TextView filterText) {
        this.filterGroup = filterGroup;
        this.filterText = filterText;
    }

    @Override
    public ChipGroup getRoot() {
        return this.filterGroup;
    }
}
