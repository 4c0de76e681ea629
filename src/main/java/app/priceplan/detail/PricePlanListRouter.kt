package app.priceplan.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen
import my.beeline.hub.ui.main.offers.priceplan.PricePlanListActivity

/**
 * Screen that opens PricePlanListActivity with null category id and params extras, and provides no
 * fragment.
 */
class PricePlanListRouter : Screen {

    /**
     * The screen name is this class's fully qualified name.
     */
    override fun getScreenName(): String = PricePlanListRouter::class.java.name

    override fun createIntent(context: Context): Intent? {
        val intent = Intent(context, PricePlanListActivity::class.java)
        intent.putExtra("s_category_id", null as String?)
        intent.putExtra("params", null as Bundle?)
        return intent
    }

    override fun createFragment(fm: FragmentFactory): Fragment? {
        // The super result is discarded, and null is returned, meaning this screen has no
        // fragment.
        super.createFragment(fm)
        return null
    }
}
