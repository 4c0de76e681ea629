/*
 * Builds a BorrowMoneyViewModel from Preferences, Router and BorrowMoneyAnalytics, each resolved
 * from the Koin scope by type alone.
 */
package my.beeline.hub.di

import androidx.lifecycle.ViewModel
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.borrowmoney.BorrowMoneyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BorrowMoneyViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
	  /**
	   * Lookups run left to right, so Koin throws on a missing Preferences before Router is
	   * requested.
	   */
	  override fun invoke(
    scope: Scope,
    holder: ParametersHolder
  ): ViewModel = BorrowMoneyViewModel(
    scope.get<Preferences>(Preferences::class, null, null),scope.get<Router>(qualifier = null, parameters = null),scope.get<BorrowMoneyAnalytics>(qualifier = null, parameters = null))
}
