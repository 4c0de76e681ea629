/*
 * Hosts the start-identification child screen and wires it to a store kept in the instance keeper.
 * The child's result goes to finishIdentification together with pricePlanId and isEnabled. While
 * the store's loading flow is true, a blocking progress dialog is shown. Each true value on its
 * events flow calls onCompleted. In init, the store must exist before the flows are read and
 * before the child is created, because the child's callback refers to it.
 */
package mnp.identification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.window.Dialog
import app.designsystem.progressindicator.CircularProgressIndicator
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import identification.ElementFactory
import identification.start.StartIdentificationComponent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import scaffold.Scaffold

public class IdentificationComponentImpl(
  componentContext: ComponentContext,
  identificationComponentFactory: StartIdentificationComponent.ComponentFactory,
  identificationScreenProvider: ElementFactory,
  pricePlanId: String,
  isEnabled: Boolean,
  onCompleted: () -> Unit,
) : IdentificationContract, ComponentContext by componentContext, KoinComponent {
  private val identificationComponent: StartIdentificationComponent

  private val identificationComponentFactory: StartIdentificationComponent.ComponentFactory

  private val identificationScreenProvider: ElementFactory

  val identificationStore: IdentificationViewModel2

  private val isEnabled: Boolean

  internal val onCompleted: () -> Unit

  val pricePlanId: String

  private val stateFlow: SharedFlow<Boolean>

  private val visibilityFlow: StateFlow<Boolean>

  init {
    this.identificationComponentFactory = identificationComponentFactory
    this.identificationScreenProvider = identificationScreenProvider
    this.pricePlanId = pricePlanId
    this.isEnabled = isEnabled
    this.onCompleted = onCompleted
    // The store survives configuration changes through the instance keeper.
    this.identificationStore = componentContext.instanceKeeper.getOrCreate { get<IdentificationViewModel2>() }
    // Both flows are cast to narrower types, and the cast throws ClassCastException if the store
    // exposes anything else.
    this.stateFlow = identificationStore.events as SharedFlow<Boolean>
    this.visibilityFlow = identificationStore.loading as StateFlow<Boolean>
    // The child hands its ID data to the store's finishIdentification.
    this.identificationComponent = identificationComponentFactory(componentContext, identificationScreenProvider) { identificationStore.finishIdentification(it, pricePlanId, isEnabled) }
  }

  @Composable
  public override fun Render(modifier: Modifier) {
    // Because the key is Unit, collection starts once when Render enters composition and is
    // cancelled when it leaves. Events emitted while it is not collecting are not seen here.
    LaunchedEffect(Unit) {
      stateFlow.collect(ToggleCollector<Boolean>(this@IdentificationComponentImpl))
    }
    Scaffold(modifier.fillMaxSize()) { paddingValues ->
      Box(Modifier.padding(paddingValues)) {
        // Collection runs only while the lifecycle is at least STARTED, and loading is read again
        // each time it changes.
        val isVisible: Boolean by visibilityFlow.collectAsStateWithLifecycle()
        if (isVisible) {
          // The dismiss lambda does nothing, so back presses and outside taps cannot close the
          // dialog while loading is true. Remember keeps the same lambda across recompositions.
          val onDismissRequest: () -> Unit = remember { {} }
          Dialog(onDismissRequest) { CircularProgressIndicator() }
        }
        // The child is always rendered inside the scaffold padding, and the dialog opens in its
        // own window above it.
        identificationComponent.Render(Modifier)
      }
    }
  }
}
