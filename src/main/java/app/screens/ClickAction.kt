/*
 * A zero-argument click handler whose meaning depends on typeId. Id 0 starts a number purchase.
 * Any other id reloads the B2B roaming details and hides the details sheet.
 */
package app.screens

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.State
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.feature.b2broaming.ui.productDetails.DefaultB2BRoamingDetailsComponent
import sheets.DetailsSheetController

internal class ClickAction(val typeId: Int, val component: ComponentContext, val context: Any, private val extra: Any) : () -> Unit {
    override fun invoke() {
        when (typeId) {
            0 -> {
                // The purchase uses the device's ANDROID_ID together with the number currently
                // held in the GoldenNumbers state.
                val deviceId =
                    Settings.Secure.getString((context as Context).contentResolver, Settings.Secure.ANDROID_ID)
                @Suppress("UNCHECKED_CAST")
                val number = (extra as State<GoldenNumbersComponent.State>).value.number
                (component as GoldenNumbersComponentImpl).viewModel.buyNumber(deviceId, number)
            }
            else -> {
                val store = (component as DefaultB2BRoamingDetailsComponent).viewModel
                // Loading is set before the reload is launched on the store's own scope. The sheet
                // is hidden on the caller's scope.
                store.setLoading()
                store.coroutineScope.launch { store.loadDetails() }
                (context as CoroutineScope).launch { (extra as DetailsSheetController).hide() }
            }
        }
    }
}
