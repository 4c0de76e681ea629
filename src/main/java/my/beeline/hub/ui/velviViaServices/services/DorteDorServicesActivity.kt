/*
 * Activity that shows a catalog fragment for one category passed in the launching Intent.
 * CategoryIntentBuilder stores the model under the extra key that onCreate reads back, so both
 * must use the same key. onCreate gives the model to the fragment before adding it, and a back
 * press reports a category-exit event through the injected analytics.
 */
package my.beeline.hub.ui.velviViaServices.services

import my.beeline.hub.analytics.DorteDorGenericAnalytics as PaymentsCategoryScreen
import app.screens3.PaymentsEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2
import servicecatalog.CatalogFragment
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import org.koin.android.ext.android.inject

class DorteDorServicesActivity : BaseActivity2() {

    private val fragment = CatalogFragment()
    private val viewModel by inject<PaymentsCategoryScreen>()

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.reportEvent(PaymentsEvent.CATEGORY_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the activity is started without this extra, so launches should go
        // through CategoryIntentBuilder.
        val data = intent.getParcelableExtra<CategoryModel>("INTENT_CATEGORY_DATA")!!
        setToolbarTitle(data.name ?: "")
        fragment.category = data
        addFragment(fragment, savedInstanceState)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    object CategoryIntentBuilder {

        fun newIntent(context: Context, categoryModel: CategoryModel): Intent {
            val intent = Intent(context, DorteDorServicesActivity::class.java)
            intent.putExtra("INTENT_CATEGORY_DATA", categoryModel)
            return intent
        }
    }
}
