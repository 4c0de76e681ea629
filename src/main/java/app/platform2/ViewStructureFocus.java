/*
 * Marks a view-structure node as focusable.
 */
package app.platform2;

import android.view.ViewStructure;

public final class ViewStructureFocus {
    public static final void setFocusable(ViewStructure viewStructure) {
        viewStructure.setFocusable(true);
    }
}
