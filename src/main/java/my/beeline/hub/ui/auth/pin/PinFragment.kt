package my.beeline.hub.ui.auth.pin

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.ui.auth.pin.di.PinComponentFactory

/**
 * The content PinActivity and PinDetailActivity compose: the PIN screen of the component that PinComponentFactory
 * builds from the activity's intent (the PinScreenArgs under "args").
 */
class PinFragment(activity: ComponentActivity) {

    private val component = PinComponentFactory().createComponent(
        activity.defaultComponentContext(),
        activity.intent
    )

    @Composable
    fun Content() {
        PinScreen(component)
    }
}
