package ij

import android.view.View
import app.settings.intent.AppNotificationSettingsScreen
import my.beeline.hub.settings.SettingsApplicationFragment

/** The notification row of the application page opens the system's notification settings of the app. The int is R8's lambda index. */
class CategoriesClickListener(private val fragment: SettingsApplicationFragment, kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        fragment.startActivity(AppNotificationSettingsScreen(context.packageName).createIntent(context))
    }
}
