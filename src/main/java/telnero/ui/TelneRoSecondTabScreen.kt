package telnero.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.q_2
import my.beeline.hub.ui.velviViaServices.telneRo.TelneRoMainActivity
import app.navigation.Screen

class TelneRoSecondTabScreen : Screen {
    override val screenName: String?
        get() = TelneRoSecondTabScreen::class.java.name
    override fun createIntent(context: Context): Intent? {
        val defaultPosition = TelneRoMainActivity.defaultPosition
        val intent = Intent(
            context,
            TelneRoMainActivity::class.java
        )
        // Same activity as the first tab screen, but page index 1 selects the tickets tab.
        intent.putExtra("pagePosition", 1)
        return intent
    }

    /**
     * Navigation uses the intent only; null means there is no fragment form of this screen.
     */
    override fun createFragment(fragmentManager: q_2): Fragment? {
        super.createFragment(fragmentManager)
        return null
    }
}
