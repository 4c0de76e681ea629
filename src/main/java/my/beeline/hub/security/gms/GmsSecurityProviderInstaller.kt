/*
 * Updates the device's security provider through Google Play services, returning Success when the
 * install call completes and Failure when Play services throws either of the two caught
 * exceptions.
 */
package my.beeline.hub.security.gms

import android.app.Application
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.security.SecurityProviderInstaller

internal class GmsSecurityProviderInstaller(private val application: Application) :
    SecurityProviderInstaller {

    override suspend fun installIfNeeded(): SecurityProviderInstaller.Result {
        // ProviderInstaller.installIfNeeded blocks, so it runs on the IO dispatcher while the
        // calling coroutine suspends.
        return withContext(Dispatchers.IO) {
            try {
                ProviderInstaller.installIfNeeded(application)
                SecurityProviderInstaller.Result.Success
            } catch (ignored: GooglePlayServicesRepairableException) {
                SecurityProviderInstaller.Result.Failure
            } catch (ignored: GooglePlayServicesNotAvailableException) {
                SecurityProviderInstaller.Result.Failure
            }
        }
    }
}
