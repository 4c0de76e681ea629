package settings.content

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.q_2
import my.beeline.hub.feature.settings.ui.settings.SettingsActivity
import network4.Screen

class SettingsScreen : Screen {
    override fun getKey(): String = this::class.java.name

    /**
     * Always returns null after handing the host to Screen.handleFragment, so this screen is
     * opened through createIntent, never as a fragment.
     */
    override fun createFragment(host: q_2): Fragment? {
        Screen.handleFragment(host)
        return null
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, SettingsActivity::class.java)
    }
}
