/*
 * Navigation screen that builds its Intent with the activity factory of the beeline_pay_services
 * package, copying the category's id, name, image URL and icon into that package's own
 * CategoryModel.
 */
package my.beeline.hub.ui.velviViaServices.services

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import navigation4.Screen

class CategoryScreen(
    val category: CategoryModel
) : Screen {
    override fun createIntent(context: Context): Intent {
        return my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesActivity.IntentFactory.createIntent(context, my.beeline.hub.data.models.beeline_pay.category.CategoryModel(category.id, category.name, category.imageUrl, category.icon))
    }

    override fun getScreenName(): String = CategoryScreen::class.java.name
}
