/*
 * Builds a BalanceLoader from three scope lookups passed by name: a DashboardStateLoader, a
 * SpecialOffersLoader and a WeldeTecLoader. WeldeTecFactory builds the WeldeTecLoader type, and
 * ContractUseCaseFactory resolves the resulting BalanceLoader type.
 */
package app.di33

import app.dashboard3.DashboardStateLoader
import offers.SpecialOffersLoader
import balance.faq.BalanceLoader
import balance.faq.WeldeTecLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val dashboardStateLoader: DashboardStateLoader = scope.get()
        val specialOffersLoader: SpecialOffersLoader = scope.get()
        val weldeTecLoader: WeldeTecLoader = scope.get()
        return BalanceLoader(
            dashboardStateLoader = dashboardStateLoader,
            specialOffersLoader = specialOffersLoader,
            weldeTecLoader = weldeTecLoader
        )
    }
}
