/*
 * Creates a Sim2SimRedesignViewModel from DorteDorRepository, DashboardRepository, Preferences and
 * PackageInfoService in the given Koin scope.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class Sim2SimRedesignViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * parametersHolder is not read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        // A new instance is built per call, and scope.get throws if any of the four types has no
        // definition.
        return Sim2SimRedesignViewModel(
            scope.get<DorteDorRepository>(),
            scope.get<DashboardRepository>(),
            scope.get<Preferences>(),
            scope.get<PackageInfoService>()
        )
    }
}
