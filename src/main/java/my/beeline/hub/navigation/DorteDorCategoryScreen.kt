/*
 * Screen that opens DorteDorServicesActivity for one category, building the intent through that
 * activity's IntentFactory with the CategoryModel given at construction.
 */
package my.beeline.hub.navigation

import android.content.Context

import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesActivity

class DorteDorCategoryScreen(
    val category: CategoryModel
) : Screen() {

    override fun getActivityIntent(context: Context) =
        DorteDorServicesActivity.IntentFactory.createIntent(context, category)

}
