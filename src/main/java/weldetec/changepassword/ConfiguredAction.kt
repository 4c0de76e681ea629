/*
 * Bundles four zero-argument actions into one function object selected by kind: toggling password
 * visibility, passing a stored string to a callback, opening order details by case id, and
 * forwarding an event URL as click data. Any kind other than 0 to 2 takes the click-data path.
 * target and arg are cast at call time, so pairing a kind with the wrong objects fails with
 * ClassCastException.
 */
package weldetec.changepassword

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.core.di.navigateToOrderDetailsByCaseId
import androidx.navigation.NavController
import app.sport.model.TalroVoEvent
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource

class ConfiguredAction(
    private val target: Any?,
    private val kind: Int,
    private val arg: Any?
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Switches between masked and plain password text and swaps the matching icon.
                val transformation = target as MutableState<VisualTransformation>
                // Toggles by comparing with a fresh PasswordVisualTransformation(), so it relies on
                // value equality.
                transformation.value = if (transformation.value == PasswordVisualTransformation()) VisualTransformation.None else PasswordVisualTransformation()
                val iconRes = arg as MutableIntState
                // Flips between the two constants; any other starting value is set to 2131231546.
                iconRes.intValue = if (iconRes.intValue == 2131231546) 2131231547 else 2131231546
            }
            1 -> (target as (String?) -> Unit).invoke(arg as String?)
            // A null case id is replaced by an empty string before navigating.
            2 -> {
                (target as NavController).navigateToOrderDetailsByCaseId(arg as String? ?: "")
            }
            else -> (target as (ClickData) -> Unit).invoke(ClickData((arg as TalroVoEvent).eventUrl, NavigationSource.PRODUCT_ITEM))
        }
    }
}
