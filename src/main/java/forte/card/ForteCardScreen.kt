package forte.card

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.forteCard.impl.ForteCardActivity
import navigation4.Screen

class ForteCardScreen : Screen {
    /**
     * Always returns null, so this screen opens only through createIntent.
     */
    override fun createFragment(fm: FragmentFactory): Fragment? {
        super.createFragment(fm)
        return null
    }

    /**
     * The Intent carries no extras.
     */
    override fun createIntent(context: Context): Intent {
        return Intent(context, ForteCardActivity::class.java)
    }

    override fun getScreenName(): String = ForteCardScreen::class.java.name
}
