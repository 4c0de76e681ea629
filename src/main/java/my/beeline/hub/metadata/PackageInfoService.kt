/*
 * Reads this app's own package metadata from the PackageManager and derives version text and the
 * installer source from it. Each version property is a getter that fetches the package info
 * afresh, so versionString performs two lookups.
 */
package my.beeline.hub.metadata

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.pm.PackageInfoCompat

@Suppress("DEPRECATION")
class PackageInfoService(private val application: Application) {

    val packageName: String = application.packageName

    fun getPackageInfo(): PackageInfo {
        val packageManager = application.packageManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            packageManager.getPackageInfo(packageName, 0)
        }
    }

    val versionCode get() = PackageInfoCompat.getLongVersionCode(getPackageInfo())
    val versionName: String get() = getPackageInfo().versionName.orEmpty()
    /**
     * For versionName "2.5" and versionCode 41 this gives "2.5 (41)"; a null versionName gives "
     * (41)".
     */
    val versionString get() = "$versionName ($versionCode)"

    /** Installed by the Play Store. */
    fun isFromPlayStore() = application.packageManager.getInstallerPackageName(packageName) == "com.android.vending"
}
