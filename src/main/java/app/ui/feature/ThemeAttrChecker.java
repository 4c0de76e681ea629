/*
 * Checks that the context's theme defines every attribute in the given array, and throws an
 * IllegalArgumentException naming the required theme when one is missing.
 */
package app.ui.feature;

import app.services5.AppServices;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeAttrChecker {
    public static final int[] descendantThemeAttr = {2130968943};
    public static final int[] requiredThemeAttr = {2130968950};

    public static void requireThemeAttrs(Context context, int[] attrs, String themeName) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attrs);
        for (int i = 0; i < attrs.length; i++) {
            // The loop stops at the first missing index, and the TypedArray is recycled before
            // leaving on both the failure path and the success path.
            if (!typedArrayObtainStyledAttributes.hasValue(i)) {
                typedArrayObtainStyledAttributes.recycle();
                throw new IllegalArgumentException(AppServices.concatThree("The style on this component requires your app theme to be ", themeName, " (or a descendant)."));
            }
        }
        typedArrayObtainStyledAttributes.recycle();
    }
}
