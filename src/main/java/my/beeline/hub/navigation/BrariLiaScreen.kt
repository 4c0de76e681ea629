package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.dynamic_feature.BrariLiaFacade

class BrariLiaScreen(
    val type: String,
    val flags: Int? = null
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return BrariLiaFacade.getBrariLiaActivity(type).apply {
            // Extra flags are added on top of any already set by the facade; null adds none.
            this@BrariLiaScreen.flags?.let(::addFlags)
        }
    }
}
