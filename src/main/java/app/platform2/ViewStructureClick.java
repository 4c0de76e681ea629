/*
 * Marks a view-structure node as clickable.
 */
package app.platform2;

import android.view.ViewStructure;

public final class ViewStructureClick {
    public static final void setClickable(ViewStructure viewStructure) {
        viewStructure.setClickable(true);
    }
}
