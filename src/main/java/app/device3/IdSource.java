/*
 * Supplies a device id string; FallbackResolver asks it only after its IdStore returns null.
 */
package app.device3;

public interface IdSource {
    String getDeviceId();
}
