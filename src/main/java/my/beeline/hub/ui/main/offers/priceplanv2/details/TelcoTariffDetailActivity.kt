package my.beeline.hub.ui.main.offers.priceplanv2.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity2
import app.main.navigation.ContentDefaults
import my.beeline.hub.coredata.models.OfferData
import org.koin.android.ext.android.inject
import navigation4.Router
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class TelcoTariffDetailActivity : BaseActivity2() {
    private val serviceLazy by inject<Router>()
    private val trackerLazy by inject<ContentDefaults>()

    /**
     * Read once on first access; a missing extra or a Parcelable of another type both give null.
     */
    private val offerDataLazy by lazy {
        intent?.getParcelableExtra<Parcelable>("KEY_INTENT_OFFER") as? OfferData
    }

    private val contentLazy by lazy {
        // Source order: the direct extra, then the "content" key of the Router data bundle, then
        // PERSONAL.
        intent?.getStringExtra("KEY_INTENT_CONTENT") ?:
        intent?.getBundleExtra(Router.ARG_DATA)?.getString("content") ?:
        ContentDefaults.PERSONAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an offer there is nothing to show, so the screen closes before any content is
        // set.
        if(offerDataLazy == null) {
            finish()
            return
        }

        setContent {
            Theme(brand = Brand.BEELINE) {
                TelcoTariffDetailLambda(activity = this)
            }
        }
    }

    companion object {
        fun getIntent(context: Context, offer: OfferData): Intent =
            Intent(context, TelcoTariffDetailActivity::class.java).putExtra("KEY_INTENT_OFFER", offer)
    }
}
