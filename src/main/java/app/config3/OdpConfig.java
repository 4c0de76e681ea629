/*
 * Holds the application id as a mutable static field, null until assigned.
 */
package app.config3;

import annotations.ClassMarker;

@ClassMarker
public final class OdpConfig {
    public static String applicationId;
}
