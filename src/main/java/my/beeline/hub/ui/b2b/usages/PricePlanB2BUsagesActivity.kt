/*
 * Opens the B2B usages fragment for one postpaid balance category, with the app bar hidden.
 * onCreate resolves the category id from the intent against the dashboard stored in Preferences,
 * then sets the result on the fragment before adding it.
 */
package my.beeline.hub.ui.b2b.usages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.getKoin
import app.priceplan.usages.PricePlanB2BUsagesFragment

class PricePlanB2BUsagesActivity : BaseActivity2() {

    private val preferencesLazy: Lazy<Preferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(Preferences::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val balanceId = intent.getStringExtra("INTENT_BALANCE_CATEGORY_ID")
        // If no dashboard is stored, category is set to null. A null balanceId is passed to the
        // lookup unchanged.
        usagesFragment.category = preferencesLazy.value.dashboard?.getPostpaidBalanceCategoryById(balanceId)
        addFragment(usagesFragment, savedInstanceState)
    }

    override val showAppBar: Boolean
        get() = false

    /**
     * Although it is declared below onCreate, this is initialised at construction, before onCreate
     * reads it.
     */
    private val usagesFragment: PricePlanB2BUsagesFragment = PricePlanB2BUsagesFragment()

    companion object {
        fun getIntent(context: Context, balanceCategoryId: String?): Intent =
            Intent(context, PricePlanB2BUsagesActivity::class.java).putExtra("INTENT_BALANCE_CATEGORY_ID", balanceCategoryId)
    }
}
