/*
 * Builds a CountLoader around the CountSource from the scope and leaves the ParametersHolder
 * unused.
 */
package app.di36

import app.counter.CountLoader
import app.domain.repository.CountSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class CountLoaderDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Resolved once per invoke and handed straight to the constructor.
        val countRepository: CountSource = scope.get()
        return CountLoader(countRepository)
    }
}
