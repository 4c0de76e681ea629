/*
 * Builds an InvoiceViewModel from DashboardRepository, Preferences and PackageInfoService, all
 * fetched from the given Koin scope by type alone.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InvoiceViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * Each call resolves the three dependencies again and constructs a fresh InvoiceViewModel;
	   * Koin throws if any of these types has no definition in the scope.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = InvoiceViewModel(
    scope.get<DashboardRepository>(DashboardRepository::class, null, null),scope.get<Preferences>(qualifier = null, parameters = null),scope.get<PackageInfoService>(qualifier = null, parameters = null))
}
