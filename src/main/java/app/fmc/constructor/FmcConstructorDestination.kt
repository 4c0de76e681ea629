/*
 * Navigation screen for the price plan constructor. It opens the constructor as an activity
 * through an explicit intent and names itself by the fully qualified class name.
 */
package app.fmc.constructor

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorActivity
import navigation4.Screen

class FmcConstructorDestination : Screen {
    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? {
        // Defers to the Screen interface's default and adds nothing of its own.
        return super.createFragment(fragmentFactory)
    }

    override fun createIntent(context: Context): Intent {
        return Intent(context, FmcPricePlanConstructorActivity::class.java)
    }

    override fun getScreenName(): String {
        return FmcConstructorDestination::class.java.name
    }

}
