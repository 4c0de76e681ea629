/*
 * Registers with Koin how to build the fixed-internet screens' view models and the use cases,
 * interactors and store that they depend on. Each definition fills its constructor by calling get
 * with a type, so repositories, preferences, router, translator and analytics come from other
 * definitions in the same container. All entries except the view models are factories, so every
 * lookup builds a new instance. The graph chains: InternetStore asks for use cases, and those use
 * cases ask for repositories when the store is requested.
 */
package app.di.weldetec

import my.beeline.hub.data.models.auth.AccountInfo
import app.screens3.FixOfferAnalytics
import weldetec.auth.ChangeContactNumber
import weldetec.auth.ChangePasswordConfirm
import weldetec.auth.ChangePasswordSendOtp
import weldetec.auth.ChangePasswordVerifyOtp
import contactnumber.FixedInternetNumberViewModel
import weldetec.ConnectionStatusUseCase
import weldetec.ContactNumberUseCase
import weldetec.WeldeTecPasswordUseCase
import weldetec.WeldeTecSettings
import weldetec.WeldeTecStatusUseCase
import weldetec.WeldeTecTariffPlanInteractor
import weldetec.FmcConstructorCheckCtnUseCase
import weldetec.FmcConstructorUseCase
import weldetec.SolsaRixAddSimUseCase
import weldetec.SolsaRixDetailUseCase
import weldetec.FmcOffersUseCase
import weldetec.InternetStore
import weldetec.MainContactNumberBannerUseCase
import app.dashboard3.AddTvOfferUseCase
import app.dashboard3.ChangePricePlanUseCase
import app.dashboard3.TvOfferDetailsUseCase
import localization.Translator
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.data.repository.core.weldetec.changepassword.WeldeTecChangePasswordRepository
import my.beeline.hub.data.repository.core.weldetec.connectionstatus.WeldeTecConnectionStatusRepository
import my.beeline.hub.data.repository.core.weldetec.constructor.FmcConstructorRepository
import my.beeline.hub.data.repository.core.weldetec.mainnumber.WeldeTecMainContactNumberRepository
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepository
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepository
import my.beeline.hub.data.repository.core.weldetec.tariffplan.WeldeTecTariffPlanRepository
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsFragment
import my.beeline.hub.ui.weldetec.telbera.TelbeRaViewModel
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsFragment
import my.beeline.hub.ui.weldetec.solsarix.SolsaRixDetailsViewModel
import navigation4.Router
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import auth.otp.OtpInteractor
import priceplan.PricePlanFmcViewModel
import settings.FixedInternetSettingsViewModel
import app.fmc.constructor.FmcConstructorViewModel

/**
 * Nothing here is constructed when the module loads, because Koin runs each definition's block
 * only when its type is requested.
 */
object WeldeTecModule {
  val module: Module = module {
    viewModel {
      // Arguments are positional, so their order must match the constructor's parameter order. The
      // Args value is looked up by type in the same way as the services.
      TelbeRaViewModel(
        get<TelbeRaDetailsFragment.Args>(),
        get<TvOfferDetailsUseCase>(),
        get<AddTvOfferUseCase>(),
        get<Translator>(),
        get<AccountInfo>(),
        get<Router>(),
        get<WeldeTecPreferences>(),
        get<FixOfferAnalytics>()
      )
    }
    viewModel {
      // Both Preferences and WeldeTecPreferences are resolved here as separate types. Named
      // arguments keep the wiring correct even if the constructor's parameters are reordered.
      FixedInternetSettingsViewModel(
        otpInteractor = get<OtpInteractor>(),
        router = get<Router>(),
        preferences = get<Preferences>(),
        translator = get<Translator>(),
        weldeTecPreferences = get<WeldeTecPreferences>()
      )
    }
    viewModel {
      // Both FmcConstructorUseCase and FmcConstructorCheckCtnUseCase are built by factories
      // further down, so this view model receives a new instance of each.
      FmcConstructorViewModel(
        get<FmcConstructorUseCase>(),
        get<FmcConstructorCheckCtnUseCase>(),
        get<Translator>(),
        get<AccountInfo>(),
        get<Preferences>(),
        get<Router>(),
        get<WeldeTecPreferences>(),
        get<ChangePricePlanUseCase>(),
      )
    }

    viewModel {
      // phoneNumber is resolved only by the type String, so a String must be available to the
      // container whenever this view model is requested.
      FixedInternetNumberViewModel(
        changeContactNumberInteractor = get<ChangeContactNumber>(),
        router = get<Router>(),
        translator = get<Translator>(),
        weldeTecPreferences = get<WeldeTecPreferences>(),
        phoneNumber = get<String>(),
      )
    }

    factory {
      // Registered with factory rather than viewModel, so each request builds a new object that
      // Koin does not bind to a view model store.
      PricePlanFmcViewModel(
        preferences = get<Preferences>(),
        fmcOffersUseCase = get<FmcOffersUseCase>(),
      )
    }

    // As with the TV offer screen, SolsaRixDetailsFragment.Args must be passed in as a parameter
    // at request time.
    viewModel {
      // Arguments are positional, and their order must follow the constructor, just as it does for
      // TelbeRaViewModel above.
      SolsaRixDetailsViewModel(
        get<SolsaRixDetailsFragment.Args>(),
        get<FmcConstructorCheckCtnUseCase>(),
        get<SolsaRixDetailUseCase>(),
        get<SolsaRixAddSimUseCase>(),
        get<AccountInfo>(),
        get<Router>(),
        get<FixOfferAnalytics>(),
        get<Translator>(),
        get<WeldeTecPreferences>(),
      )
    }

    // Each of these use cases gets its repository by type. A repository's lifetime, shared or per
    // request, depends on how that repository type is defined in the container.
    factory { FmcConstructorUseCase(fmcConstructorRepository = get<FmcConstructorRepository>()) }
    factory { FmcConstructorCheckCtnUseCase(repository = get<FmcConstructorRepository>()) }
    factory { TvOfferDetailsUseCase(offerRepository = get<SolsaRixRepository>()) }
    factory { WeldeTecPasswordUseCase(get<AccountRepository>()) }
    factory {
      ChangeContactNumber(
        get<ChangeContactRepository>()
      )
    }
    factory { SolsaRixDetailUseCase(solsaRixRepository = get<SolsaRixRepository>()) }
    factory { AddTvOfferUseCase(offerRepository = get<SolsaRixRepository>()) }
    factory { SolsaRixAddSimUseCase(repository = get<SolsaRixRepository>()) }
    factory { ChangePricePlanUseCase(repository = get<FmcConstructorRepository>()) }

    // Declared with an explicit type so that lookups for WeldeTecSettings match this
    // definition.
    factory<WeldeTecSettings> {
      WeldeTecSettings(
        get<Preferences>(),
        get<Router>(),
      )
    }
    // The three change-password steps are registered separately so that the interactor below can
    // request each one by type.
    factory { ChangePasswordSendOtp(weldeTecChangePasswordRepository = get<WeldeTecChangePasswordRepository>()) }
    factory {
      ChangePasswordVerifyOtp(
        weldeTecChangePasswordRepository =
          get<WeldeTecChangePasswordRepository>()
      )
    }
    factory {
      ChangePasswordConfirm(
        repository =
          get<WeldeTecChangePasswordRepository>()
      )
    }
    factory {
      // The fully qualified names refer to the same three step types that are defined just above.
      // Because they are factories, each interactor gets its own step instances.
      auth.InternetInteractor(
        sendOtp = get<weldetec.auth.ChangePasswordSendOtp>(),
        verifyOtp = get<weldetec.auth.ChangePasswordVerifyOtp>(),
        changePassword = get<weldetec.auth.ChangePasswordConfirm>()
      )
    }

    factory {
      MainContactNumberBannerUseCase(
        mainContactNumberRepository =
          get<WeldeTecMainContactNumberRepository>()
      )
    }

    factory {
      // Preferences comes first, matching the constructor's positional order.
      WeldeTecStatusUseCase(
        get<Preferences>(),
        get<FmcStatusRepository>()
      )
    }
    // InternetStore and PricePlanFmcViewModel both request this use case, and each one receives a
    // separate instance.
    factory { FmcOffersUseCase(get<WeldeTecPreferences>(), get<SolsaRixRepository>(), get<FixOfferAnalytics>()) }

    // Declared with an explicit type so that lookups for WeldeTecTariffPlanInteractor match
    // this definition.
    factory<WeldeTecTariffPlanInteractor> {
      WeldeTecTariffPlanInteractor(
        get<WeldeTecTariffPlanRepository>()
      )
    }

    factory {
      ConnectionStatusUseCase(get<WeldeTecConnectionStatusRepository>())
    }

    factory {
      // This use case resolves the same repository type as ChangeContactNumber and also reads
      // WeldeTecPreferences.
      ContactNumberUseCase(
        get<ChangeContactRepository>(),
        get<WeldeTecPreferences>()
      )
    }

    factory {
      // Requesting the store resolves seven use cases and interactors, and each of them resolves
      // its own repositories. This builds a fresh tree of objects for every store instance.
      InternetStore(
        weldeTecContactNumberUseCase = get<ContactNumberUseCase>(),
        weldeTecPasswordUseCase = get<WeldeTecPasswordUseCase>(),
        weldeTecOfferListUseCase = get<FmcOffersUseCase>(),
        weldeTecStatusUseCase = get<WeldeTecStatusUseCase>(),
        weldeTecMainContactNumberBannerUseCase = get<MainContactNumberBannerUseCase>(),
        weldeTecSettings = get<WeldeTecSettings>(),
        weldeTecTariffPlanInteractor = get<WeldeTecTariffPlanInteractor>()
      )
    }
  }
}
