/*
 * Answers two questions about biometric support, using the Application as the Android context.
 * isBiometricAvailable combines the API level, the fingerprint and biometric permissions and
 * BiometricManager.canAuthenticate. hasFingerprintHardware only asks the package manager for the
 * fingerprint system feature. Neither method caches a result, so each call queries the platform
 * again.
 */
package app.biometric;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

public final class BiometricChecker implements BiometricAvailability {

    public final Application application;

    public BiometricChecker(Application application) {
        this.application = application;
    }

    @Override
    public boolean isBiometricAvailable() {
        // Returns true only on API 23 or later, when USE_FINGERPRINT (and, on API 28 or later,
        // USE_BIOMETRIC) is granted and canAuthenticate reports BIOMETRIC_SUCCESS. In every other
        // case it returns false.
        boolean available = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23–27 the short-circuit skips the USE_BIOMETRIC check, since that permission
            // exists only from API 28.
            if (ContextCompat.checkSelfPermission(application, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED
                    && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                    || ContextCompat.checkSelfPermission(application, Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED)) {
                BiometricManager biometricManager = BiometricManager.from(application);
                if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
                    available = true;
                }
            }
        }
        return available;
    }

    @Override
    public boolean hasFingerprintHardware() {
        // Below API 23 it returns false without asking the package manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
        }
        return false;
    }
}
