/*
 * Builds the child component for each eSim stack configuration, and every child gets the same eSim
 * data. The activation child receives a callback that pushes QR recovery onto the owner's
 * navigation and one that forwards messages to the optional callback. The QR recovery child
 * receives a callback that pops itself off the stack.
 */
package my.beeline.hub.feature.esim

import esim2.ActivateComponentImpl
import my.beeline.hub.data.models.selfservice.MessageScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.push
import my.beeline.selfservice.entity.EsimData
import app.feature.screens.QrRecoveryComponentImpl
import com.arkivanov.decompose.router.stack.pop

internal class ChildComponentFactory(
  private val dependencies: ((MessageScreen) -> Unit)?,
  private val esimData: EsimData,
  private val owner: ESimComponentImpl,
) : (ESimComponentImpl.Child, ComponentContext) -> Any {
  override fun invoke(child: ESimComponentImpl.Child, componentContext: ComponentContext): Any {
    // The when is exhaustive over the sealed Child class, so any new configuration needs a branch
    // here.
    return when (child) {
      is ESimComponentImpl.Child.ActivateESim -> ActivateComponentImpl(
        componentContext,
        { owner.navigation.push(ESimComponentImpl.Child.QrRecovery) },
        { message -> dependencies?.invoke(message) },
        esimData
      )
      is ESimComponentImpl.Child.QrRecovery -> QrRecoveryComponentImpl(componentContext, esimData, { owner.navigation.pop() })
    }
  }
}
