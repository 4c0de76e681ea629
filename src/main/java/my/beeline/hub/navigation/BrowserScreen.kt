/*
 * Opens a page in an external app. It asks the package manager which activities handle an https
 * VIEW intent. It then builds one explicit intent per handler that is outside this app and offers
 * them in a chooser. If no handler remains, it returns the LaunchScreen intent instead.
 */
package my.beeline.hub.navigation

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

import java.util.Locale

import androidx.core.net.toUri

import my.beeline.hub.feature.root.LaunchScreen
import my.beeline.hub.metadata.AppIdHolder

class BrowserScreen(
    private val page: Uri?,
) : Screen() {

    constructor(url: String) : this(url.toUri())

    override fun getActivityIntent(context: Context): Intent? {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The bare scheme only probes for handlers; the real page is set on each per-app intent
        // below.
        intent.data = "https:".toUri()

        // A null package manager gives an empty list, which leads to the LaunchScreen fallback.
        val activities: List<ResolveInfo> = context.packageManager?.queryIntentActivities(intent, 0) ?: emptyList()

        val intents: MutableList<Intent> = arrayListOf()

        // Offer every browser except this app itself
        for (info in activities) {
            val packageName = info.activityInfo.packageName

            // Packages whose lowercased name contains the application id are skipped, so the app
            // never lists itself.
            if (!packageName.lowercase(Locale.ENGLISH).contains(AppIdHolder.applicationId)) {
                val intentGoogle = Intent()
                intentGoogle.component = ComponentName(packageName, info.activityInfo.name)
                intentGoogle.action = Intent.ACTION_VIEW
                intentGoogle.data = page
                intentGoogle.setPackage(packageName)
                intents.add(intentGoogle)
            }
        }

        return if (intents.isNotEmpty()) {
            // The chooser wraps an empty Intent, so its choices come only from
            // EXTRA_INITIAL_INTENTS.
            val chooserIntent = Intent.createChooser(Intent(), "Выберите приложение:")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray())
            chooserIntent
        } else {
            LaunchScreen().getActivityIntent(context)
        }
    }
}
