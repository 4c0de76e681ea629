/*
 * Declares the Play services Feature "CLIENT_TELEMETRY" at version 1, both alone and as a
 * one-element array for APIs that take Feature arrays.
 */
package app.service.compat;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures {
    public static final Feature clientTelemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);

    public static final Feature[] clientTelemetryFeatures = {
            clientTelemetryFeature,
    };
}
