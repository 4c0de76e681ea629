/*
 * Screen that opens DorteDorServiceAllCategoriesActivity through its getIntent factory, with no
 * arguments.
 */
package my.beeline.hub.navigation

import android.content.Context

import my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesActivity

class DorteDorAllCategoriesScreen : Screen() {

    override fun getActivityIntent(context: Context) =
        DorteDorServiceAllCategoriesActivity.getIntent(context)

}
