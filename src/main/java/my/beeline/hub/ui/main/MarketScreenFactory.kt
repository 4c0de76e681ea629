/*
 * A navigation Screen that opens MainActivity with only the MAIN_MARKET intent type id in its
 * bundle; it is named by its class name and supplies no fragment, returning null from
 * createFragment.
 */
package my.beeline.hub.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.data.MainEnums
import navigation4.Screen

class MarketScreenFactory : Screen {

    override fun createIntent(context: Context): Intent {
        val bundle = Bundle()
        bundle.putInt("INTENT_TYPE_ID", MainEnums.MAIN_MARKET.id)
        return MainActivity.IntentFactory.createIntent(context, bundle)
    }

    override fun getScreenName(): String {
        return javaClass.name
    }

    override fun createFragment(factory: FragmentFactory): Fragment? {
        return null
    }
}
