/*
 * Hosts the usages of one balance category. It looks up the category by the intent's ID in the
 * stored dashboard, sets the toolbar title from it and adds a fragment built from it.
 */
package my.beeline.hub.ui.usages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

class PricePlanUsagesActivity : BaseActivity2() {

    private val preferences by inject<Preferences>()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A missing extra becomes "", which is still passed to the lookup; the fragment gets the category found.
        val balanceCategoryID = getIntent().getStringExtra("INTENT_BALANCE_CATEGORY_ID") ?: ""
        // A null dashboard or unknown ID gives a null category, so the title is "" and the
        // fragment receives null.
        val balanceCategory = preferences.dashboard?.getBalanceCategoryById(balanceCategoryID)
        setToolbarTitle(balanceCategory?.name ?: "")
        val fragment = PricePlanUsagesFragment.newInstance(balanceCategory)
        addFragment(fragment, bundle)
    }

    companion object {
        /**
         * The key must match the one onCreate reads; a null ID reaches the lookup as "".
         */
        fun getIntent(context: Context, balanceCategoryId: String?): Intent =
            Intent(context, PricePlanUsagesActivity::class.java).putExtra("INTENT_BALANCE_CATEGORY_ID", balanceCategoryId)
    }
}
