/*
 * Supplies Koin with a SearchResultMasker built on the SearchResultSource resolved from the scope.
 */
package app.di36

import app.domain.repository.SearchResultSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import masking.SearchResultMasker

class SearchResultMaskerDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The same SearchResultSource type is what KeyAgreementGenerator receives, despite this
        // variable's name.
        val profileRepository: SearchResultSource = scope.get()
        return SearchResultMasker(profileRepository)
    }
}
