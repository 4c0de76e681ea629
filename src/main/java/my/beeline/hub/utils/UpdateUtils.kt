/*
 * Decides whether a stored version name is newer than the installed one, and opens the app's store
 * page, logging the update through analytics.
 */
package my.beeline.hub.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import my.beeline.hub.analytics.UpdateAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService

/**
 * Compares the dot-separated parts from left to right, and the first part that differs decides.
 * Stored "2.10.0" against current "2.9.5" gives true, since 10 > 9. An empty stored value, equal
 * versions or a part that is not a number give false. Extra current parts are ignored, so "2.1"
 * against "2.1.3" gives false.
 */
fun hasUpdateVersion(preferences: Preferences, packageInfoService: PackageInfoService): Boolean {
    val latestVersion = preferences.checkedVersionName().ifEmpty { null } ?: return false
    val versionNewArray = latestVersion.split(".")
    val versionCurArray = packageInfoService.versionName.split(".")
    for (i in versionNewArray.indices) {
        try {
            // A part missing from a current version with fewer parts counts as zero.
            if (versionNewArray[i].toInt() > (versionCurArray.getOrNull(i) ?: "0").toInt()) {
                return true
            }
            if (versionNewArray[i].toInt() < (versionCurArray.getOrNull(i) ?: "0").toInt()) {
                return false
            }
        } catch (e: NumberFormatException) {
            return false
        }
    }
    return false
}

fun navigateToUpdateApp(
    activity: Activity?,
    updateAnalytics: UpdateAnalytics,
) {
    val appPackageName = activity?.packageName
    updateAnalytics.updateApp()
    // Tries the market: URI first and falls back to the web page if no activity handles it; with a
    // null activity nothing starts, but analytics are still logged.
    try {
        activity?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        activity?.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}
