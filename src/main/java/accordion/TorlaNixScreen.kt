/*
 * Describes how to open TorlaNixActivity as a navigation Screen: two launch flags go into the
 * intent as extras.
 */
package accordion

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.torlanix.TorlaNixActivity
import navigation4.Screen

class TorlaNixScreen(
    private val isFromTelcoTariff: Boolean,
    private val isFromFixedDashboard: Boolean,
) : Screen {
    /**
     * The fully qualified class name is the same for every instance, whatever the flags.
     */
    override fun getScreenName(): String {
        return TorlaNixScreen::class.java.name
    }

    /**
     * The extra keys are plain strings, so the reading side must use these exact names.
     */
    override fun createIntent(context: Context): Intent {
        val intent = Intent(context, TorlaNixActivity::class.java)
        intent.putExtra("isFromTelcoTariff", isFromTelcoTariff)
        intent.putExtra("isFromFixedDashboard", isFromFixedDashboard)
        return intent
    }

    /**
     * This screen has no fragment form; it returns the interface default, null, so callers must
     * use createIntent.
     */
    override fun createFragment(factory: FragmentFactory): Fragment? {
        super.createFragment(factory)
        return null
    }
}
