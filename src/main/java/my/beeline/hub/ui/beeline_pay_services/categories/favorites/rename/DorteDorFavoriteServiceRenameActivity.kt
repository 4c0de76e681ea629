/*
 * Shows a form for renaming a favorite service: getIntent attaches the service as a parcelable
 * extra, and onCreate reads it back into the form's data before adding the form. A back press
 * reports a category-exit metric with no parameters.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename

import android.content.Context
import android.content.Intent
import my.beeline.hub.analytics.PaymentServicesMetricEnums
import my.beeline.hub.analytics.DorteDorGenericAnalytics
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import favoriterename.RenameForm
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import org.koin.android.ext.android.inject

class DorteDorFavoriteServiceRenameActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, service: FavoriteServiceModel): Intent =
            Intent(context, DorteDorFavoriteServiceRenameActivity::class.java).putExtra("INTENT_FAVORITE_SERVICE", service)

        const val DEFAULT_CODE = 0
    }

    private val analytics: DorteDorGenericAnalytics by inject()

    private val renameForm: RenameForm = RenameForm()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.category_favorite_rename_service))
        // The key must match the one written in getIntent; when the extra is absent the call
        // returns null, and that null is what the form receives.
        renameForm.data = intent.getParcelableExtra<FavoriteServiceModel>("INTENT_FAVORITE_SERVICE")
        addFragment(renameForm, savedInstanceState)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        analytics.reportEvent(PaymentServicesMetricEnums.CATEGORY_EXIT.id, emptyMap())
    }
}
