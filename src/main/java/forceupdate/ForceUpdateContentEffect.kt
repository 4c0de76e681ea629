/*
 * Collects the component's events and tries to open the app's store page on each emission; a null
 * activity turns each emission into a no-op.
 */
package forceupdate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

suspend fun ForceUpdateContentEffect(
    component: ForceUpdateContract,
    activity: Activity?
): Unit = component.events.collect {
    activity?.resolveGooglePlayApp()
}

// Opens the first store link that an installed app can handle.
private fun Activity.resolveGooglePlayApp() {
    listOf(
        "market://details?id=com.example.app",
        "https://play.google.com/store/apps/details?id=com.example.app",
    ).firstNotNullOfOrNull {
        // startActivity throws ActivityNotFoundException when no app handles the URI, so returning
        // null moves on to the web link; if neither resolves, nothing opens.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            true
        } catch (e: ActivityNotFoundException) {
            null
        }
    }
}
