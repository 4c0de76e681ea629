/*
 * Builds DefaultRootComponent instances for the root feature. It keeps the injected services and
 * router and combines them with the component context and deeplink destination given to each
 * create call.
 */
package my.beeline.hub.feature.root.impl

import app.di45.ServiceDependencies
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.performance.shared.PerformanceService
import my.beeline.hub.feature.root.api.RootComponent.Destination
import my.beeline.hub.feature.root.api.RootComponent.RootComponentFactory
import navigation4.Router

internal class DefaultRootComponentFactory(
  private val dependencies: ServiceDependencies,
  private val rootDeps    : Router,
  private val lifecycleOwner: PerformanceService,
) : RootComponentFactory {

  /**
   * Arguments are passed by position, with lifecycleOwner before rootDeps, so their order must
   * follow DefaultRootComponent's parameter order rather than this constructor's.
   */
  override fun create(
    componentContext: ComponentContext,
    deeplink         : Destination,
  ) =
    DefaultRootComponent(
      componentContext,
      dependencies,
      lifecycleOwner,
      rootDeps,
      deeplink,
    )
}
