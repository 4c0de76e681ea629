/*
 * Builds a MixedHelper from an EventDefinitionO and the Android Resources object, both resolved
 * from the Koin scope, so Resources must be registered as its own definition there.
 */
package app.di36

import android.content.res.Resources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.i.MixedHelper
import app.domain.repository.EventDefinitionO

internal val `ResourceBinderFactory`: Function2<Scope, ParametersHolder, MixedHelper> =
  object : Function2<Scope, ParametersHolder, MixedHelper> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): MixedHelper =
        MixedHelper(p1.get<EventDefinitionO>(EventDefinitionO::class, null, null),
        p1.get<Resources>(Resources::class, null, null))
  }
