/*
 * Supplies Koin with an OfflineListenedSaver built on the OfflineListenedRepository resolved from
 * the scope.
 */
package app.di36

import storage.OfflineListenedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import offline.OfflineListenedSaver

class OfflineListenedSaverDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The same repository type feeds the get-all and delete use cases in this package.
        val listenedRepository: OfflineListenedRepository = scope.get()
        return OfflineListenedSaver(listenedRepository)
    }
}
