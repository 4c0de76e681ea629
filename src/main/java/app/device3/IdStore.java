/*
 * Supplies a device id string; FallbackResolver asks it first, and PrefsDeviceIdStore implements
 * it.
 */
package app.device3;

public interface IdStore {
    String getDeviceId();
}
