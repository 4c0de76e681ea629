/*
 * A two-argument function object whose behaviour is chosen by kind. Kind 0 casts its arguments to
 * a phone and a name and pushes an AddUser config onto the root component's stack navigator. Every
 * other kind calls a Compose function with the receiver and p1 as the Composer, and ignores p2.
 */
package callbacks4

import Tg.B_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.e_2
import app.dashboard.components.DashboardContactNumberShimmer
import app.designsystem.progressindicator.LoadingOverlay
import app.devpanel.DevPanelTopAppBar
import com.arkivanov.decompose.router.stack.n_2
import my.beeline.hub.feature.seb.screen.root.component.DefaultSebRootComponent
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Runs one of several two-argument callbacks, selected by [kind], against [receiver].
 * The first constructor argument is not used.
 */
internal class SebActionCallback(
  flags: Int,
  val kind: Int,
  val receiver: Any,
) : Function2<Any?, Any?, Unit> {

  /**
   * Fixes kind at 0, so this instance performs the AddUser navigation for the given component.
   */
  constructor(component: DefaultSebRootComponent) : this(0, 0, component)

  public override fun invoke(p1: Any?, p2: Any?): Unit {
    // A receiver or argument of the wrong type for the kind fails with a ClassCastException at the
    // cast.
    when (this.kind) {
      0 -> {
        val phone: String = p1 as String
        val name: String = p2 as String
        val component: DefaultSebRootComponent = receiver as DefaultSebRootComponent
        n_2.c(component.stackNavigator,
            DefaultSebRootComponent.Config.AddUser(phone, name))
      }
      1 -> LoadingOverlay(receiver as e_2.a_2, p1 as Composer?, B_2.t(1))
      2 -> DevPanelTopAppBar(receiver as Function0<Unit>, p1 as Composer?, B_2.t(1))
      else -> DashboardContactNumberShimmer(receiver as e_2, p1 as
          Composer?, B_2.t(1))
    }
  }
}
