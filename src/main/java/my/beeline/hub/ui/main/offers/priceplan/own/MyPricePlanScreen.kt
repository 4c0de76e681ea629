/*
 * Navigation entry for the own price-plan screen. It builds an intent for MyPricePlanActivity and
 * adds the given flags only when they are non-null. It returns no fragment, so the screen opens
 * only as an activity.
 */
package my.beeline.hub.ui.main.offers.priceplan.own

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class MyPricePlanScreen(private val flags: Int?) : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, MyPricePlanActivity::class.java).apply {
            if (flags != null) addFlags(flags)
        }
    }

    override fun getScreenName(): String = MyPricePlanScreen::class.java.name

    override fun createFragment(factory: FragmentFactory): Fragment? {
        super.createFragment(factory)
        return null
    }
}
