/*
 * Opens PinActivity. The PIN type (CHECK unless another type is given) and the optional text are
 * packed into a PinScreenArgs, which the activity's intent factory receives.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.auth.pin.PinActivity
import my.beeline.hub.ui.auth.pin.di.PinScreenArgs
import my.beeline.hub.ui.auth.pin.domain.PinType

class PinScreen(
    private val pinType: PinType = PinType.CHECK,
    private val pinText: String? = null
) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return PinActivity.getIntent(context, PinScreenArgs(
            type = pinType,
            value = pinText
        ))
    }
}
