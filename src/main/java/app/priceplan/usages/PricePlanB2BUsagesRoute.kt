/*
 * Navigation screen for B2B price-plan usages that opens as an Activity instead of a fragment. The
 * balance category travels as an intent extra.
 */
package app.priceplan.usages

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.b2b.usages.PricePlanB2BUsagesActivity
import navigation4.Screen

class PricePlanB2BUsagesRoute public constructor(public val balanceCategory: String): Screen {
    public override fun getScreenName(): String { 
            return PricePlanB2BUsagesRoute::class.java.name
        }
    
    public override fun createFragment(factory: androidx.fragment.app.FragmentFactory): androidx.fragment.app.Fragment? {
        // The default createFragment is still called, but its result is discarded and null is
        // returned.
        return null.also {
            super.createFragment(factory)
        }
    }
    
    public override fun createIntent(context: android.content.Context): android.content.Intent {
        return Intent(context, PricePlanB2BUsagesActivity::class.java).apply {
            // The receiving activity reads this extra key.
            putExtra("INTENT_BALANCE_CATEGORY_ID", balanceCategory)
        }
    }
}
