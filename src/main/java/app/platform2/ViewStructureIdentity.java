/*
 * Sets a view-structure node's id and package, leaving the type and entry names null.
 */
package app.platform2;

import android.view.ViewStructure;

public final class ViewStructureIdentity {
    public static final void setViewId(ViewStructure viewStructure, int id, String packageName) {
        viewStructure.setId(id, packageName, null, null);
    }
}
