/*
 * Hosts RenameFavoriteFragment and hands it the FavoriteServiceModel carried in the
 * "INTENT_FAVORITE_SERVICE" parcelable extra. Back presses report CATEGORY_EXIT in the same way as
 * the categories screen.
 */
package my.beeline.hub.ui.velviViaServices.categories.favorites.rename

import android.os.Bundle
import app.ui.base.BaseActivity2
import app.favorites.RenameFavoriteFragment
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import org.koin.android.ext.android.inject
import my.beeline.hub.analytics.DorteDorGenericAnalytics as PaymentsCategoryScreen
import my.beeline.hub.analytics.PaymentServicesMetricEnums as PaymentsEvent

class DorteDorFavoriteServiceRenameActivity : BaseActivity2() {

    private val thisScreenModel: PaymentsCategoryScreen by inject()
    private val renameFragment: RenameFavoriteFragment = RenameFavoriteFragment()

    override fun onBackPressed() {
        super.onBackPressed()
        thisScreenModel.reportEvent(PaymentsEvent.CATEGORY_EXIT.id, emptyMap())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.rename_favorite_title))
        // A missing extra gives null here, and that null is still passed to the fragment.
        val intentFavoriteService: FavoriteServiceModel? =
            intent.getParcelableExtra("INTENT_FAVORITE_SERVICE")
        // Set before addFragment so the model is already in place when the fragment is attached.
        renameFragment.favoriteModel = intentFavoriteService
        addFragment(renameFragment, savedInstanceState)
    }
}
