/*
 * Gives Koin a new ActivateViewModel from its no-argument constructor on every invoke, so none of
 * the instance's constructor state comes from the scope or from the ParametersHolder argument.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.mapper.ActivateViewModel
import app.domain.repository.TracksRepositoryProxy

internal val `JsonParserFactory`: Function2<Scope, ParametersHolder, ActivateViewModel> =
  object : Function2<Scope, ParametersHolder, ActivateViewModel> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): ActivateViewModel {
      // Resolved from the scope but not passed to the constructor.
      val parent: TracksRepositoryProxy =
          p1.get<TracksRepositoryProxy>(TracksRepositoryProxy::class, null, null)
      return ActivateViewModel()
    }
  }
