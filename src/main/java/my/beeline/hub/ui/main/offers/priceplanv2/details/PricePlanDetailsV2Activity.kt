/*
 * Shows price-plan details. The offer arrives as a JSON string, the injected Gson parses it into
 * OfferData, and the result goes to PricePlanDetailsFragment together with the owner flag. If
 * parsing gives null, the activity finishes without showing anything. The details view gets a
 * click handler that opens one of two tariff fragments, chosen by the stored user's aon value.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.details

import android.os.Bundle
import android.view.View
import my.beeline.hub.ui.common.base.BaseActivity
import com.google.gson.Gson
import my.beeline.hub.BuildConfig
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.preferences.Preferences
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment

class PricePlanDetailsV2Activity : BaseActivity() {

    private val gson by inject<Gson>()

    private val preferences: Preferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gson returns null for a null input string, so a missing extra reaches the null check
        // below and ends in finish().
        val tariff = gson.fromJson(intent.getStringExtra(KEY_INTENT_OFFER), OfferData::class.java)
        // Defaults to false when the extra is absent.
        val isOwnerTariff = intent.getBooleanExtra(KEY_INTENT_PRICEPLAN, false)

        if (tariff == null) {
            finish()
        } else {
            setTitle(localizationManager.getString("self_service.buy_number.delivery_content.plan_title"))
            setFragment(
                savedInstanceState,
                PricePlanDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("tariff", tariff)
                        putBoolean("isOwnerTariff", isOwnerTariff)
                    }
                }
            )
            // The view starts hidden, so the listener below runs only after the view is made
            // visible again.
            binding.detailsTv.visibility = View.GONE
            binding.detailsTv.setOnClickListener {
                // When the build flag is off, a click throws IllegalStateException through
                // error().
                if (BuildConfig.USE_TARIFF_V2) {
                    // A missing user or a null aon opens AONTariffV2Fragment with only the tariff
                    // key; otherwise TariffConnectionFragment receives the whole tariff.
                    if (preferences.user?.aon == null) {
                        (it.context as? BaseActivity)?.addFragment(
                            AONTariffV2Fragment.newInstance(tariff.key),
                            null
                        )
                    } else {
                        (it.context as? BaseActivity)?.addFragment(
                            TariffConnectionFragment.newInstance(
                                tariff
                            ), null
                        )
                    }
                } else {
                    error("unimplemented flavor for new tariff")
                }
            }
        }
    }

    companion object {

        internal const val KEY_INTENT_OFFER = "KEY_INTENT_OFFER"
        internal const val KEY_INTENT_PRICEPLAN = "KEY_INTENT_PRICEPLAN"
    }
}
