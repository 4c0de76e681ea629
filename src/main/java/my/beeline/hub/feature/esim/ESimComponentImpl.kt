/*
 * Root eSim component that owns a navigation stack starting on the activation screen and able to
 * move to QR recovery. ChildComponentFactory builds the children and receives this component, so
 * child callbacks push and pop on its navigation. Rendering is handed to the root screen
 * composable.
 */
package my.beeline.hub.feature.esim

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import my.beeline.hub.data.models.selfservice.MessageScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import app.ui.contract.SlotContentRenderer
import kotlinx.parcelize.Parcelize
import my.beeline.selfservice.entity.EsimData

public class ESimComponentImpl(
  componentContext: ComponentContext,
  dependencies: ((MessageScreen) -> Unit)?,
  eSimData: EsimData,
) : ComponentContext by componentContext,
    SlotContentRenderer {
  /**
   * Public so the callbacks built in ChildComponentFactory can push and pop on it.
   */
  public val navigation: StackNavigation<Child> = StackNavigation()

  /**
   * With a null serializer the stack configuration is not saved, so after recreation it starts
   * again at ActivateESim.
   */
  public val childStack: Value<ChildStack<Child, Any>> = childStack(
    source = navigation,
    serializer = null,
    initialConfiguration = Child.ActivateESim,
    childFactory = ChildComponentFactory(dependencies, eSimData, this),
  )

  @Composable
  override fun Render(modifier: Modifier) {
    ESimRootScreenKt.ESimRootScreen(this, null, currentComposer, 0)
  }

  public sealed class Child : Parcelable {
    @Parcelize
    public object ActivateESim : Child()

    @Parcelize
    public object QrRecovery : Child()
  }
}
