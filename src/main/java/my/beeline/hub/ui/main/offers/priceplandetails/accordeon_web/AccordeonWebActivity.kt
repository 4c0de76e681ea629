/*
 * Hosts an AccordeonWebFragment for one offer. onCreate reads an offer id and an AccordeonType
 * from the launching intent and copies both into the fragment's arguments under the same companion
 * keys, then attaches the fragment. Launcher.createIntent builds the intent those reads expect, so
 * the extras and the arguments share one set of key names.
 */
package my.beeline.hub.ui.main.offers.priceplandetails.accordeon_web

import android.content.Intent
import android.os.Bundle
import my.beeline.hub.data.AccordeonType
import my.beeline.hub.ui.common.base.BaseActivity

class AccordeonWebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = localizationManager.getString("details_offer")

        // The id may be absent; a null id is passed on to the fragment unchanged.
        val id = intent.getStringExtra(KEY_INTENT_OFFER_ID)

        // The ACCORDEON_TYPE extra is required, because a missing extra makes this non-null cast
        // throw.
        val accordeonType = intent.getSerializableExtra(ACCORDEON_TYPE) as AccordeonType

        val fragment = AccordeonWebFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_INTENT_OFFER_ID, id)
                putSerializable(ACCORDEON_TYPE, accordeonType)
            }
        }

        addFragment(fragment, savedInstanceState)
    }

    object Launcher {
        fun createIntent(
            context: BaseActivity,
            offerId: String?,
            accordeonType: AccordeonType
        ): Intent {
            return Intent(context, AccordeonWebActivity::class.java).apply {
                putExtra(KEY_INTENT_OFFER_ID, offerId)
                putExtra(ACCORDEON_TYPE, accordeonType)
            }
        }
    }

    companion object {
        /**
         * строковый параметр идентификатора оффера
         */
        const val KEY_INTENT_OFFER_ID = "KEY_INTENT_OFFER_ID"
        const val ACCORDEON_TYPE = "ACCORDEON_TYPE"
    }
}
