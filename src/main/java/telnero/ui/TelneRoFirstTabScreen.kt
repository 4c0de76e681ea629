/*
 * Opens TelneRoMainActivity with the pagePosition extra set to 0, selecting the first tab;
 * createFragment calls the Screen default and then returns null, so this screen supplies only an
 * intent.
 */
package telnero.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.velviViaServices.telneRo.TelneRoMainActivity
import navigation4.Screen

class TelneRoFirstTabScreen : Screen {
    override fun getScreenName(): String = TelneRoFirstTabScreen::class.java.name
    override fun createIntent(context: Context): Intent? {
        val defaultPosition = TelneRoMainActivity.defaultPosition
        val intent = Intent(
            context,
            TelneRoMainActivity::class.java
        )
        intent.putExtra("pagePosition", 0)
        return intent
    }

    override fun createFragment(fragmentManager: FragmentFactory): Fragment? {
        super.createFragment(fragmentManager)
        return null
    }
}
