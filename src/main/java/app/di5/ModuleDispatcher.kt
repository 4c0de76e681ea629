/*
 * Routes a single (Any?) -> Any? function object to one of several small jobs chosen by an integer
 * code: Koin module bodies that register definitions, options blocks that append a secondary type
 * to a definition, a serializer lookup, a database query, a title getter and a failure logger.
 * Module bodies build each BeanDefinition in the root scope, wrap it in a FactoryInstanceFactory
 * or SingleInstanceFactory and index it in the module's mappings. Where a definition has options,
 * the qualifier is captured, another function object edits the definition, the binding is indexed
 * again if the qualifier changed, and then each secondary type is mapped to the same binding. The
 * options step has to come after the first indexing and before the secondary mappings, because
 * those mappings read the qualifier and secondary types that the options leave behind.
 */
package app.di5

import org.koin.core.qualifier.named
import app.badges.BadgeBindings
import app.badges.FeatureBindings
import app.dashboard4.ServiceApi
import app.db.DatabaseConnection
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.layout.Placeable
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import app.di3.AppModule
import app.di30.NetworkProvider
import app.feature.screens.QrRecoveryComponent
import app.forte.factory.RequestBuilder
import app.lifecycle.observers.ExchangeComponent
import logging.AppLogger
import my.beeline.hub.feature.messenger.ui.profile.ProfileViewModel
import app.notifications.NotificationBindings
import app.notifications.UnreadBindings
import app.preferences.PreferencesBindings
import app.registration.RegistrationApiFactory
import my.beeline.hub.ui.showcase.feature.rewards.di.rewardsShowcaseModule
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.serializerOrNull
import app.showcase.catalog.CatalogRouter
import app.showcase.di.ShowcaseDefinitions
import app.showcase.sd.SdStore
import app.showcase.td.TdStore
import app.simply.bridge.ActivateViewModel
import app.simply.bridge.EventSender
import app.simply.bridge.FlutterBridge
import app.simply.bridge.FlutterPlugin
import app.simply.bridge.SimplyEngineHost
import elvator.SimplyStateHolder
import app.store.bindings.StoreBindings
import app.tv.vod.VodChannelsByGroupResponse
import androidx.compose.ui.input.pointer.PointerEvent
import app.ui.semantics.SemanticsScope
import app.ui.semantics.SemanticsUtils
import messenger3.AvailabilityChecker
import my.beeline.hub.feature.messenger.domain.ConnectToPartnerUseCase
import messenger3.ChatNotifier
import my.beeline.hub.feature.messenger.domain.LoadUserProfileUseCase
import my.beeline.hub.feature.messenger.domain.LoadMessengerConfigurationUseCase
import messenger3.ChatSync
import messenger3.ChatUseCase
import messenger3.MessengerCoordinator
import messenger3.MessengerRegistrationUseCase
import esim2.ActivateComponentImpl
import esim2.ActivateEsimViewModel
import feature.simply.FeatureProvider
import feature.simply.FeatureRepository
import feature.simply.di.FeatureProviderFactory
import flutter.FlutterEngineInitializer
import kotlin.reflect.KClass
import app.di38.ChatMessageStore
import my.beeline.hub.data.repository.core.chat.ChatRepository
import app.di38.ChatService
import app.di38.DefaultNotificationListProvider
import messenger.core.MessengerDefinitions
import messenger.data.ChatMessageSource
import my.beeline.hub.feature.messenger.api.InAppNotificationBadgeService
import navigation.LogoutHandler
import messenger.data.MessengerEnabledFeature
import messenger.data.MessengerRepositoryImpl
import my.beeline.hub.feature.messenger.data.MessengerUnreadServiceImpl
import messenger.data.RegistrationApi
import messenger.data.XmppConnectivityClient
import util.DateFormatter
import my.beeline.hub.feature.messenger.ui.root.di.messengerRootModule
import my.beeline.hub.feature.messenger.ui.chat.ChatViewModel
import my.beeline.hub.data.preferences.messenger.MessengerPreferencesImpl
import esim.ESimComponentFactory
import my.beeline.hub.feature.esim.EsimDefinitions
import my.beeline.selfservice.data.NumberDao_Impl
import newchat.NewChatModule
import my.beeline.hub.feature.messenger.ui.chatlist.ChatsListViewModel
import simply.EcoBonusRouteFactory
import simply.SimplyFrameLayoutFactory
import simply.di.SimplyDefinitions

/**
 * Shared function object whose behaviour is selected by [type]: module declarations,
 * definition option blocks and a few small callbacks.
 */
@OptIn(KoinInternalApi::class, InternalSerializationApi::class)
class ModuleDispatcher(@JvmField val type: Int) : (Any?) -> Any? {

    /**
     * Casts param to the type the chosen branch expects, so a code paired with the wrong argument
     * fails with ClassCastException before any work is done. Branches that return nothing yield
     * Unit. Codes 7, 10 and 14 return the title, the serializer or the query result. Any code
     * outside 0 to 15, including a negative one, goes to the logging branch, and a null param
     * passes its Throwable? cast.
     */
    override fun invoke(param: Any?): Any? {
        // Because type is a val set in the constructor, one instance takes the same branch on
        // every call.
        return when (type) {
            // Codes 0, 5, 9, 11 and 12 act as definition options blocks: each gets a
            // BeanDefinition and only appends one type to it, leaving the qualifier and kind as
            // they were.
            0 -> bindServiceApi(param as BeanDefinition<*>)
            // Codes 1, 6, 8, 13 and 15 act as module declaration bodies and change the given
            // Module in place.
            1 -> rewardsModule(param as Module)
            2 -> placeLayout(param as Placeable.PlacementScope)
            3 -> applySemantics(param as SemanticsScope)
            4 -> onPointerEvent(param as PointerEvent)
            5 -> bindSimplyStateHolder(param as BeanDefinition<*>)
            6 -> showcaseModule(param as Module)
            7 -> channelsTitle(param as VodChannelsByGroupResponse)
            8 -> simplyModule(param as Module)
            9 -> bindExchangeComponentFactory(param as BeanDefinition<*>)
            // Code 10 can produce null when no serializer applies, and invoke passes that null
            // back unchanged.
            10 -> serializerFor(param as KClass<*>)
            11 -> bindRequestBuilder(param as BeanDefinition<*>)
            12 -> bindNetworkProvider(param as BeanDefinition<*>)
            13 -> esimModule(param as Module)
            14 -> queryNumbers(param as DatabaseConnection)
            15 -> messengerModule(param as Module)
            else -> logVerificationFailure(param as Throwable?)
        }
    }

    /**
     * Assigns a new list made of the old secondary types plus ServiceApi, so the earlier list
     * object is not edited. For example, an empty list becomes [ServiceApi]. The type only becomes
     * resolvable once a module body runs its secondary-type loop over this definition.
     */
    private fun bindServiceApi(definition: BeanDefinition<*>) {
        definition.secondaryTypes = definition.secondaryTypes + ServiceApi::class
    }

    /**
     * Adds a module that is already built to includedModules and declares nothing itself, so the
     * included module's definitions are loaded along with this one.
     */
    private fun rewardsModule(module: Module) {
        // The rewards fetcher, view model and component: the main app's rewards showcase module.
        module.includedModules.add(rewardsShowcaseModule)
    }

    private fun placeLayout(scope: Placeable.PlacementScope) {
    }

    private fun applySemantics(scope: SemanticsScope) {
        SemanticsUtils.applyDefaults(scope, 0)
    }

    private fun onPointerEvent(event: PointerEvent) {
    }

    /**
     * Uses the same append-only step as bindServiceApi, with SimplyStateHolder as the extra type.
     * The owning module's mapping loop is what later lets the definition be found by that type.
     */
    private fun bindSimplyStateHolder(definition: BeanDefinition<*>) {
        definition.secondaryTypes = definition.secondaryTypes + SimplyStateHolder::class
    }

    /**
     * Declares three factory definitions in the root scope. SdStore and CatalogRouter are indexed
     * once under their primary type, while TdStore also goes through an options block. All three
     * use Kind.Factory, so every lookup builds a new instance.
     */
    private fun showcaseModule(module: Module) {
        val sdStoreFactory = ShowcaseDefinitions.SdStoreFactory(2)
        // This is Koin's root scope qualifier. Every definition in this file is tied to it, so the
        // definitions resolve from the global scope and not from a custom scope.
        val rootScope = named("_root_")
        val factoryKind = Kind.Factory
        // The qualifier is null, so the primary key combines only SdStore and the root scope.
        val sdStoreDef = BeanDefinition(rootScope, SdStore::class, null, sdStoreFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(sdStoreDef))
        val routerFactory = ShowcaseDefinitions.CatalogRouterFactory(2)
        val routerDef = BeanDefinition(rootScope, CatalogRouter::class, null, routerFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(routerDef))
        // storeOptions is created before the TdStore definition but is applied only after that
        // definition has been indexed.
        val storeOptions: (Any?) -> Any? = BindOptions(5)
        val tdStoreFactory = ShowcaseDefinitions.TdStoreFactory(2)
        // Inside also, the binding is registered under its primary key first. The binding
        // reference is kept so the same instance can be indexed again and mapped to its secondary
        // types below.
        val binding = FactoryInstanceFactory(
            BeanDefinition(rootScope, TdStore::class, null, tdStoreFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val definition = binding.beanDefinition
        // Holds the qualifier as it was before the options run, so the comparison below can tell
        // whether the options replaced it.
        val qualifier = definition.qualifier
        storeOptions(definition)
        // For example, a null qualifier before and named("x") after make this true, so TdStore is
        // indexed a second time under TdStore, x and _root_. The first key, with the null
        // qualifier, stays in the mappings.
        if (definition.qualifier != qualifier) {
            module.indexPrimaryType(binding)
        }
        // Each secondary type gets its own key, built from that type plus the definition's current
        // qualifier and scope qualifier. Writing straight into mappings replaces any binding
        // stored earlier under the same key.
        if (definition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in definition.secondaryTypes) {
                val mapping = indexKey(secondaryType, definition.qualifier, definition.scopeQualifier)
                module.mappings[mapping] = binding
            }
        }
    }

    /**
     * Returns the response's title unchanged, and invoke hands it back as Any?.
     */
    private fun channelsTitle(response: VodChannelsByGroupResponse) = response.title

    /**
     * Registers ten definitions in the root scope. SimplyEngineHost and FlutterEngineInitializer
     * are singletons and the rest are factories. SimplyFrameLayoutFactory, FlutterBridge and
     * EcoBonusRouteFactory go through an options block followed by the qualifier check and the
     * secondary mappings. The others are indexed once under their primary type.
     */
    private fun simplyModule(module: Module) {
        val featureProviderFactory = FeatureProviderFactory(2)
        val rootScope = named("_root_")
        val factoryKind = Kind.Factory
        val featureProviderDef = BeanDefinition(rootScope, FeatureProvider::class, null, featureProviderFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(featureProviderDef))

        // layoutOptions is a separate function object. What it changes on the definition is
        // decided there, and this method only reacts to the qualifier and secondary types it
        // leaves.
        val layoutOptions: (Any?) -> Any? = ModuleBindings(8)
        val layoutFactory = SimplyDefinitions.ViewFactory(2)
        val layoutBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, SimplyFrameLayoutFactory::class, null, layoutFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val layoutDefinition = layoutBinding.beanDefinition
        val layoutQualifier = layoutDefinition.qualifier
        // Runs after the binding is already indexed under its original qualifier, so the check
        // below adds a second entry only if the options changed that qualifier.
        layoutOptions(layoutDefinition)
        if (layoutDefinition.qualifier != layoutQualifier) {
            module.indexPrimaryType(layoutBinding)
        }
        // Fetched once and reused by the later bridge and route blocks, since they all write into
        // the same module map.
        val mappings = module.mappings
        if (layoutDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in layoutDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, layoutDefinition.qualifier, layoutDefinition.scopeQualifier)
                mappings[mapping] = layoutBinding
            }
        }

        // The bridge block repeats the layout sequence with its own options object and
        // FlutterBridge as the primary type.
        val bridgeOptions: (Any?) -> Any? = TypeBindings(11)
        val bridgeFactory = SimplyDefinitions.EngineFactory(2)
        val bridgeBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, FlutterBridge::class, null, bridgeFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val bridgeDefinition = bridgeBinding.beanDefinition
        val bridgeQualifier = bridgeDefinition.qualifier
        bridgeOptions(bridgeDefinition)
        if (bridgeDefinition.qualifier != bridgeQualifier) {
            module.indexPrimaryType(bridgeBinding)
        }
        // If the options add no secondary type, FlutterBridge can be resolved only through its
        // primary key.
        if (bridgeDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in bridgeDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, bridgeDefinition.qualifier, bridgeDefinition.scopeQualifier)
                mappings[mapping] = bridgeBinding
            }
        }

        // EventSender has no options, so it is indexed once and gets no secondary mappings.
        val eventSenderFactory = SimplyDefinitions.EventSenderFactory(2)
        val eventSenderDef = BeanDefinition(rootScope, EventSender::class, null, eventSenderFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(eventSenderDef))
        val hostFactory = SimplyDefinitions.HostFactory(2)
        // Singleton definitions are wrapped in SingleInstanceFactory instead of FactoryInstanceFactory.
        // The wrapper choice has to match the kind given to BeanDefinition.
        val singletonKind = Kind.Singleton
        // SingleInstanceFactory creates SimplyEngineHost on the first request and returns that
        // same cached instance afterwards.
        val hostDef = BeanDefinition(rootScope, SimplyEngineHost::class, null, hostFactory, singletonKind)
        module.indexPrimaryType(SingleInstanceFactory(hostDef))
        val activateFactory = SimplyDefinitions.ActivateViewModelFactory(2)
        // The nested ActivateViewModel.Factory type is the primary key, so a lookup must ask for
        // the Factory class and not for ActivateViewModel itself.
        val activateDef = BeanDefinition(rootScope, ActivateViewModel.Factory::class, null, activateFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(activateDef))
        val featureFactory = SimplyDefinitions.FeatureFactory(2)
        val featureDef = BeanDefinition(rootScope, FeatureRepository::class, null, featureFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(featureDef))
        val pluginFactory = SimplyDefinitions.PluginFactory(2)
        val pluginDef = BeanDefinition(rootScope, FlutterPlugin::class, null, pluginFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(pluginDef))
        val engineFactory = SimplyDefinitions.FlutterEngineFactory(2)
        // FlutterEngineInitializer is the second singleton here and reuses singletonKind from the
        // host definition.
        val engineDef = BeanDefinition(rootScope, FlutterEngineInitializer::class, null, engineFactory, singletonKind)
        module.indexPrimaryType(SingleInstanceFactory(engineDef))

        // The route block is the last one in this method and writes into the mappings reference
        // taken before the bridge block.
        val routeOptions: (Any?) -> Any? = DefinitionBindings(6)
        val routeFactory = SimplyDefinitions.EcoBonusFactory(2)
        val routeBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, EcoBonusRouteFactory::class, null, routeFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val routeDefinition = routeBinding.beanDefinition
        val routeQualifier = routeDefinition.qualifier
        routeOptions(routeDefinition)
        if (routeDefinition.qualifier != routeQualifier) {
            module.indexPrimaryType(routeBinding)
        }
        if (routeDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in routeDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, routeDefinition.qualifier, routeDefinition.scopeQualifier)
                mappings[mapping] = routeBinding
            }
        }
    }

    /**
     * Appends the nested ExchangeComponent.ExchangeComponentFactory type. Like the other options
     * blocks, it replaces the list instead of editing it.
     */
    private fun bindExchangeComponentFactory(definition: BeanDefinition<*>) {
        definition.secondaryTypes = definition.secondaryTypes + ExchangeComponent.ExchangeComponentFactory::class
    }

    /**
     * The result travels through invoke as Any?, so a caller has to cast it back to KSerializer
     * and handle null itself.
     */
    private fun serializerFor(type: KClass<*>): KSerializer<*>? {
        // A serializer found by lookup always takes precedence over the polymorphic one.
        var serializer: KSerializer<*>? = type.serializerOrNull()
        if (serializer == null) {
            // A PolymorphicSerializer is built only for interfaces. For any other type
            // without a registered serializer, the result is null.
            serializer = if (type.java.isInterface) {
                PolymorphicSerializer(type)
            } else {
                null
            }
        }
        return serializer
    }

    /**
     * Appends RequestBuilder without filtering duplicates. Applying it twice leaves two equal
     * entries, and the mapping loop writes the same key twice with the same binding.
     */
    private fun bindRequestBuilder(definition: BeanDefinition<*>) {
        definition.secondaryTypes = definition.secondaryTypes + RequestBuilder::class
    }

    /**
     * Appends NetworkProvider in the same way. Only the later secondary-type loop in a module body
     * turns it into a lookup key.
     */
    private fun bindNetworkProvider(definition: BeanDefinition<*>) {
        definition.secondaryTypes = definition.secondaryTypes + NetworkProvider::class
    }

    /**
     * Declares four factory definitions in the root scope. ActivateEsimViewModel and
     * QrRecoveryComponent are plain, while ESimComponentFactory and ActivateComponentImpl each
     * pass through an options block and the qualifier and secondary-type steps. No singletons are
     * declared, so every lookup builds a new instance.
     */
    private fun esimModule(module: Module) {
        val viewModelFactory = EsimDefinitions.ViewModelFactory(2)
        val rootScope = named("_root_")
        val factoryKind = Kind.Factory
        val viewModelDef = BeanDefinition(rootScope, ActivateEsimViewModel::class, null, viewModelFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(viewModelDef))

        // componentOptions is BindOptions(11), a different instance from the BindOptions(5) used
        // in showcaseModule, and so it may take a different path inside that class.
        val componentOptions: (Any?) -> Any? = BindOptions(11)
        val componentFactory = EsimDefinitions.ComponentFactory(2)
        val binding = FactoryInstanceFactory(
            BeanDefinition(rootScope, ESimComponentFactory::class, null, componentFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val definition = binding.beanDefinition
        val qualifier = definition.qualifier
        componentOptions(definition)
        // For example, options that leave the qualifier at null skip this call, so
        // ESimComponentFactory keeps a single primary entry.
        if (definition.qualifier != qualifier) {
            module.indexPrimaryType(binding)
        }
        // Read after the first options step and shared with the ActivateComponentImpl block below.
        val mappings = module.mappings
        if (definition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in definition.secondaryTypes) {
                val mapping = indexKey(secondaryType, definition.qualifier, definition.scopeQualifier)
                mappings[mapping] = binding
            }
        }

        // ActivateComponentImpl is registered under the implementation class. A caller asking for
        // any other type finds it only if activateOptions adds that type as a secondary type.
        val activateOptions: (Any?) -> Any? = ModuleBindings(14)
        val activateFactory = EsimDefinitions.ActivateComponentFactory(2)
        val activateBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, ActivateComponentImpl::class, null, activateFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val activateDefinition = activateBinding.beanDefinition
        val activateQualifier = activateDefinition.qualifier
        activateOptions(activateDefinition)
        if (activateDefinition.qualifier != activateQualifier) {
            module.indexPrimaryType(activateBinding)
        }
        if (activateDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in activateDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, activateDefinition.qualifier, activateDefinition.scopeQualifier)
                mappings[mapping] = activateBinding
            }
        }

        // This is the last definition, with no options, so its only key is QrRecoveryComponent
        // with no qualifier in _root_.
        val qrRecoveryFactory = EsimDefinitions.QrRecoveryFactory(2)
        module.indexPrimaryType(FactoryInstanceFactory(
            BeanDefinition(rootScope, QrRecoveryComponent::class, null, qrRecoveryFactory, factoryKind),
        ))
    }

    /**
     * Runs the query through NumberDao_Impl with the connection given to invoke and returns the
     * result as it is.
     */
    private fun queryNumbers(connection: DatabaseConnection) = NumberDao_Impl.runQuery(connection)

    /**
     * A null error is ignored. Otherwise the throwable's toString, which carries its class name
     * and message, is appended to a fixed prefix and passed to AppLogger.d.
     */
    private fun logVerificationFailure(error: Throwable?) {
        if (error != null) {
            AppLogger.d("getUserVerificationJob failed cause " + error)
        }
    }

    /**
     * Builds the messenger module. It first includes three other modules, then declares root-scope
     * definitions, where view models, use cases and repositories are factories and seven types are
     * singletons. Definitions with an options object run the same capture, apply, re-index and
     * secondary-mapping steps as in the other module bodies. Singleton bindings use
     * SingleInstanceFactory, so every key mapped to one of them yields the same shared instance.
     */
    private fun messengerModule(module: Module) {
        // Included modules are added before any definition here and are loaded together with this
        // module, so their definitions are available along with its own.
        val modules = arrayOf(messengerRootModule)
        val includes = module.includedModules
        includes.addAll(modules)
        // Each addAll call adds a one-element array, which keeps the inclusion order as
        // messengerRootModule, then AppModule.module, then NewChatModule.module.
        includes.addAll(arrayOf(AppModule.module))
        includes.addAll(arrayOf(NewChatModule.module))
        val registrationApiFactory = RegistrationApiFactory(8)
        val rootScope = named("_root_")
        val factoryKind = Kind.Factory
        // RegistrationApi and ChatSync are plain factories, each indexed once with a null
        // qualifier.
        val registrationApiDef = BeanDefinition(rootScope, RegistrationApi::class, null, registrationApiFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(registrationApiDef))
        val chatSyncFactory = MessengerDefinitions.ChatSyncFactory(2)
        val chatSyncDef = BeanDefinition(rootScope, ChatSync::class, null, chatSyncFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(chatSyncDef))

        // The ChatRepository binding goes through SecondaryTypeBindings(11) before its secondary
        // types are mapped.
        val repositoryOptions: (Any?) -> Any? = SecondaryTypeBindings(11)
        val repositoryFactory = MessengerDefinitions.ChatRepositoryFactory(2)
        val repositoryBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, ChatRepository::class, null, repositoryFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val repositoryDefinition = repositoryBinding.beanDefinition
        val repositoryQualifier = repositoryDefinition.qualifier
        repositoryOptions(repositoryDefinition)
        if (repositoryDefinition.qualifier != repositoryQualifier) {
            module.indexPrimaryType(repositoryBinding)
        }
        // Taken once here and reused by every later options block in this method.
        val mappings = module.mappings
        if (repositoryDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in repositoryDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                mappings[mapping] = repositoryBinding
            }
        }

        // ChatMessageStore follows the same steps, with StoreBindings(12) as its options object.
        val storeOptions: (Any?) -> Any? = StoreBindings(12)
        val storeFactory = MessengerDefinitions.ChatMessageStoreFactory(2)
        val storeBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, ChatMessageStore::class, null, storeFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val storeDefinition = storeBinding.beanDefinition
        val storeQualifier = storeDefinition.qualifier
        storeOptions(storeDefinition)
        if (storeDefinition.qualifier != storeQualifier) {
            module.indexPrimaryType(storeBinding)
        }
        if (storeDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in storeDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, storeDefinition.qualifier, storeDefinition.scopeQualifier)
                mappings[mapping] = storeBinding
            }
        }

        // DefaultNotificationListProvider is the primary type, so other types reach this binding
        // only through secondary types that notificationsOptions adds.
        val notificationsOptions: (Any?) -> Any? = NotificationBindings(20)
        val notificationsFactory = MessengerDefinitions.NotificationListProviderFactory(2)
        val notificationsBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, DefaultNotificationListProvider::class, null, notificationsFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val notificationsDefinition = notificationsBinding.beanDefinition
        val notificationsQualifier = notificationsDefinition.qualifier
        notificationsOptions(notificationsDefinition)
        if (notificationsDefinition.qualifier != notificationsQualifier) {
            module.indexPrimaryType(notificationsBinding)
        }
        if (notificationsDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in notificationsDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, notificationsDefinition.qualifier, notificationsDefinition.scopeQualifier)
                mappings[mapping] = notificationsBinding
            }
        }

        val unreadOptions: (Any?) -> Any? = UnreadBindings(18)
        val unreadFactory = MessengerDefinitions.UnreadServiceFactory(2)
        val singletonKind = Kind.Singleton
        // Singleton declarations use a SingleInstanceFactory, but the capture, apply, re-register and
        // index sequence is the same as for factories.
        val unreadBinding = SingleInstanceFactory(
            BeanDefinition(rootScope, MessengerUnreadServiceImpl::class, null, unreadFactory, singletonKind)
        ).also { module.indexPrimaryType(it) }
        // beanDefinition on the SingleInstanceFactory is the same object that was passed in, so
        // the options edit the definition that is already registered.
        val unreadDefinition = unreadBinding.beanDefinition
        val unreadQualifier = unreadDefinition.qualifier
        unreadOptions(unreadDefinition)
        if (unreadDefinition.qualifier != unreadQualifier) {
            module.indexPrimaryType(unreadBinding)
        }
        if (unreadDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in unreadDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, unreadDefinition.qualifier, unreadDefinition.scopeQualifier)
                mappings[mapping] = unreadBinding
            }
        }

        // ChatMessageSource and MessengerCoordinator are singletons without options, so each has
        // only its primary key.
        val messageSourceFactory = MessengerDefinitions.ChatMessageSourceFactory(2)
        val chatMessageSourceDef = BeanDefinition(rootScope, ChatMessageSource::class, null, messageSourceFactory, singletonKind)
        module.indexPrimaryType(SingleInstanceFactory(chatMessageSourceDef))
        val coordinatorFactory = MessengerDefinitions.MessengerCoordinatorFactory(2)
        val messengerCoordinatorDef = BeanDefinition(rootScope, MessengerCoordinator::class, null, coordinatorFactory, singletonKind)
        module.indexPrimaryType(SingleInstanceFactory(messengerCoordinatorDef))

        // The badge service is a singleton whose secondary types come from BadgeBindings(12).
        // Because every key maps to the one SingleInstanceFactory, lookups by any of those keys
        // share a single instance.
        val badgeOptions: (Any?) -> Any? = BadgeBindings(12)
        val badgeFactory = MessengerDefinitions.NotificationBadgeFactory(2)
        val badgeBinding = SingleInstanceFactory(
            BeanDefinition(rootScope, InAppNotificationBadgeService::class, null, badgeFactory, singletonKind)
        ).also { module.indexPrimaryType(it) }
        val badgeDefinition = badgeBinding.beanDefinition
        val badgeQualifier = badgeDefinition.qualifier
        badgeOptions(badgeDefinition)
        if (badgeDefinition.qualifier != badgeQualifier) {
            module.indexPrimaryType(badgeBinding)
        }
        if (badgeDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in badgeDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, badgeDefinition.qualifier, badgeDefinition.scopeQualifier)
                mappings[mapping] = badgeBinding
            }
        }

        // MessengerEnabledFeature follows the same singleton steps, so a lookup by a secondary
        // type and a lookup by the primary type return the same object.
        val enabledOptions: (Any?) -> Any? = FeatureBindings(14)
        val enabledFactory = MessengerDefinitions.MessengerEnabledFactory(2)
        val enabledBinding = SingleInstanceFactory(
            BeanDefinition(rootScope, MessengerEnabledFeature::class, null, enabledFactory, singletonKind)
        ).also { module.indexPrimaryType(it) }
        val enabledDefinition = enabledBinding.beanDefinition
        val enabledQualifier = enabledDefinition.qualifier
        enabledOptions(enabledDefinition)
        if (enabledDefinition.qualifier != enabledQualifier) {
            module.indexPrimaryType(enabledBinding)
        }
        if (enabledDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in enabledDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, enabledDefinition.qualifier, enabledDefinition.scopeQualifier)
                mappings[mapping] = enabledBinding
            }
        }

        // The chat view model and the chats list are factories. A new
        // instance is produced on each request.
        val chatsListFactory = MessengerDefinitions.ChatsListViewModelFactory(2)
        val chatsListViewModelDef = BeanDefinition(rootScope, ChatsListViewModel::class, null, chatsListFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(chatsListViewModelDef))
        val chatViewModelFactory = MessengerDefinitions.ChatViewModelFactory(2)
        val chatViewModelDef = BeanDefinition(rootScope, ChatViewModel::class, null, chatViewModelFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(chatViewModelDef))

        // MessengerPreferencesImpl is a factory, so unlike the singleton blocks above, each lookup
        // through its primary or secondary keys creates a new instance.
        val preferencesOptions: (Any?) -> Any? = PreferencesBindings(7)
        val preferencesFactory = MessengerDefinitions.MessengerPreferencesFactory(2)
        val preferencesBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, MessengerPreferencesImpl::class, null, preferencesFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val preferencesDefinition = preferencesBinding.beanDefinition
        val preferencesQualifier = preferencesDefinition.qualifier
        preferencesOptions(preferencesDefinition)
        if (preferencesDefinition.qualifier != preferencesQualifier) {
            module.indexPrimaryType(preferencesBinding)
        }
        if (preferencesDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in preferencesDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, preferencesDefinition.qualifier, preferencesDefinition.scopeQualifier)
                mappings[mapping] = preferencesBinding
            }
        }

        // ProfileViewModel has no options and is indexed under its primary key only.
        val profileFactory = MessengerDefinitions.ProfileViewModelFactory(2)
        val profileViewModelDef = BeanDefinition(rootScope, ProfileViewModel::class, null, profileFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(profileViewModelDef))

        // ChatService uses BindOptions(13), another instance of the options class used in
        // showcaseModule and esimModule.
        val serviceOptions: (Any?) -> Any? = BindOptions(13)
        val serviceFactory = MessengerDefinitions.ChatServiceFactory(2)
        val serviceBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, ChatService::class, null, serviceFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val serviceDefinition = serviceBinding.beanDefinition
        val serviceQualifier = serviceDefinition.qualifier
        serviceOptions(serviceDefinition)
        if (serviceDefinition.qualifier != serviceQualifier) {
            module.indexPrimaryType(serviceBinding)
        }
        if (serviceDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in serviceDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, serviceDefinition.qualifier, serviceDefinition.scopeQualifier)
                mappings[mapping] = serviceBinding
            }
        }

        // The plain factories from here to MessengerRepositoryImpl are keyed by the KClass passed
        // to BeanDefinition and not by the factory's name. For example, ChatRemoteFactory is
        // registered for LoadUserProfileUseCase, and ChatStorageFactory is registered for
        // LoadMessengerConfigurationUseCase.
        val chatRemoteFactory = MessengerDefinitions.ChatRemoteFactory(2)
        val chatRemoteDef = BeanDefinition(rootScope, LoadUserProfileUseCase::class, null, chatRemoteFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(chatRemoteDef))
        val chatInteractorFactory = MessengerDefinitions.ChatInteractorFactory(2)
        val chatInteractorDef = BeanDefinition(rootScope, ConnectToPartnerUseCase::class, null, chatInteractorFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(chatInteractorDef))
        val chatNotifierFactory = MessengerDefinitions.ChatNotifierFactory(2)
        val chatNotifierDef = BeanDefinition(rootScope, ChatNotifier::class, null, chatNotifierFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(chatNotifierDef))
        val availabilityFactory = MessengerDefinitions.AvailabilityCheckerFactory(2)
        val availabilityCheckerDef = BeanDefinition(rootScope, AvailabilityChecker::class, null, availabilityFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(availabilityCheckerDef))
        val chatStorageFactory = MessengerDefinitions.ChatStorageFactory(2)
        val chatStorageDef = BeanDefinition(rootScope, LoadMessengerConfigurationUseCase::class, null, chatStorageFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(chatStorageDef))
        val chatUseCaseFactory = MessengerDefinitions.ChatUseCaseFactory(2)
        val chatUseCaseDef = BeanDefinition(rootScope, ChatUseCase::class, null, chatUseCaseFactory, factoryKind)
        module.indexPrimaryType(FactoryInstanceFactory(chatUseCaseDef))
        val registrationUseCaseFactory = MessengerDefinitions.RegistrationUseCaseFactory(2)
        val messengerRegistrationUseCaseDef = BeanDefinition(
            rootScope,
            MessengerRegistrationUseCase::class,
            null,
            registrationUseCaseFactory,
            factoryKind
        )
        module.indexPrimaryType(FactoryInstanceFactory(messengerRegistrationUseCaseDef))
        val messengerRepositoryFactory = MessengerDefinitions.MessengerRepositoryFactory(2)
        // MessengerRepositoryImpl is keyed by the implementation class itself and has no options,
        // so this module maps no other type to it.
        val messengerRepositoryImplDef = BeanDefinition(
            rootScope,
            MessengerRepositoryImpl::class,
            null,
            messengerRepositoryFactory,
            factoryKind
        )
        module.indexPrimaryType(FactoryInstanceFactory(messengerRepositoryImplDef))

        // The LogoutHandler options have to run before the mapping loop below, which reads the
        // secondary types they leave.
        val logoutOptions: (Any?) -> Any? = ModuleBindings(17)
        val logoutFactory = MessengerDefinitions.LogoutHandlerFactory(2)
        val logoutBinding = FactoryInstanceFactory(
            BeanDefinition(rootScope, LogoutHandler::class, null, logoutFactory, factoryKind)
        ).also { module.indexPrimaryType(it) }
        val logoutDefinition = logoutBinding.beanDefinition
        val logoutQualifier = logoutDefinition.qualifier
        logoutOptions(logoutDefinition)
        if (logoutDefinition.qualifier != logoutQualifier) {
            module.indexPrimaryType(logoutBinding)
        }
        if (logoutDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in logoutDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, logoutDefinition.qualifier, logoutDefinition.scopeQualifier)
                mappings[mapping] = logoutBinding
            }
        }

        // XmppConnectivityClient is the last singleton with options, and one shared client
        // instance serves every key mapped below.
        val xmppOptions: (Any?) -> Any? = DefinitionBindings(12)
        val xmppFactory = MessengerDefinitions.XmppClientFactory(2)
        val xmppBinding = SingleInstanceFactory(
            BeanDefinition(rootScope, XmppConnectivityClient::class, null, xmppFactory, singletonKind)
        ).also { module.indexPrimaryType(it) }
        val xmppDefinition = xmppBinding.beanDefinition
        val xmppQualifier = xmppDefinition.qualifier
        xmppOptions(xmppDefinition)
        if (xmppDefinition.qualifier != xmppQualifier) {
            module.indexPrimaryType(xmppBinding)
        }
        if (xmppDefinition.secondaryTypes.isNotEmpty()) {
            for (secondaryType in xmppDefinition.secondaryTypes) {
                val mapping = indexKey(secondaryType, xmppDefinition.qualifier, xmppDefinition.scopeQualifier)
                mappings[mapping] = xmppBinding
            }
        }

        // The SingleInstanceFactory built below is not kept, because after indexing nothing else
        // is done with it.
        val dateFormatterFactory = MessengerDefinitions.DateFormatterFactory(2)
        // DateFormatter is registered as a singleton, with no options block and
        // no secondary mappings.
        SingleInstanceFactory(
            BeanDefinition(rootScope, DateFormatter::class, null, dateFormatterFactory, singletonKind)
        ).also { module.indexPrimaryType(it) }
    }
}
