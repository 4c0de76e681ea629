/*
 * Builds a LibraryReader from the Dao resolved in the given Koin scope; the queue factories in
 * this package request the same Dao type.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.repository.Dao
import app.domain.usecase.LibraryReader

internal val `ViewModelFactory`: Function2<Scope, ParametersHolder, LibraryReader> =
  object : Function2<Scope, ParametersHolder, LibraryReader> {
    public override fun invoke(p1: Scope, p2: ParametersHolder): LibraryReader =
        LibraryReader(p1.get<Dao>(Dao::class, null, null))
  }
