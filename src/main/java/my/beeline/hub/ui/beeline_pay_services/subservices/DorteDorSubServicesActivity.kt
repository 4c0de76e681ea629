/*
 * Hosts the sub-services screen for one catalog item: IntentFactory puts the CatalogItem into the
 * intent under one key, and onCreate reads it back, sets the toolbar title from its display name
 * and gives it to the fragment before adding it. If that extra is absent, onCreate adds no
 * fragment and the screen stays empty.
 */
package my.beeline.hub.ui.beeline_pay_services.subservices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesFragment
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem

class DorteDorSubServicesActivity : BaseActivity() {

    private val serviceFragment = DorteDorSubServicesFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("INTENT_SERVICE_DATA")) {
            val item = intent.getParcelableExtra<CatalogItem>("INTENT_SERVICE_DATA")!!
            item.displayName?.let { setToolbarTitle(it) }
            // The item is set on the fragment before it is added, so the fragment already has it
            // when it starts.
            serviceFragment.service = item
            addFragment(serviceFragment, savedInstanceState)
        }
    }

    object IntentFactory {
        fun createIntent(
            context: Context?,
            data: CatalogItem
        ): Intent {
            return Intent(context, DorteDorSubServicesActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable("INTENT_SERVICE_DATA", data)
                })
            }
        }

    }

    companion object {
        const val defaultCode = 0
    }
}
