/*
 * Opens a URI in another app: it finds activities that handle a plain https view intent, skips
 * those whose package starts with the app's own id, and offers the rest as chooser targets.
 */
package navigation4

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config3.OdpConfig
import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.feature.root.impl.RootDeeplink
import java.util.Locale

class UriState(
    val uri: Uri
) : Screen {

    constructor(url: String) : this(Uri.parse(url))

    override fun createIntent(context: Context): Intent {

        val viewIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https:")
        }

        val packageManager = context.packageManager
        val resInfo = packageManager?.queryIntentActivities(viewIntent, 0)

        val intentList = ArrayList<Intent>()

        // An empty result becomes null, so the loop is skipped the same way as when the package
        // manager is missing.
        resInfo?.ifEmpty { null }?.forEach {
            val packageName = it.activityInfo.packageName

            // Lowercasing with a fixed locale keeps the prefix check independent of the device
            // language.
            if (
                !packageName.lowercase(Locale.ENGLISH)
                    .startsWith(OdpConfig.applicationId)
            ) {
                val intent = Intent().apply {
                    component = ComponentName(packageName, it.activityInfo.name)
                    action = Intent.ACTION_VIEW
                    data = uri
                    `package` = packageName
                }
                intentList.add(intent)
            }
        }

        // With no outside handler it falls back to the root activity with no deep link.
        return if (intentList.isNotEmpty()) {
            val intent = Intent.createChooser(Intent(), "Выберите приложение:")
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
            intent
        } else RootActivity.createIntent(context, RootDeeplink.None, false)
    }

    override fun getScreenName() = javaClass.name
}
