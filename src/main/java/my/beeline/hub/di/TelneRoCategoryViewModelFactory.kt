package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.analytics.TelneRoAnalytics
import my.beeline.hub.data.repository.beeline_pay.happy_star.category.TelneRoCategoryRepository
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.beeline_pay_services.happy_star.category.TelneRoCategoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for TelneRoCategoryViewModel. Only the repository lookup consults the holder
 * through ParameterResolver; Router and TelneRoAnalytics come from the scope with no qualifier.
 */
class TelneRoCategoryViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * Each scope.get throws if its type has no definition, so all three types must be registered
	   * where this scope resolves.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = TelneRoCategoryViewModel(
    scope.get<TelneRoCategoryRepository>(TelneRoCategoryRepository::class, null, null),scope.get<Router>(qualifier = null, parameters = null),scope.get<TelneRoAnalytics>(qualifier = null, parameters = null))
}
