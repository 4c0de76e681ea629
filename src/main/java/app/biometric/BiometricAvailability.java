/*
 * Two boolean queries about biometric support; BiometricChecker implements both.
 */
package app.biometric;

public interface BiometricAvailability {

    boolean isBiometricAvailable();

    boolean hasFingerprintHardware();
}
