/*
 * Single-method contract for obtaining a device id; FallbackResolver implements it.
 */
package app.device3;

public interface TokenProvider {
    String getDeviceId();
}
