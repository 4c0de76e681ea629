/*
 * Reads WeldeTecServicesArgs from a bundle under "ARGS_SERVICES" using the typed getParcelable
 * overload, which Android provides from API 33.
 */
package weldetec.services;

import android.os.Bundle;

import my.beeline.hub.ui.dashboard.feature.fix.services.WeldeTecServicesArgs;

public final class WeldeTecServicesArgsReader {
    public static Object getServicesArgs(Bundle bundle) {
        return bundle.getParcelable("ARGS_SERVICES", WeldeTecServicesArgs.class);
    }
}
