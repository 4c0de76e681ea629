/*
 * Hosts the product details presenter in an Activity with no app bar. It reads the country code
 * and product id that createIntent puts into the intent, passes them to showConfirmation, then
 * renders the presenter inside the brand theme.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.defaultComponentContext
import app.ui.base.BaseActivity2
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.inject

class B2BRoamingDetailsActivity : BaseActivity2() {

    private val koinViewModel : ProductDetailsView.PresenterFactory by inject()
    /**
     * Because the presenter is lazy, it is created on first access in onCreate, after
     * super.onCreate, and gets a component context tied to this activity.
     */
    private val viewModel: ProductDetailsView by lazy { koinViewModel.createPresenter(defaultComponentContext()) }

    override val showAppBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string through orEmpty rather than null.
        viewModel.showConfirmation(
            intent.getStringExtra("PARAM_COUNTRY_CODE").orEmpty(),
            intent.getStringExtra("PARAM_PRODUCT_ID").orEmpty()
        )
        setContent {
            Theme(brand = Brand.BEELINE) {
                viewModel.Render(Modifier)
            }
        }
    }

    companion object {
        /**
         * The extra keys here must match the ones read in onCreate.
         */
        fun createIntent(context: Context, countryCode: String, productId: String): Intent =
            Intent(context, B2BRoamingDetailsActivity::class.java)
                .putExtra("PARAM_COUNTRY_CODE", countryCode)
                .putExtra("PARAM_PRODUCT_ID", productId)
    }
}
