/*
 * Opens PinDetailActivity in PIN creation mode by wrapping PinType.CREATE in PinScreenArgs; the
 * screen itself takes no parameters.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.ui.auth.pin.PinDetailActivity
import my.beeline.hub.ui.auth.pin.di.PinScreenArgs
import my.beeline.hub.ui.auth.pin.domain.PinType

class CreatePinScreen() : Screen() {
    override fun getActivityIntent(context: Context): Intent = PinDetailActivity.getIntent(context, PinScreenArgs(PinType.CREATE))
}
