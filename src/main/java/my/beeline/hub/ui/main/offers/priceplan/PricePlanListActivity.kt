package my.beeline.hub.ui.main.offers.priceplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.priceplan.detail.PricePlanFragment
import app.ui.actions.DeferredAction
import app.ui.base.BaseActivity2
import com.google.gson.Gson
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject

class PricePlanListActivity : BaseActivity2() {
    val preferences: Preferences by inject()

    var offerData: OfferData? = null

    val gson: Gson by inject()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the window background avoids drawing it again beneath the fragment's own
        // background.
        window.setBackgroundDrawable(null)

        setToolbarTitle(localizationManager.translate("price_plans_rulers"))
        // A missing category id is passed on as an empty string, while a missing params bundle is
        // passed on as null.
        val sCategoryId = intent.getStringExtra("s_category_id") ?: ""
        val params = intent.getBundleExtra("params")

        addFragment(PricePlanFragment().apply {
            arguments = Bundle().apply {
                putString("s_category_id", sCategoryId)
                putBundle("params", params)
            }
            // The fragment keeps a direct reference to this activity as its host.
            activity = this@PricePlanListActivity
        }, savedInstanceState)

        // Runs deferred action 4 right after the fragment is added, on every creation, including
        // after recreation.
        onDetailsClick { DeferredAction(4, this)() }
    }

    companion object {
        fun getIntent(context: Context, categoryId: String? = null, params: Bundle? = null): Intent =
            Intent(context, PricePlanListActivity::class.java)
                .putExtra("s_category_id", categoryId)
                .putExtra("params", params)
    }
}
