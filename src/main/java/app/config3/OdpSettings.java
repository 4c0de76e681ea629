/*
 * Declares read-only accessors for an app id, a cache lifetime and a region.
 */
package app.config3;

public interface OdpSettings {
    String getAppId();

    long getCacheTtl();

    String getRegion();
}
