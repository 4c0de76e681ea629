/*
 * Reads the app's own package info from the platform package manager and exposes its version name,
 * version code and package name. Each read of versionName or versionCode calls packageInfo again,
 * so the package manager is queried on every access and nothing is cached.
 */
package app.config3

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

class AppVersionProvider(val application: Application) {
    val packageName = application.packageName
    fun packageInfo(): PackageInfo {
        // Android 13 (TIRAMISU) adds the PackageInfoFlags overload, and older releases fall back
        // to the int-flags call, which is deprecated on newer ones.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application
                .packageManager
                .getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
        } else {
            @Suppress("DEPRECATION")
            application
                .packageManager
                .getPackageInfo(
                    packageName,
                    0
                )
        }
    }

    val versionName: String
        get() = packageInfo().versionName ?: "Unknown"
    val versionCode: Long
        get() {
            val packageInfo = packageInfo()
            // longVersionCode exists only from API 28 (P). Below that, the int versionCode is
            // widened to Long.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                packageInfo.versionCode.toLong()
            }
        }
    val packageName2: String
        get() = packageName
}
