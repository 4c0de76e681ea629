/*
 * Shows a tariff's details in Compose for an offer passed as a Parcelable extra. onCreate first
 * checks that the extra is present and closes the activity if it is missing. Otherwise it builds a
 * DefaultTariffDetailComponet from the Decompose component context, the injected screen provider,
 * the offer and the router, and renders it inside the Beeline-branded Theme.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.ui.base.BaseActivity2
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.feature.torlanix.api.TorlaNixScreenProvider
import org.koin.android.ext.android.inject
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.tariff.DefaultTariffDetailComponet
import my.beeline.hub.ui.tariff.screen.TariffDetailScreen
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class TelcoTariffDetailActivity : BaseActivity2() {
    internal val router by inject<Router>()
    internal val tariffView by inject<TorlaNixScreenProvider>()

    /**
     * Reads the extra once. The safe cast turns both a missing extra and a Parcelable of another
     * type into null.
     */
    private val offerDataLazy by lazy {
        intent?.getParcelableExtra<Parcelable>("KEY_INTENT_OFFER") as? OfferData
    }

    private val contentLazy by lazy {
        // The non-null assertion depends on onCreate having checked offerDataLazy before this is
        // first read.
        DefaultTariffDetailComponet(defaultComponentContext(), tariffView, offerDataLazy!!, router)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an offer there is nothing to show, so the activity finishes before any component
        // or content is created.
        if(offerDataLazy == null) {
            finish()
            return
        }

        // Reading the lazy value here builds the component once, during onCreate, before the
        // composition that uses it.
        val component = contentLazy
        setContent {
            Theme(brand = Brand.BEELINE) {
                TariffDetailScreen(component, Modifier.fillMaxSize())
            }
        }
    }

    companion object {
        /**
         * Puts the offer under the same key that offerDataLazy reads.
         */
        fun getIntent(context: Context, offer: OfferData): Intent =
            Intent(context, TelcoTariffDetailActivity::class.java).putExtra("KEY_INTENT_OFFER", offer)
    }
}
