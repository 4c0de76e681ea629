/*
 * Hosts AccordeonWebFragment under a localized title. It copies the offer id and the accordion
 * type from the launching intent into the fragment's arguments under the same keys.
 */
package my.beeline.hub.ui.main.offers.priceplandetails.accordeonWeb

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.data.AccordeonType
import my.beeline.hub.ui.main.offers.priceplandetails.accordeon_web.AccordeonWebFragment

class AccordeonWebActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(localizationManager.getString("details_offer"))

        val offerID = intent.getStringExtra("KEY_INTENT_OFFER_ID")
        // The non-null cast makes ACCORDEON_TYPE mandatory: an absent or differently typed extra
        // throws here, whereas a missing offer id is passed on as null.
        val accordeonType = intent.getSerializableExtra("ACCORDEON_TYPE") as AccordeonType

        val targetFragment = AccordeonWebFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_INTENT_OFFER_ID", offerID)
                putSerializable("ACCORDEON_TYPE", accordeonType)
            }
        }

        addFragment(targetFragment, savedInstanceState)
    }
}
