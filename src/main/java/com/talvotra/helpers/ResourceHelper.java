package com.talvotra.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;

import com.talvotra.api.ChatManager;

/**
 * <p>
 *  This helper class gets resources from the library using the application context held by ChatManager.
 * </p>
 */
public class ResourceHelper {

    /**
     * Disable class instantiation.
     */
    private ResourceHelper() {

    }

    /**
     * This method is used to get the context of the application.
     *
     * @return Returns the context of the application.
     */
    private static Context getApplicationContext() {
        // Every getter below depends on ChatManager.applicationContext being set first; a null
        // field throws NullPointerException on the first resource lookup.
        return ChatManager.applicationContext;
    }

    /**
     * This method is used to get the color which is specified for the requested id.
     *
     * @param colorId The id for which the corresponding color is sought.
     * @return Returns the color resource.
     */
    public static int getColor(@ColorRes int colorId) {
        // Resources.getColor(int) without a theme is deprecated from API 23 but still resolves the
        // color from the application resources.
        return getApplicationContext().getResources()
                .getColor(colorId);
    }

    /**
     * This method is used to get the Drawable resource which is specified for the requested id.
     *
     * @param drawableId The id for which the corresponding drawable is sought.
     * @return Returns the drawable resource.
     */
    public static Drawable getDrawable(int  drawableId) {
        // The drawable is loaded through the application context, so theme attributes of an
        // activity are not applied.
        return getApplicationContext().getResources()
                .getDrawable(drawableId);
    }

    /**
     * This method is used to get the integer resource which is specified for the requested id.
     *
     * @param resourceId The id for which the corresponding integer is sought.
     * @return Returns the integer resource.
     */
    public static int getInteger(@IntegerRes int resourceId) {
        return getApplicationContext().getResources()
                .getInteger(resourceId);
    }

    /**
     * This method is used to get the String resource which is specified for the requested id.
     *
     * @param stringId The id for which the corresponding string is sought.
     * @return Returns the string resource.
     */
    public static String getString(@StringRes int stringId) {
        return getApplicationContext().getString(stringId);
    }

    /**
     * This method is used to get the String resource which is specified for the requested id.
     *
     * @param stringId The id for which the corresponding string is sought.
     * @param formatarg The variable list of args.
     * @return Returns the string resource.
     */
    public static String getString(@StringRes int stringId, Object... formatarg) {
        // The varargs are handed to String.format through Context.getString, so a placeholder
        // count that does not match the arguments fails when formatting.
        return getApplicationContext().getString(stringId, formatarg);
    }
}
