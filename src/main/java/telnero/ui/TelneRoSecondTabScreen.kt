/*
 * Opens TelneRoMainActivity with the pagePosition extra set to 1, selecting the second tab;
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

class TelneRoSecondTabScreen : Screen {
    override fun getScreenName(): String = TelneRoSecondTabScreen::class.java.name
    override fun createIntent(context: Context): Intent? {
        val defaultPosition = TelneRoMainActivity.defaultPosition
        val intent = Intent(
            context,
            TelneRoMainActivity::class.java
        )
        intent.putExtra("pagePosition", 1)
        return intent
    }

    override fun createFragment(fragmentManager: FragmentFactory): Fragment? {
        super.createFragment(fragmentManager)
        return null
    }
}
