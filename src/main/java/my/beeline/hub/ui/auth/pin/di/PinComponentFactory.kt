/*
 * Builds the PIN screen component from the launching Intent. It reads PinScreenArgs under the ARGS
 * key and picks one implementation for each PinType.
 */
package my.beeline.hub.ui.auth.pin.di

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.ui.auth.pin.domain.PinType

class PinComponentFactory {
    fun createComponent(componentContext: ComponentContext, intent: Intent): PinComponent {
        // API 33 and above use the typed getParcelableExtra. Older versions read the extra untyped
        // and cast it, so a missing extra or a wrong type becomes null and throws.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ARGS, PinScreenArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(ARGS) as? PinScreenArgs
        } ?: throw IllegalArgumentException("Required value was null.")

        return when (args.type) {
            PinType.CREATE -> CreatePinComponent(componentContext)
            // Only CONFIRM passes args.value on, wrapped in ConfirmPinArgs.
            PinType.CONFIRM -> ConfirmPinComponent(componentContext, ConfirmPinArgs(args.value))
            PinType.CHECK -> CheckPinComponent(componentContext)
            PinType.OLD -> OldPinComponent(componentContext)
            PinType.NEW -> NewPinComponent(componentContext)
        }
    }

    companion object {
        const val ARGS = "args"
    }
}
