/*
 * Hosts the number portability flow in its own activity and registers the Koin definitions that
 * flow resolves. The first onCreate in the process reads a top-level lazy. That lazy builds a
 * module through registerMnpDefinitions and loads it, with eSimModule, into the global Koin
 * context, and later activities find it already loaded. The activity's collaborators are Koin Lazy
 * delegates, first read when composition builds DefaultMNPComponent, so loading has to happen
 * before that. Every onResume binds the injected ChatSession to a Navigator for this activity.
 * registerMnpDefinitions builds each BeanDefinition and InstanceFactory by hand and indexes it
 * under its primary type and, where an options lambda adds one, a secondary type.
 */
package my.beeline.hub.feature.mnp

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.defaultComponentContext
import deliveryaddress.DeliveryAddressContract
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import esim.ESimComponentFactory
import identification.start.StartIdentificationComponent
import identification.ElementFactory
import identification.DefaultElementFactory
import identification.start.StartIdentificationComponentFactory
import identification.start.IdentificationStartViewModel
import my.beeline.hub.feature.esim.eSimModule
import my.beeline.hub.feature.mnp.root.DefaultMNPComponent
import my.beeline.hub.feature.mnp.root.MNPRootComponentFactory
import navigation4.ChatSession
import navigation4.Navigator
import org.koin.android.ext.android.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import priceplan.PricePlanFactory
import app.analytics.ProcessEventTracker
import app.analytics.TrackerFactory
import app.gartadex.EsimSupportUseCase
import app.gartadex.OrderComponentImpl
import app.gartadex.OrderUseCase
import app.gartadex.OrderViewModel
import app.feature.otp.MnpStepRepository
import app.feature.otp.OtpComponentImpl
import app.feature.otp.OtpViewModel
import app.features.DeliveryUseCase
import app.features.ErrorStateViewModel
import app.mnp.number.PhoneNumberComponentImpl
import app.mnp.number.PhoneNumberViewModel
import app.esim.portation.MnpApi
import app.esim.portation.AuthApi
import app.esim.portation.PortationRepository
import app.esim.portation.PortationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import mnp.identification.IdentificationContract
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import mnp.MnpDefinitions.ContractPresenterDefinition
import mnp.MnpDefinitions.DeliveryInfoPresenterDefinition
import mnp.MnpDefinitions.EventTrackerDefinition
import mnp.MnpDefinitions.MnpDocumentsDefinition
import mnp.MnpDefinitions.MnpFaceDefinition
import mnp.MnpDefinitions.MnpReviewDefinition
import mnp.MnpDefinitions.MnpRootDefinition
import mnp.MnpDefinitions.MnpStepDefinition
import mnp.MnpDefinitions.MnpSummaryDefinition
import mnp.MnpDefinitions.PortationDetailsDefinition
import mnp.MnpDefinitions.PortationPresenterDefinition
import mnp.MnpDefinitions.PortationRepositoryDefinition
import mnp.MnpDefinitions.SelectionPresenterDefinition
import mnp.MnpDefinitions.TrackerFactoryDefinition
import mnp.MnpServiceDefinition
import app.di18.MnpTokenAuthenticator
import mnp.MnpUseCaseDefinition
import mnp.identification.IdentificationComponentImpl
import mnp.identification.IdentificationViewModel2
import mnp.identification.MnpStartUseCase
import mnp.message.EsimCertificateUseCase
import mnp.message.MnpFaceViewModel
import mnp.message.ProcessStatusUseCase
import my.beeline.hub.feature.mnp.root.DefaultMNPComponentFactory
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.PortationDao
import network.AuthenticatorDefinition
import network.RetrofitClientDefinition
import app.mnp.number.PhoneNumberComponent
import app.gartadex.OrderComponent
import app.di13.ModuleDefinition
import app.feature.otp.OtpComponent
import root.RetrofitDefinition
import callbacks.BoolConverter
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import my.beeline.selfservice.di.selfServiceRoomModule
import my.beeline.hub.feature.velveria.VelveRiaComponentFactory
import offers2.OfferApi
import priceplan3.OfferListMapper
import di8.VelveRiaModule
import delivery.DeliveryViewModel
import delivery.MnpFeatureFactory
import delivery.data.DeliveryGateway
import delivery2.DeliveryApi

// The MNP feature's definitions and the eSIM module, loaded once, when the first MNP screen starts.
private val mnpModuleLoader = lazy { loadKoinModules(listOf(module { registerMnpDefinitions(this) }, eSimModule)) }

/**
 * Builds its flow with isStandalone = true, so finished identification moves on to delivery, the
 * phone number screen runs its MNP check and the order screen gets isEsim = false.
 */
class MNPActivity : AppCompatActivity() {

    private val rootComponent: Lazy<MNPRootComponentFactory.Creator> = inject()

    /**
     * Each of these fields is a Lazy from Koin's inject and is resolved on first read; lazyState
     * reads five of them, so those five resolve together when the component is first built.
     */
    private val pricePlanFactory: Lazy<PricePlanFactory> = inject()

    private val identificationFactory: Lazy<StartIdentificationComponent.ComponentFactory> = inject()

    private val identificationScreenProvider: Lazy<ElementFactory> = inject()

    private val deliveryFactory: Lazy<DeliveryAddressContract.DeliveryAddressComponentFactory> = inject()

    private val activateFactory: Lazy<ESimComponentFactory> = inject()

    /**
     * Read on every onResume, so the first resume resolves the ChatSession and later resumes reuse
     * that same object.
     */
    private val mnpStore: Lazy<ChatSession> = inject()

    /**
     * Created on the first composition and then held for this activity instance, so a recreated
     * activity builds a new component; defaultComponentContext supplies the lifecycle and back
     * handling that the child stack runs on.
     */
    private val lazyState = lazy {
        DefaultMNPComponent(
            componentContext = defaultComponentContext(),
            isStandalone = true,
            pricePlanFactory = pricePlanFactory.value,
            identificationComponentFactory = identificationFactory.value,
            identificationScreenProvider = identificationScreenProvider.value,
            deliveryFactory = deliveryFactory.value,
            activateFactory = activateFactory.value
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the value loads the definitions once per process, and Kotlin's lazy is
        // synchronized by default, so two activities starting together still load once; this must
        // stay ahead of setContent, whose composition is the first place the Lazy fields are read.
        mnpModuleLoader.value
        super.onCreate(savedInstanceState)
        setContent {
            Theme(brand = Brand.BEELINE) {
                // Render gets a plain Modifier, which RootContent applies to the Box around the
                // children.
                lazyState.value.Render(modifier = Modifier)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so whenever the activity returns to the foreground the ChatSession
        // is bound again to a new Navigator built from this activity.
        mnpStore.value.bind(Navigator(this, -1))
    }
}

/**
 * Opts in to Koin's internal API because it creates BeanDefinition and InstanceFactory objects
 * itself and writes them into module.mappings. A definition is only code to run later: nothing is
 * created here, and each get() inside a lambda is resolved when that type is first requested.
 */
@OptIn(KoinInternalApi::class)
internal fun registerMnpDefinitions(module: Module) {
    // Registers the MNP module definitions; the self-service DataBase comes from the included selfServiceRoomModule.
    // The options run only after registration, so they act on a definition the module
    // already holds.
    val trackerOptions: (BeanDefinition<*>) -> Unit = { it.secondaryTypes += BoolConverter::class }
    // Used as every BeanDefinition's scope qualifier; _root_ is the name of Koin's root scope, so
    // these definitions resolve from the root scope, like ones declared with single or factory.
    val rootQualifier = named("_root_")
    val singleton = Kind.Singleton
    // A singleton TrackerFactory; because this same SingleInstanceFactory is also mapped under
    // BoolConverter below, asking for either type returns the one shared instance.
    val trackerFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, TrackerFactory::class, null, TrackerFactoryDefinition(2), singleton)).also { module.indexPrimaryType(it) }
    val trackerDefinition = trackerFactory.beanDefinition
    val trackerQualifier = trackerDefinition.qualifier
    // The qualifier is saved before the options run. If the options change it, the
    // factory is passed to indexPrimaryType again so it is also held under the new qualifier.
    // The same steps repeat for every block that has options.
    trackerOptions.invoke(trackerDefinition)
    if (trackerDefinition.qualifier != trackerQualifier) {
        module.indexPrimaryType(trackerFactory)
    }
    // An empty secondary-type list skips indexing.
    val noTrackerTypes = trackerDefinition.secondaryTypes.isEmpty()
    // The module's index map, the same table indexPrimaryType writes to; each put below adds a
    // secondary-type key pointing at an existing factory and replaces any factory already stored
    // under that key.
    val mappings = module.mappings
    // Index each bound secondary type under the same factory
    if (!noTrackerTypes) {
        val iterator = trackerDefinition.secondaryTypes.iterator()
        while (iterator.hasNext()) {
            // The key combines the listed type with this definition's qualifier and scope qualifier, so
            // the same type under another qualifier gets a separate key.
            val mapping = indexKey(iterator.next(), trackerDefinition.qualifier, trackerDefinition.scopeQualifier)
            mappings.put(mapping, trackerFactory)
        }
    }
    val tokenStorageOptions: (BeanDefinition<*>) -> Unit = { it.secondaryTypes += PortationRepository::class }
    // PortationRepositoryImpl becomes a singleton reachable by its own type and, after the
    // options, by PortationRepository; both keys point at one factory, so callers of either get
    // the same repository.
    val tokenStorageFactory = SingleInstanceFactory(BeanDefinition(rootQualifier, PortationRepositoryImpl::class, null, PortationRepositoryDefinition(2), singleton)).also { module.indexPrimaryType(it) }
    val tokenStorageDefinition = tokenStorageFactory.beanDefinition
    val tokenStorageQualifier = tokenStorageDefinition.qualifier
    tokenStorageOptions.invoke(tokenStorageDefinition)
    if (tokenStorageDefinition.qualifier != tokenStorageQualifier) {
        module.indexPrimaryType(tokenStorageFactory)
    }
    if (!tokenStorageDefinition.secondaryTypes.isEmpty()) {
        val iterator = tokenStorageDefinition.secondaryTypes.iterator()
        while (iterator.hasNext()) {
            val mapping = indexKey(iterator.next(), tokenStorageDefinition.qualifier, tokenStorageDefinition.scopeQualifier)
            mappings.put(mapping, tokenStorageFactory)
        }
    }
    // These singletons go straight to indexPrimaryType with no options step, so their
    // qualifier stays null.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, MnpApi::class, null, { _: ParametersHolder -> get<Retrofit>(named("mnp_retrofit_with_api_result")).create(MnpApi::class.java) }, singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AuthApi::class, null, MnpServiceDefinition(0), singleton)))
    // Kept as a singleton, so every consumer shares the one AuthDao obtained from the database the
    // first time it is requested.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, AuthDao::class, null, { _: ParametersHolder -> get<DataBase>(named("selfServiceDB")).authDao() }, singleton)))
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, MnpTokenAuthenticator::class, null, { _: ParametersHolder -> MnpTokenAuthenticator(get()) }, singleton)))
    val phoneNumberOptions: (BeanDefinition<*>) -> Unit = { it.secondaryTypes += PhoneNumberComponent::class }
    // Factory kind: Koin runs the definition again on each request, so every resolution of these
    // types gives a new instance.
    val factory = Kind.Factory
    // PhoneNumberComponentImpl and, once the options run, PhoneNumberComponent both map to this
    // factory, so a request for either type builds a fresh component.
    val phoneNumberFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, PhoneNumberComponentImpl::class, null, PortationPresenterDefinition(2), factory)).also { module.indexPrimaryType(it) }
    val phoneNumberDefinition = phoneNumberFactory.beanDefinition
    val phoneNumberQualifier = phoneNumberDefinition.qualifier
    phoneNumberOptions.invoke(phoneNumberDefinition)
    if (phoneNumberDefinition.qualifier != phoneNumberQualifier) {
        module.indexPrimaryType(phoneNumberFactory)
    }
    if (!phoneNumberDefinition.secondaryTypes.isEmpty()) {
        val iterator = phoneNumberDefinition.secondaryTypes.iterator()
        while (iterator.hasNext()) {
            val mapping = indexKey(iterator.next(), phoneNumberDefinition.qualifier, phoneNumberDefinition.scopeQualifier)
            mappings.put(mapping, phoneNumberFactory)
        }
    }
    val orderOptions: (BeanDefinition<*>) -> Unit = { it.secondaryTypes += OrderComponent::class }
    // Same two-key pattern: OrderComponentImpl is the primary type and OrderComponent the
    // secondary, both served by this factory.
    val orderFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, OrderComponentImpl::class, null, DeliveryInfoPresenterDefinition(2), factory)).also { module.indexPrimaryType(it) }
    val orderDefinition = orderFactory.beanDefinition
    val orderQualifier = orderDefinition.qualifier
    orderOptions.invoke(orderDefinition)
    if (orderDefinition.qualifier != orderQualifier) {
        module.indexPrimaryType(orderFactory)
    }
    if (!orderDefinition.secondaryTypes.isEmpty()) {
        val iterator = orderDefinition.secondaryTypes.iterator()
        while (iterator.hasNext()) {
            val mapping = indexKey(iterator.next(), orderDefinition.qualifier, orderDefinition.scopeQualifier)
            mappings.put(mapping, orderFactory)
        }
    }
    val otpOptions: (BeanDefinition<*>) -> Unit = { it.secondaryTypes += OtpComponent::class }
    // Same pattern for OtpComponentImpl, with OtpComponent as the second key.
    val otpFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, OtpComponentImpl::class, null, PortationDetailsDefinition(2), factory)).also { module.indexPrimaryType(it) }
    val otpDefinition = otpFactory.beanDefinition
    val otpQualifier = otpDefinition.qualifier
    otpOptions.invoke(otpDefinition)
    if (otpDefinition.qualifier != otpQualifier) {
        module.indexPrimaryType(otpFactory)
    }
    if (!otpDefinition.secondaryTypes.isEmpty()) {
        val iterator = otpDefinition.secondaryTypes.iterator()
        while (iterator.hasNext()) {
            val mapping = indexKey(iterator.next(), otpDefinition.qualifier, otpDefinition.scopeQualifier)
            mappings.put(mapping, otpFactory)
        }
    }
    val identificationOptions: (BeanDefinition<*>) -> Unit = { it.secondaryTypes += IdentificationContract::class }
    // Same pattern for IdentificationComponentImpl, with IdentificationContract as the second key.
    val identificationFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, IdentificationComponentImpl::class, null, SelectionPresenterDefinition(2), factory)).also { module.indexPrimaryType(it) }
    val identificationDefinition = identificationFactory.beanDefinition
    val identificationQualifier = identificationDefinition.qualifier
    identificationOptions.invoke(identificationDefinition)
    if (identificationDefinition.qualifier != identificationQualifier) {
        module.indexPrimaryType(identificationFactory)
    }
    if (!identificationDefinition.secondaryTypes.isEmpty()) {
        val iterator = identificationDefinition.secondaryTypes.iterator()
        while (iterator.hasNext()) {
            val mapping = indexKey(iterator.next(), identificationDefinition.qualifier, identificationDefinition.scopeQualifier)
            mappings.put(mapping, identificationFactory)
        }
    }
    // Factory-kind bindings are wrapped with FactoryInstanceFactory and singleton-kind
    // bindings with SingleInstanceFactory. The wrapper has to match the definition's kind.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PhoneNumberViewModel::class, null, ContractPresenterDefinition(2), factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OtpViewModel::class, null, MnpStepDefinition(2), factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OrderViewModel::class, null, MnpReviewDefinition(2), factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MnpFaceViewModel::class, null, MnpFaceDefinition(2), factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, IdentificationViewModel2::class, null, MnpSummaryDefinition(2), factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ErrorStateViewModel::class, null, MnpDocumentsDefinition(2), factory)))
    // The one singleton among these bindings, so every screen that asks for ProcessEventTracker
    // shares a single tracker.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ProcessEventTracker::class, null, EventTrackerDefinition(2), singleton)))
    val rootOptions: (BeanDefinition<*>) -> Unit = { it.secondaryTypes += MNPRootComponentFactory.Creator::class }
    // Through the secondary key, MNPRootComponentFactory.Creator, the type of MNPActivity's
    // rootComponent field, resolves to a new DefaultMNPComponentFactory on each request.
    val rootFactory = FactoryInstanceFactory(BeanDefinition(rootQualifier, DefaultMNPComponentFactory::class, null, MnpRootDefinition(2), factory)).also { module.indexPrimaryType(it) }
    val rootDefinition = rootFactory.beanDefinition
    val rootDefinitionQualifier = rootDefinition.qualifier
    rootOptions.invoke(rootDefinition)
    if (rootDefinition.qualifier != rootDefinitionQualifier) {
        module.indexPrimaryType(rootFactory)
    }
    if (!rootDefinition.secondaryTypes.isEmpty()) {
        val iterator = rootDefinition.secondaryTypes.iterator()
        while (iterator.hasNext()) {
            val mapping = indexKey(iterator.next(), rootDefinition.qualifier, rootDefinition.scopeQualifier)
            mappings.put(mapping, rootFactory)
        }
    }
    // This named qualifier keeps this Retrofit binding apart from the Retrofit bound under
    // withoutTokenQualifier just below.
    val apiResultQualifier = named("mnp_retrofit_with_api_result")
    // Factory kind, so each get of this qualified Retrofit builds a new one through
    // RetrofitDefinition; singletons such as MnpApi keep the one they received.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, Retrofit::class, apiResultQualifier, RetrofitDefinition(2), factory)))
    // Each binding is followed by the named qualifier of the next one. The
    // authenticator feeds the Retrofit client, so these two lines must keep this
    // order.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, MnpTokenAuthenticator::class, null, AuthenticatorDefinition(2), singleton)))
    val withoutTokenQualifier = named("mnp_retrofit_without_token")
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, Retrofit::class, withoutTokenQualifier, RetrofitClientDefinition(2), factory)))
    // includes only records the module here; loadKoinModules then loads its definitions together
    // with this module, and the selfServiceDB lambdas depend on them.
    module.includes(selfServiceRoomModule)
    // The DAO binding takes no qualifier, unlike the included module's DataBase, which is bound
    // under "selfServiceDB".
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, PortationDao::class, null, { _: ParametersHolder -> get<DataBase>(named("selfServiceDB")).portationDao() }, singleton)))
    // Each get() here resolves a constructor argument by its parameter type when a repository is
    // requested; a type with no binding fails at that request, not at registration.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MnpStepRepository::class, null, { _: ParametersHolder -> MnpStepRepository(get(), get(), get()) }, factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, EsimSupportUseCase::class, null, { _: ParametersHolder -> EsimSupportUseCase(get(), get()) }, factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OrderUseCase::class, null, { _: ParametersHolder -> OrderUseCase(get()) }, factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, ProcessStatusUseCase::class, null, { _: ParametersHolder -> ProcessStatusUseCase(get(), get()) }, factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, EsimCertificateUseCase::class, null, MnpUseCaseDefinition(0.toByte(), 0), factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, MnpStartUseCase::class, null, ModuleDefinition(1), factory)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DeliveryUseCase::class, null, { _: ParametersHolder -> DeliveryUseCase(get()) }, factory)))
    // A factory binding, but MNPActivity reads it once through Lazy, so a single
    // StartIdentificationComponentFactory serves each activity's flow.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, StartIdentificationComponent.ComponentFactory::class, null, { _: ParametersHolder -> StartIdentificationComponentFactory() }, factory)))
    // A singleton, so every MNPActivity shares one DefaultElementFactory.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, ElementFactory::class, null, { _: ParametersHolder -> DefaultElementFactory() }, singleton)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, IdentificationStartViewModel::class, null, { _: ParametersHolder -> IdentificationStartViewModel(get(), get()) }, factory)))
    // The tariff offer step (the flow's first screen): the price-plan component factory, its offers API and mapper, and
    // the velveria module's view models.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, PricePlanFactory::class, null, { _: ParametersHolder -> VelveRiaComponentFactory() }, factory)))
    // Takes the Retrofit bound under retrofit_with_api_result, not the mnp_ qualified one above,
    // and as a singleton creates the API proxy once.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, OfferApi::class, null, { _: ParametersHolder -> get<Retrofit>(named("retrofit_with_api_result")).create(OfferApi::class.java) }, singleton)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, OfferListMapper::class, null, { _: ParametersHolder -> OfferListMapper(get(), get(), get()) }, factory)))
    module.includes(VelveRiaModule.module)
    // The delivery step: its component factory and view model over the Telco delivery regions (what the unbuilt
    // di9/ExchangeModule.kt defined).
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DeliveryAddressContract.DeliveryAddressComponentFactory::class, null, { _: ParametersHolder -> MnpFeatureFactory() }, factory)))
    // Like OfferApi, a singleton proxy created once from the retrofit_with_api_result Retrofit.
    module.indexPrimaryType(SingleInstanceFactory(BeanDefinition(rootQualifier, DeliveryApi::class, null, { _: ParametersHolder -> get<Retrofit>(named("retrofit_with_api_result")).create(DeliveryApi::class.java) }, singleton)))
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DeliveryGateway::class, null, { _: ParametersHolder -> DeliveryGateway(get()) }, factory)))
    // Its three constructor arguments are resolved by type on each request, and with factory kind
    // every request also gets a new DeliveryViewModel.
    module.indexPrimaryType(FactoryInstanceFactory(BeanDefinition(rootQualifier, DeliveryViewModel::class, null, { _: ParametersHolder -> DeliveryViewModel(get(), get(), get()) }, factory)))
}
