package app.telbera;

import android.os.Bundle;

import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsFragment;

/**
 * Retrieves arguments from a Bundle into a strongly typed value.
 */
public final class BundleArgsUtil {

    /**
     * Reads the "args" parcelable value from the provided bundle.
     *
     * @param bundle The bundle containing arguments.
     * @return An object result.
     */
    public static Object getArgs(Bundle bundle) {
        // Returns null when "args" is absent; the typed overload needs API level 33.
        TelbeRaDetailsFragment.Args args = bundle.getParcelable(
                "args",
                TelbeRaDetailsFragment.Args.class
        );
        return args;
    }
}
