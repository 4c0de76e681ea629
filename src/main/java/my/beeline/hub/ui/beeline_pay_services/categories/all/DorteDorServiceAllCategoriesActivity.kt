package my.beeline.hub.ui.beeline_pay_services.categories.all

import android.content.Context
import android.content.Intent
import my.beeline.hub.analytics.PaymentServicesMetricEnums
import my.beeline.hub.analytics.DorteDorGenericAnalytics
import my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesFragment
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R
import org.koin.android.ext.android.inject

class DorteDorServiceAllCategoriesActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, DorteDorServiceAllCategoriesActivity::class.java)

        const val DEFAULT_CODE = 0
    }

    private val analytics: DorteDorGenericAnalytics by inject()

    private val allCategoriesFragment: DorteDorServiceAllCategoriesFragment = DorteDorServiceAllCategoriesFragment()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.category_all_services))
        // The list is the start of a navigation host, whose actions open a category's services
        // and a service by id; the saved state is passed on so a restore does not add it twice.
        addFragment(NavHostFragment.create(R.navigation.dortedor_all_categories), savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit event is sent after super.onBackPressed(), so it fires on every back press,
        // also when the press only pops a fragment.
        analytics.reportEvent(PaymentServicesMetricEnums.CATEGORY_EXIT.id, emptyMap())
    }
}
