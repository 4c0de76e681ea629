/*
 * Creates the eSim root component from a component context, an optional message callback and the
 * eSim data, and keeps no state of its own.
 */
package my.beeline.hub.feature.esim

import my.beeline.hub.data.models.selfservice.MessageScreen
import com.arkivanov.decompose.ComponentContext
import esim.ESimComponentFactory
import my.beeline.selfservice.entity.EsimData

public class ESimComponentFactoryImpl(
) : ESimComponentFactory {
  public override fun createComponent(
    componentContext: ComponentContext,
    dependencies: ((MessageScreen) -> Unit)?,
    esimData: EsimData,
  ): ESimComponentImpl = ESimComponentImpl(componentContext, dependencies, esimData)
}
