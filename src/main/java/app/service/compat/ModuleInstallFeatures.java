/*
 * Declares the Play services Feature "moduleinstall" at version 7, alone and wrapped in a
 * one-element array for APIs that take Feature arrays.
 */
package app.service.compat;

import com.google.android.gms.common.Feature;

public final class ModuleInstallFeatures {
    public static final Feature moduleInstallFeature = new Feature("moduleinstall", 7L);

    public static final Feature[] moduleInstallFeatures = {
            moduleInstallFeature,
    };
}
