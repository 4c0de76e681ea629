package my.beeline.hub.di

import my.beeline.hub.feature.root.RootViewModel
import my.beeline.hub.ui.deeplink.DeeplinkViewModel
import my.beeline.hub.ui.dialog.OrderDialogViewModel
import my.beeline.hub.ui.dialog.user_settings.UserSettingsDialogViewModel
import my.beeline.hub.ui.main.dashboard.roaming.country.SelectCountryViewModel
import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountViewModel
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameViewModel
import my.beeline.hub.ui.oldsettings.accountchange.addaccount.AddAccountViewModel
import my.beeline.hub.ui.seb.add_users.SebAddUserViewModel
import my.beeline.hub.ui.tutorial.TutorialViewModel
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each definition delegates to a factory object invoked with the resolving scope and the call's
 * parameters. Factories typed to return ViewModel are cast back to the concrete class, because the
 * viewModel generic must name the exact type callers request. A failed cast only surfaces when
 * that view model is first resolved.
 */
val appModule = module {
    // Registered as factory, so every injection builds a new PackageInfoService instead of sharing
    // one.
    factory { PackageInfoServiceFactory()(this, it) }
    viewModel<RootViewModel> { RootViewModelFactory()(this, it) as RootViewModel }
    viewModel<ChangeAccountViewModel> { ChangeAccountViewModelFactory()(this, it) as ChangeAccountViewModel }
    viewModel<AddAccountViewModel> { AddAccountViewModelFactory()(this, it) as AddAccountViewModel }
    viewModel<DeeplinkViewModel> { DeeplinkViewModelFactory()(this, it) as DeeplinkViewModel }
    viewModel<WebAuthenticatedViewModel> { WebAuthenticatedViewModelFactory()(this, it) as WebAuthenticatedViewModel }
    viewModel<SelectCountryViewModel> { SelectCountryViewModelFactory()(this, it) as SelectCountryViewModel }
    viewModel<OrderDialogViewModel> { OrderDialogViewModelFactory()(this, it) as OrderDialogViewModel }
    viewModel<SebAddUserViewModel> { SebAddUserViewModelFactory()(this, it) as SebAddUserViewModel }
    viewModel<AccountRenameViewModel> { AccountRenameViewModelFactory()(this, it) as AccountRenameViewModel }
    viewModel<UserSettingsDialogViewModel> { UserSettingsDialogViewModelFactory()(this, it) as UserSettingsDialogViewModel }
    viewModel<TutorialViewModel> { TutorialViewModelFactory()(this, it) as TutorialViewModel }
}
