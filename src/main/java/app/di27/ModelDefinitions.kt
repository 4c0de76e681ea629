/*
 * Creates objects with no dependencies for Koin by variant: 0 gives a TrackCache, 1 a PlayerUtils,
 * and any other value a PlayerState. Neither the scope nor the parameters are read.
 */
package app.di27

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.settings.PlayerUtils
import state.PlayerState
import app.domain.repository.TrackCache

/** Shared definition lambda; [variant] selects what it builds. */
class ModelDefinitions(arity: Int, @JvmField val variant: Int) :
    Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (variant) {
        0 -> TrackCache()
        1 -> PlayerUtils()
        else -> PlayerState()
    }
}
