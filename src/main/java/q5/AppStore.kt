package q5

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of the app [packageName]: the store app's market link, or its web page when no
 * app takes market links.
 */
fun Context.openAppInStore(packageName: String) {
    fun open(link: String) = startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply { if (this@openAppInStore !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    )
    try {
        open("market://details?id=$packageName")
    } catch (e: ActivityNotFoundException) {
        open("https://play.google.com/store/apps/details?id=$packageName")
    }
}
