/*
 * Navigation screen that opens DorteDorServiceAllCategoriesActivity; its screen name is the
 * class's qualified name, so every instance reports the same name.
 */
package dortedor.services

import android.content.Context
import android.content.Intent
import navigation4.Screen
import my.beeline.hub.ui.velviViaServices.categories.all.DorteDorServiceAllCategoriesActivity

class AllCategoriesScreen() : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, DorteDorServiceAllCategoriesActivity::class.java)
    }

    override fun getScreenName(): String = AllCategoriesScreen::class.java.name
}
