/*
 * Builds a KeyAgreementGenerator for Koin and stores the SearchResultSource from the scope in its
 * parameters property before returning it.
 */
package app.di36

import app.client.KeyAgreementGenerator
import app.domain.repository.SearchResultSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class KeyAgreementGeneratorDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val searchResultCalculator: SearchResultSource = scope.get()
        return KeyAgreementGenerator().apply {
            // Without this, the name would resolve to invoke's read-only ParametersHolder
            // argument, not the generator's property.
            this.parameters = searchResultCalculator
        }
    }
}
