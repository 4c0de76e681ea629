/*
 * Declares, as one Koin module, how every self-service screen's view model and its supporting
 * objects are built: the interactors, use cases, dependency bundles, repositories, analytics and
 * navigation holder. Declaring them constructs nothing. Each object is built when first resolved,
 * and every constructor argument is filled by type with get(). A view model that also needs screen
 * arguments receives them through params.getOrNull(). Repositories pick their API clients and DAOs
 * by string qualifiers, which must match the names those objects were registered under, or
 * resolution fails when the object is first built.
 */
package my.beeline.selfservice.di

import my.beeline.selfservice.RetrofitResultWrapper
import my.beeline.selfservice.analytics.IdentificationAnalytics
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import my.beeline.selfservice.analytics.SelfServicesAnalytics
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
import app.selfservice.flow.ChangeSimDependencies
import my.beeline.selfservice.domain.ChangeSimInteractor
import my.beeline.selfservice.domain.IdentificationInteractor
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import app.selfservice.flow.OtpDependencies
import my.beeline.selfservice.domain.OTPInteractor
import my.beeline.selfservice.domain.VerificationInteractor
import app.selfservice.flow.IdentificationDependencies
import app.selfservice.flow.IdentificationUseCase
import my.beeline.selfservice.ui.buynumber.deliveryinfo.DeliveryInfoNumberPurchaseViewModel
import my.beeline.selfservice.ui.buynumber.valvono.NumberPurchaseValvoNoViewModel
import my.beeline.selfservice.ui.buynumber.esim.EsimViewModel
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryViewModel
import my.beeline.selfservice.ui.buynumber.face.NumberPurchaseFacePhotoViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel
import my.beeline.selfservice.ui.buynumber.deliverytypes.DeliveryTypesViewModel
import my.beeline.selfservice.ui.buynumber.onlinesim.NumberPurchaseOrderInfoViewModel
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.CatalogViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV2ViewModel
import my.beeline.selfservice.ui.buynumber.processstatus.ProcessStatusViewModel
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import my.beeline.selfservice.ui.buynumber.usercontact.UserContactViewModel
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterViewModel
import my.beeline.selfservice.ui.changesim.authorized.deliverytypes.CSADeliveryTypesViewModel
import my.beeline.selfservice.ui.changesim.authorized.valvono.CSValvoNoViewModel
import my.beeline.selfservice.ui.changesim.authorized.esim.CSEsimViewModel
import my.beeline.selfservice.ui.changesim.authorized.face.CSAFacePhotoViewModel
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.changesim.authorized.ordercontent.CSAOrderContentViewModel
import my.beeline.selfservice.ui.changesim.authorized.paymentwebpage.CSAPaymentViewModel
import my.beeline.selfservice.ui.changesim.authorized.pickup.CSAEnterSimNumberViewModel
import my.beeline.selfservice.ui.changesim.authorized.usercontact.CSAuserContactViewModel
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoViewModel
import my.beeline.selfservice.ui.changesim.old.ChangeSimViewModel
import my.beeline.selfservice.ui.changesim.old.otp.OTPTimer
import my.beeline.selfservice.ui.changesim.old.otp.OTPViewModel
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedViewModel
import my.beeline.selfservice.ui.deliveryform.DeliveryFormViewModel
import my.beeline.selfservice.ui.document.DocumentScannerViewModel
import my.beeline.selfservice.ui.face.EmailFaceVerificationViewModel
import my.beeline.selfservice.ui.face.SelfServiceIdentificationBiometryViewModel
import my.beeline.selfservice.ui.identification.IdentificationViewModel
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import my.beeline.selfservice.ui.mnp.deliverytypes.MNPDeliveryTypesViewModel
import my.beeline.selfservice.ui.mnp.valvono.MNPValvoNoViewModel
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel
import my.beeline.selfservice.ui.mnp.face.MNPFacePhotoViewModel
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import my.beeline.selfservice.ui.mnp.otp.MNPOtpViewModel
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactViewModel
import my.beeline.selfservice.ui.mnp.userdatainfo.UserDataMNPViewModel
import my.beeline.selfservice.ui.order.OrderStatusViewModel
import my.beeline.selfservice.ui.registration.RegistrationFormViewModel
import my.beeline.selfservice.ui.verification.VerificationViewModel
import my.beeline.selfservice.utils.ImageUtils
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.github.terrakok.cicerone.Cicerone
import app.device3.DeviceIdProvider
import app.device3.TokenProvider
import app.offers.OfferMapper

/**
 * Uses Kotlin's default synchronized lazy, so the initializer runs at most once even if several
 * threads ask for the value together. If the initializer throws, nothing is cached and the next
 * read runs it again.
 */
private val modulesLazy = lazy(ModulesLoader)

/**
 * Scope decides sharing. viewModel definitions are held per ViewModelStoreOwner. single
 * definitions are built once, on first resolution, and kept for the Koin container's lifetime.
 * factory definitions build a new instance on every get.
 */
val selfServiceModule = module {
    // viewModelOf fills every constructor parameter through get() by type. These view models
    // therefore cannot receive screen arguments through parametersOf, and any parameter whose type
    // has no definition fails when the screen creates the view model.
    viewModelOf(::NumberPurchaseValvoNoViewModel)
    viewModelOf(::DocumentScannerViewModel)
    viewModelOf(::MNPValvoNoViewModel)
    viewModelOf(::UserDataRegisterViewModel)
    viewModelOf(::ProcessStatusViewModel)
    viewModelOf(::FreeNPBiometryViewModel)

    // The get() calls are positional, each one resolving the type of the constructor parameter in
    // that slot. Reordering the constructor parameters changes what each call resolves.
    viewModel {
        IdentificationViewModel(
            get(),
            get()
        )
    }
    viewModel {
        SelfServiceIdentificationBiometryViewModel(
            get(),
            get()
        )
    }
    viewModel {
        NumberPurchaseFacePhotoViewModel(
            get(),
            get()
        )
    }

    viewModel {
        MNPFacePhotoViewModel(
            get()
        )
    }
    // params.getOrNull() returns the first passed parameter of the requested type, or null when
    // the caller passed none. The view model's first parameter must therefore accept null.
    viewModel { params ->
        RegistrationFormViewModel(
            params.getOrNull(), get(), get()
        )
    }
    viewModel {
        MNPNumberInputViewModel(
            get(),
            get()
        )
    }
    viewModel { params ->
        DeliveryFormViewModel(
            params.getOrNull(),
            get()
        )
    }

    // All four dependencies resolve by type, so any of them declared as a factory below gives this
    // view model its own instance.
    viewModel {
        ChangeSimViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    viewModel {
        ChangeSimStartUnauthorizedViewModel(
            get()
        )
    }
    // The caller's parameter fills the first slot and four more dependencies resolve by type. Any
    // declared as single is the same instance that MNPOtpViewModel receives.
    viewModel { params ->
        OTPViewModel(
            params.getOrNull(),
            get(),
            get(),
            get(), get()
        )
    }
    // Six dependencies resolve by type after the optional parameter. If the caller passes no
    // parameter of that type, the first argument is null.
    viewModel { params ->
        MNPOtpViewModel(
            params.getOrNull(),
            get(),
            get(),
            get(), get(), get(), get()
        )
    }
    viewModel {
        VerificationViewModel(
            get()
        )
    }
    viewModelOf(::UserDataMNPViewModel)
    viewModel {
        UserDataBuyNumberViewModel(
            get(),
            get()
        )
    }

    viewModel {
        MNPDeliveryTypesViewModel(
            get()
        )
    }

    // The loader takes an optional argument from the caller and two dependencies by type. Opening
    // the screen without parameters gives it null in the first slot.
    viewModel { params ->
        NumberPurchaseLoaderViewModel(
            params.getOrNull(),
            get(),
            get()
        )
    }
    viewModelOf(::PaymentViewModel)
    viewModelOf(::PaymentSmartSimViewModel)
    viewModel { params ->
        DeliveryInfoNumberPurchaseViewModel(
            params.getOrNull(),
            get(),
            get(), get()
        )
    }
    viewModel {
        MNPDeliveryInfoViewModel(
            get(),
            get()
        )
    }
    viewModel { params ->
        EsimViewModel(
            params.getOrNull(),
            get(),
            get()
        )
    }
    viewModel { params ->
        MNPEsimViewModel(
            params.getOrNull(),
            get(),
            get()
        )
    }
    // The optional parameter comes first and the three get() calls follow in constructor order.
    viewModel { params ->
        OrderStatusViewModel(params.getOrNull(), get(), get(), get())
    }

    // The arguments bundle comes from the parameters, the rest by type. Any interactor declared as factory gives this
    // view model its own instance.
    viewModel { params ->
        NumbersViewModel(
            params.getOrNull(),
            get(),
            get()
        )
    }
    // This view model takes no screen arguments. Its single dependency resolves by type.
    viewModel { DeliveryTypesViewModel(get()) }
    viewModel { params ->
        UserContactViewModel(
            params.getOrNull(),
            get()
        )
    }
    viewModel { params ->
        MNPUserContactViewModel(
            params.getOrNull(),
            get()
        )
    }
    viewModel { params ->
        MNPLoaderViewModel(
            params.getOrNull(),
            get(),
            get()
        )
    }
    viewModel {
        MNPPaymentViewModel(
            get(),
            get()
        )
    }
    viewModel { params ->
        NumberPurchaseOrderInfoViewModel(
            params.getOrNull(),
            get(), get(), get()
        )
    }
    viewModel { params ->
        MNPOrderInfoViewModel(
            params.getOrNull(),
            get()
        )
    }

    // Both arguments resolve by type, so this view model cannot be created with parametersOf
    // values.
    viewModel {
        OrderContentV2ViewModel(get(), get())
    }
    viewModel { MNPOrderContentV2ViewModel(get()) }

    viewModel { params ->
        CatalogViewModel(
            params.getOrNull(), get(), get()
        )
    }
    // The optional parameter and three typed dependencies are positional. Adding a constructor
    // parameter needs a matching get() here, or compilation fails.
    viewModel { params ->
        PricePlanConstructorViewModel(params.getOrNull(), get(), get(), get())
    }
    viewModel { params ->
        VelveRiaV2ViewModel(
            params.getOrNull(), get(), get(), get()
        )
    }
    viewModel {
        EmailFaceVerificationViewModel(
            get()
        )
    }

    // The change-SIM authorized view models from here down follow the same pattern. Those that
    // accept screen arguments read them with params.getOrNull(), and the rest get everything by
    // type.
    viewModel { params ->
        CSALoaderViewModel(
            params.getOrNull(), get(), get()
        )
    }

    viewModel { params ->
        CSADeliveryTypesViewModel(
            params.getOrNull(), get()
        )
    }

    viewModel { params ->
        CSEsimViewModel(
            params.getOrNull(), get(), get()
        )
    }
    // Like the other viewModelOf entries, these two take every argument by type and none from the
    // caller.
    viewModelOf(::CSValvoNoViewModel)
    viewModelOf(::CSAFacePhotoViewModel)

    viewModel {
        CSAUserDataInfoViewModel(
            get()
        )
    }

    viewModel {
        CSAOrderContentViewModel(
           get(), get()
        )
    }
    viewModel {
        CSAPaymentViewModel(
            get(), get(), get()
        )
    }

    viewModel { params ->
        CSAuserContactViewModel(
            params.getOrNull(), get()
        )
    }

    viewModel {
        CSAEnterSimNumberViewModel(
            get()
        )
    }
    // SmartSimPaymentViewModel is built entirely by type, with no caller parameters.
    viewModelOf(::SmartSimPaymentViewModel)

    // This is a single, so every view model that resolves IdentificationInteractor gets the same
    // instance and any state in it. The three arguments resolve by type in constructor order.
    single<IdentificationInteractor> {
        IdentificationInteractor(get(), get(), get())
    }
    // IdentificationUseCase is shared as one instance. IdentificationDependencies, declared below
    // as a factory, is rebuilt on every resolution.
    single { IdentificationUseCase(get(), get(), get()) }
    single { IdentificationAnalytics(get()) }
    single<NumberPurchaseAnalytics> {
        NumberPurchaseAnalytics(get())
    }
    // ImageUtils is built once and reused by every consumer.
    single { ImageUtils(get()) }
    // The "selfServiceApi" qualifier picks the API client registered under that name. The
    // ChangeSim, OTP and Verification repositories resolve the same named instance.
    single<IdentificationRepository> {
        IdentificationRepositoryImpl(get(named("selfServiceApi")), get())
    }
    // MnpDependencies and MnpRepository are factories, so every resolution builds a new pair. They
    // keep no state between MNP screens. The single ChangeSimRepository below behaves differently
    // because it is shared.
    factory {
        // The arguments are positional: types first, then the auth, portation and id-data DAOs and
        // the cache provider, each chosen by qualifier. A misspelled name fails with a
        // definition-not-found error only when this factory first runs.
        MnpDependencies(
            get(), get(), get(named("selfServiceAuthDao")), get(named("selfServicePortationDao")),
            get(named("selfServiceIdDataDao")), get(named("selfServiceCacheProvider")), get(), get()
        )
    }
    // The "mnpApi" qualifier selects the MNP client. The other two arguments resolve by type.
    factory<MnpRepository> {
        MnpRepositoryImpl(get(named("mnpApi")), get(), get())
    }
    // As a factory, each resolution creates a fresh ChangeSimInteractor, so state held inside it
    // is not shared between view models.
    factory<ChangeSimInteractor> {
        ChangeSimInteractor(
            get(),
            get(),
            get()
        )
    }

    // The argument order is fixed: the first resolves by type and the second is the named
    // "selfServiceApi" client.
    single<ChangeSimRepository> {
        ChangeSimRepositoryImpl(get(), get(named("selfServiceApi")))
    }
    // OTPInteractor and OTPRepository are both singles, so any OTP request state they hold is
    // shared by their users (OTPViewModel and MNPOtpViewModel take OtpDependencies).
    single<OTPInteractor> {
        OTPInteractor(get(), get())
    }
    single { OtpDependencies(get(), get()) }
    single<OTPRepository> {
        OTPRepositoryImpl(get(named("selfServiceApi")), get())
    }

    // As a single, VerificationInteractor is built once, and VerificationViewModel instances share
    // it.
    single {
        VerificationInteractor(
            get(),
            get()
        )
    }

    single<VerificationRepository> {
        VerificationRepositoryImpl(get(named("selfServiceApi")), get())
    }
    // This factory builds a fresh use case per resolution. It resolves four qualified objects: the
    // auth DAO, cache provider, id-data DAO and number DAO. Their own lifetime is set where they
    // are declared, so the use case may still hold shared DAO instances.
    factory {
        NumberPurchaseUseCase(
            get(), get(named("selfServiceAuthDao")), get(named("selfServiceCacheProvider")),
            get(named("selfServiceIdDataDao")), get(named("selfServiceNumberDao")), get(), get()
        )
    }
    factory { IdentificationDependencies(get(), get()) }
    // "numberPurchaseApi" fills the second slot, with typed arguments on either side.
    factory<NumbersRepository> { NumbersRepositoryImpl(get(), get(named("numberPurchaseApi")), get()) }
    // singleOf resolves all constructor parameters by type, and one analytics instance is shared.
    singleOf(::SelfServicesAnalytics)
    // Each injection gets its own OTPTimer, so no timer state carries between the objects that
    // take one.
    factory { OTPTimer() }
    // The "selfServiceCSADataDao" qualifier is used only here. The other qualified arguments are
    // the same names MnpDependencies resolves.
    factory {
        ChangeSimDependencies(
            get(), get(), get(named("selfServiceCacheProvider")), get(named("selfServiceIdDataDao")),
            get(named("selfServiceCSADataDao")), get(), get()
        )
    }
    // RetrofitResultWrapper has no constructor arguments, and a new instance is made for every
    // consumer.
    factory { RetrofitResultWrapper() }
    // ChangeSimAuthorizedActivity sets its navigator on this holder.
    single { Cicerone.create().getNavigatorHolder() }
    // VelveRiaV2ViewModel's offer mapper and MNPEsimViewModel's device id, defined by no loaded module.
    factory { OfferMapper(get()) }
    // The cast runs on each resolution. If the TokenProvider instance does not implement
    // DeviceIdProvider, resolution throws ClassCastException.
    factory { get<TokenProvider>() as DeviceIdProvider }
    // The named client fills the first slot and two typed dependencies follow. Each resolution
    // builds a new repository.
    factory<ChangeSimAuthorizedRepository> { ChangeSimAuthorizedRepositoryImpl(get(named("changeSimAuthorizedApi")), get(), get()) }
}

// Loads the self-service Koin modules on the first call only.
fun injectSelfServiceModules() {
    // The value is read only for its side effect of running the lazy initializer. After the first
    // successful read, later calls return the cached value and do nothing.
    modulesLazy.value
}
