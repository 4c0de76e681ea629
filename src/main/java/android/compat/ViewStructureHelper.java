/*
 * Sets a ViewStructure's position and size, passing zero for both scroll offsets that setDimens
 * also takes.
 */
package android.compat;

import android.view.ViewStructure;

public final class ViewStructureHelper {
    public static void setDimensions(ViewStructure structure, int left, int top, int width, int height) {
        structure.setDimens(left, top, 0, 0, width, height);
    }
}
