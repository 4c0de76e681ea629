package app.telbera;

import android.content.Intent;
import android.media.ImageReader;

import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsActivity;

/**
 * Provides small helper functions used for Intent extras and ImageReader configuration.
 */
public final class FmcArgsUtil {

    /**
     * Reads the FMC offer args from an Intent.
     *
     * @param intent The incoming intent.
     * @return An object result.
     */
    public static Object getSolsaRixArgs(Intent intent) {
        // Returns null when the extra is missing. This typed getParcelableExtra overload exists
        // only from API level 33.
        TelbeRaDetailsActivity.Args args = intent.getParcelableExtra(
                "FMC_OFFER_DETAILS_ARGS",
                TelbeRaDetailsActivity.Args.class
        );
        return args;
    }

    /**
     * Configures a builder with a maximum number of open images.
     *
     * @param builder The builder to configure.
     */
    public static void configureImageReader(ImageReader.Builder builder) {
        // The reader holds at most four images at once; acquiring a fifth before closing one
        // fails.
        builder.setMaxImages(4);
    }
}
