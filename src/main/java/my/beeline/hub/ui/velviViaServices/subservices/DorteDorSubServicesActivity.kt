/*
 * Activity that shows a catalog fragment for the CatalogItem passed in its Intent.
 * SubServicesIntentBuilder writes the item under the key that onCreate checks for. The item's
 * display name becomes the toolbar title when it is not null.
 */
package my.beeline.hub.ui.velviViaServices.subservices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import dortedor.CatalogFragment2
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem

class DorteDorSubServicesActivity: BaseActivity2() {

    private val fragment = CatalogFragment2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this extra, no fragment is added and no title is set.
        if(intent.hasExtra("INTENT_SERVICE_DATA")) {
            val data = intent.getParcelableExtra<CatalogItem>("INTENT_SERVICE_DATA")!!
            data.displayName?.let {
                setToolbarTitle(it)
            }
            fragment.selectedItem = data
            addFragment(fragment,savedInstanceState)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    object SubServicesIntentBuilder {

        fun newIntent(context: Context, item: CatalogItem): Intent {
            val intent = Intent(context,DorteDorSubServicesActivity::class.java)
            val bundle = Bundle()
            // The item is put into a Bundle and attached with putExtras, and getParcelableExtra in
            // onCreate reads it back under the same key.
            bundle.putParcelable("INTENT_SERVICE_DATA",item)
            intent.putExtras(bundle)
            return intent
        }
    }
}
