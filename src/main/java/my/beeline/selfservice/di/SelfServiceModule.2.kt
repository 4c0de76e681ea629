/*
 * Declares the self-service Koin module: shared singletons for the result wrapper, repositories
 * and analytics, plus view model factories. Each repository comes from a private provide function
 * whose declared parameter types tell each bare get() what to resolve. The function then forwards
 * those values to the implementation constructor. Types such as API, Gson, Preferences and
 * NotificationSystemService are not defined here, so they must be bound elsewhere in the Koin
 * graph. A missing binding only fails when the dependent instance is first requested.
 */
package my.beeline.selfservice.di

import com.google.gson.Gson
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.RetrofitResultWrapper
import my.beeline.selfservice.analytics.SelfServicesAnalytics
import my.beeline.selfservice.data.API
import my.beeline.selfservice.data.ChangeSimAuthorizedAPI
import my.beeline.selfservice.data.MNPAPI
import my.beeline.selfservice.data.NumberPurchaseAPI
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepository
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepository
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl
import my.beeline.selfservice.data.repository.identification.IdentificationRepository
import my.beeline.selfservice.data.repository.identification.IdentificationRepositoryImpl
import my.beeline.selfservice.data.repository.mnp.MnpRepository
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl
import my.beeline.selfservice.data.repository.numbers.NumbersRepository
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl
import my.beeline.selfservice.data.repository.otp.OTPRepository
import my.beeline.selfservice.data.repository.otp.OTPRepositoryImpl
import my.beeline.selfservice.data.repository.verification.VerificationRepository
import my.beeline.selfservice.data.repository.verification.VerificationRepositoryImpl
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.authorized.face.CSAFacePhotoViewModel
import my.beeline.selfservice.ui.document.DocumentScannerViewModel
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The view models below pull their constructor arguments from the singletons here or from other
 * loaded modules.
 */
internal val selfServiceModule: Module = module {

    // A single wrapper instance is shared with every consumer, including the authorized change-SIM
    // repository.
    single { provideRetrofitResultWrapper() }
    // Type inference from the provide function turns these two calls into an API lookup and a Gson
    // lookup.
    single { provideIdentificationRepository(get(), get()) }
    single { provideOTPRepository(get(), get()) }
    // Bound under ChangeSimRepository, so consumers must request that type; this is separate from
    // the authorized variant below.
    single { provideOperationRepository(get(), get()) }
    single { provideVerificationRepository(get(), get()) }
    single { provideNumbersRepository(get(), get(), get()) }
    single { provideMNPRepository(get(), get(), get()) }
    // The third get() receives the wrapper defined above.
    single { provideChangeSimAuthorizedRepository(get(), get(), get(), get()) }
    // Constructor parameter types decide which bindings these two calls resolve.
    single { SelfServicesAnalytics(get(), get()) }

    // Unlike single, each viewModel definition yields a new instance per owning screen and lives
    // as long as that owner.
    viewModel { NumberPurchaseValvoNoViewModel(get(), get(), get()) }
    viewModel { UserDataRegisterViewModel(get(), get()) }
    viewModel { ProcessStatusViewModel(get(), get()) }
    viewModel { FreeNPBiometryViewModel(get(), get(), get()) }
    viewModel { DocumentScannerViewModel(get(), get()) }
    viewModel { UserDataMNPViewModel(get(), get()) }
    // Only one dependency is injected, resolved from this constructor's parameter type.
    viewModel { SmartSimPaymentViewModel(get()) }
    viewModel { MNPValvoNoViewModel(get(), get()) }
    viewModel { CSAFacePhotoViewModel(get(), get()) }
    viewModel { CSValvoNoViewModel(get(), get()) }
}

/**
 * Needs both the plain Preferences binding and the shared wrapper, so both must be registered
 * before first use.
 */
private fun provideChangeSimAuthorizedRepository(
    api: ChangeSimAuthorizedAPI,
    preferences: Preferences,
    wrapper: RetrofitResultWrapper,
    gson: Gson
): ChangeSimAuthorizedRepository = ChangeSimAuthorizedRepositoryImpl(api, preferences, wrapper, gson)

private fun provideIdentificationRepository(api: API, gson: Gson): IdentificationRepository =
    IdentificationRepositoryImpl(api, gson)

private fun provideMNPRepository(
    mnpapi: MNPAPI,
    service: NotificationSystemService,
    gson: Gson
): MnpRepository = MnpRepositoryImpl(mnpapi, service, gson)

/**
 * The constructor takes Gson first, so the arguments are reordered here; swapping them breaks
 * compilation, not Koin.
 */
private fun provideNumbersRepository(
    api: NumberPurchaseAPI,
    gson: Gson,
    service: NotificationSystemService
): NumbersRepository = NumbersRepositoryImpl(gson, api, service)

private fun provideOTPRepository(api: API, gson: Gson): OTPRepository = OTPRepositoryImpl(api, gson)

private fun provideOperationRepository(gson: Gson, api: API): ChangeSimRepository =
    ChangeSimRepositoryImpl(gson, api)

/**
 * Builds a fresh wrapper, but the single definition runs this only once.
 */
private fun provideRetrofitResultWrapper(): RetrofitResultWrapper = RetrofitResultWrapper()

/**
 * Asks for SelfServicePreferences, a separate binding from the Preferences type used by the
 * authorized change-SIM repository.
 */
private fun provideVerificationRepository(
    api: API,
    preferences: SelfServicePreferences
): VerificationRepository = VerificationRepositoryImpl(api, preferences)
