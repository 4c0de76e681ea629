/*
 * Shows the payment services of one category. onCreate takes the CategoryModel from the launching
 * intent, titles the toolbar with its name and hands it to a services fragment before attaching
 * it. IntentFactory builds the intent that carries the category under the private extra key, and a
 * back press reports a category-exit analytics event.
 */
package my.beeline.hub.ui.beeline_pay_services.services

import my.beeline.hub.analytics.DorteDorGenericAnalytics
import my.beeline.hub.analytics.PaymentServicesMetricEnums
import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesFragment as BeePayServicesFragment

class DorteDorServicesActivity : BaseActivity() {
    /**
     * Created together with the activity object, so the category assigned in onCreate reaches the
     * instance that addFragment attaches.
     */
    private val fragment = BeePayServicesFragment()
    private val analytics by inject<DorteDorGenericAnalytics>()

    override fun onBackPressed() {
        super.onBackPressed()
        // Reported after super.onBackPressed, with an empty parameter map.
        analytics.reportEvent(PaymentServicesMetricEnums.CATEGORY_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // A missing category extra throws here, so this screen can only be opened through
        // IntentFactory.createIntent or the all-categories navigation, which always put it.
        val category = intent.getParcelableExtra<CategoryModel>(INTENT_CATEGORY_DATA)!!
        setToolbarTitle(category.name ?: "")

        fragment.category = category
        addFragment(fragment, savedInstanceState)
    }

    object IntentFactory {
        fun createIntent(context: Context, data: CategoryModel): Intent {
            return Intent(context, DorteDorServicesActivity::class.java)
                .apply { putExtra(INTENT_CATEGORY_DATA, data) }
        }
    }

    companion object {
        const val defaultCode = 0
        private const val INTENT_CATEGORY_DATA = "INTENT_CATEGORY_DATA"
    }
}
