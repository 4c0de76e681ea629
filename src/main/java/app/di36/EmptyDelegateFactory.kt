/*
 * Supplies Koin with a fresh DefaultMasker built by its no-argument constructor on every invoke
 * call, so none of the masker's constructor state comes from the scope or from the passed
 * parameters.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.TracksRepositoryProxy
import masking.DefaultMasker

internal val `EmptyDelegateFactory`: Function2<Scope, ParametersHolder, DefaultMasker> =
  object : Function2<Scope, ParametersHolder, DefaultMasker> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): DefaultMasker {
      // Resolved from the scope but not passed to the constructor.
      val parent: TracksRepositoryProxy =
          p1.get<TracksRepositoryProxy>(TracksRepositoryProxy::class, null, null)
      return DefaultMasker()
    }
  }
