/*
 * Creates a SimplyDataSource for Koin from the scope's ComponentContext and a string provider.
 */
package app.header.ui

import attachinfo.SimplyDataSource
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimplyDataSourceFactory : Function2<Scope, ParametersHolder, SimplyDataSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SimplyDataSource {
        // ComponentContext is named as an explicit type argument, while the string provider's type
        // is inferred from the constructor.
        return SimplyDataSource(
            componentContext = p1.get<ComponentContext>(),
            stringProvider = p1.get()
        )
    }
}
