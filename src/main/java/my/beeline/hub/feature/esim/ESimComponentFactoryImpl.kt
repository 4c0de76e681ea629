package my.beeline.hub.feature.esim

import app.callbacks5.MultiEventCallback
import com.arkivanov.decompose.ComponentContext
import esim.ESimComponentFactory
import my.beeline.selfservice.entity.EsimData

public class ESimComponentFactoryImpl(
) : ESimComponentFactory {
  /**
   * Returns a new component on every call, and no instance is cached.
   */
  public override fun createComponent(
    componentContext: ComponentContext,
    dependencies: MultiEventCallback?,
    esimData: EsimData,
  ): ESimComponentImpl = ESimComponentImpl(componentContext, dependencies, esimData)
}
