package payment3

import android.content.Context
import android.content.Intent
import my.beeline.hub.dynamic_feature.SelfServiceFacade
import navigation4.Screen

/**
 * The identification result of a checked link: the app's credit identification screen.
 */
class IdentificationResultScreen(
    private val isIdentified: Boolean,
    private val action: String?,
    private val transactionId: String?,
) : Screen {

    override fun getScreenName(): String = IdentificationResultScreen::class.java.name

    override fun createIntent(context: Context): Intent =
        SelfServiceFacade.getCreditIdentificationIntent(isIdentified, action, transactionId)
}
