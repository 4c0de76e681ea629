/*
 * Builds a StoriesRepository for Koin, resolving a router, a string provider and simplyNamedScreen
 * from the scope by constructor parameter type.
 */
package app.header.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import jallevio.StoriesRepository

class StoriesRepositoryFactory : Function2<Scope, ParametersHolder, StoriesRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): StoriesRepository {
        return StoriesRepository(
            router = p1.get(),
            stringProvider = p1.get(),
            simplyNamedScreen = p1.get()
        )
    }
}
