/*
 * A zero-argument function object whose action is chosen by kind: navigating on a root component,
 * wiring button handlers in a dialog, or building view model parameters for one of three
 * fragments. Kinds 0 and 1 act only through side effects and return Unit, while every other kind
 * returns the parameters built from the receiver.
 */
package callbacks4

import app.fullscreen.dialog.SuperPowerConnectionDialog
import com.arkivanov.decompose.router.stack.push
import handlers.SuperPowerConnectionDialogHandler
import my.beeline.hub.feature.seb.screen.root.component.DefaultSebRootComponent
import my.beeline.selfservice.ui.deliveryform.DeliveryFormFragment
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoFragment
import my.beeline.selfservice.ui.new_.welrenor.NewDeliveryTypesFragment
import kotlin.jvm.functions.Function0
import di.bundleParameters
import org.koin.core.parameter.parametersOf

/**
 * Runs one of several callbacks, selected by [kind], against [receiver].
 */
class SebRootCallback(val kind: Int, val receiver: Any) :
  Function0<Any?> {
  public override fun invoke(): Any? {
    // Any kind other than 0 to 3 falls to the last branch, which requires a
    // NewDeliveryTypesFragment receiver.
    return when (this.kind) {
      0 -> {
        val component: DefaultSebRootComponent = receiver as DefaultSebRootComponent
        val stackNav = component.stackNavigator
        val preferences = component.preferences
        val currentDashboard = preferences.dashboard
        val currentOffer = currentDashboard?.pricePlan
        // NoMoney is pushed only when the price plan is marked expired. A missing dashboard or
        // plan makes the comparison false, so Contacts is pushed instead.
        val isPrepaid = currentOffer?.subscriptionExpired == true
        val config = if (isPrepaid) {
          DefaultSebRootComponent.Config.NoMoney
        } else {
          DefaultSebRootComponent.Config.Contacts
        }
        stackNav.push(config)
        Unit
      }
      1 -> {
        val dialog: SuperPowerConnectionDialog = receiver as SuperPowerConnectionDialog
        // Every button in every grid gets its own new handler built with argument 5 and the
        // dialog, replacing any handler set earlier.
        for (grid in dialog.dialogModel.buttonGrids) {
          for (button in grid.items) {
            button.handler = SuperPowerConnectionDialogHandler(5, dialog)
          }
        }
        Unit
      }
      // The delivery form's view model parameters: the fragment's arguments.
      2 -> bundleParameters((receiver as DeliveryFormFragment).arguments)
      // The parameters come from the fragment class's own helper, which receives the fragment
      // itself.
      3 -> MNPValvoNoFragment.viewModelParametersOf(receiver as MNPValvoNoFragment)
      // The delivery types' view model parameters: the host activity's "ACTIVITY_DEEPLINK" extra.
      else -> parametersOf(
        (receiver as NewDeliveryTypesFragment).requireActivity().intent.getStringExtra("ACTIVITY_DEEPLINK")
      )
    }
  }
}
