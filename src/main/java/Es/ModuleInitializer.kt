/*
 * Registers groups of dependency definitions into a Koin module, or applies single small actions,
 * selected by the integer passed at construction. Kinds 0, 1, 2 and 6 take a Koin Module and add
 * factory definitions to it, all in the root scope. Some of these definitions are first registered
 * and then changed by an options lambda, after which the module's lookup map is updated to match.
 * Kinds 3, 4, 7 and the fallback take a navigation builder or a single bean definition. Kind 5
 * forwards to a database delete call. Each instance runs only the branch for its kind on every
 * call.
 */
package Es

import AE.ModuleInitLambda
import AE.ModuleSetupLambda
import B0.SelfServiceModules
import B6.DefinitionRegistry
import C0.ModuleScopeAction
import DC.ActionFunction
import Dl.DispatchFunction
import Dx.ContactRepositoryFactory
import EB.DashboardDiModules
import Eb.DrawUtils
import Eu.DefinitionOptions
import Fs.MnpBankPickFragmentViewModel
import Fs.MnpRouter
import Fs.PostPinFragmentViewModel
import Fs.RedemptionViewModel
import HD.ModuleDefinitions
import Jy.OtpDefinitions
import app.otp2.OtpViewModel
import Ms.SharedModules
import My.TimerHelper
import Os.MnpModule
import Rt.FactoryRegistry
import app.container.PreferencesHolder
import my.beeline.data.settings.SettingsApi
import St.SettingsDao
import settings2.SettingsFetcher
import St.SettingsFlow
import St.SettingsHelper
import settings2.SettingsMapper
import St.SettingsModule
import settings2.SettingsPoster
import St.SettingsRemote
import my.beeline.hub.data.repository.core.settings.SettingsRepository
import St.SettingsSession
import settings2.SettingsSource
import St.SettingsStore
import St.SettingsSync
import UE.ConversationStore
import my.beeline.hub.data.banner.BannerRepository
import Ut.BannerViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import Vt.ApplicationSettingsComponent
import Vt.ApplicationSettingsComponentFactory
import Vt.DefaultApplicationSettingsComponent
import Wt.DefaultProfileSettingsComponent
import Wt.ProfileSettingsComponent
import Wt.ProfileSettingsComponentFactory
import Xt.DefaultFontDownloadBottomSheetComponent
import Xt.FontDownloadBottomSheetComponent
import Xt.FontDownloadBottomSheetComponentFactory
import org.koin.core.module.Module
import Yt.EmailChangePresenter
import Zs.PinCreateModule
import Zt.DefaultSettingsComponent
import Zt.SettingsComponentFactory
import Zt.SettingsRootComponent
import androidx.navigation.NavOptionsBuilder
import org.koin.core.qualifier.named
import mobileid.login.ChromeTabOpenerFactoryImpl
import mobileid.login.LoginViewModel
import mobileid.login.MobileIdViewModelFactory
import kotlin.jvm.internal.k_2
import my.beeline.hub.data.repository.velviVia.SimplyOtpRepositoryImpl
import my.beeline.selfservice.data.PortationDao_Impl
import app.di34.DataFactories
import app.di34.DataModule
import no.ServiceLogger
import app.phone2.GetMyNumberHolder
import app.phone2.PhoneLookup
import geolocation.GeolocationService
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey

/**
 * Module and definition-option lambdas; [kind] selects which one runs.
 */
@OptIn(KoinInternalApi::class)
class ModuleInitializer(val kind: Int) : (Any?) -> Any? {
  /**
   * Branches on kind and casts p1 to the type that branch expects: a Module for 0, 1, 2 and 6, a
   * NavOptionsBuilder for 3, a BeanDefinition for 4, 7 and any other value. A p1 of the wrong type
   * ends in a ClassCastException from the cast. Every branch returns Unit except kind 5, which
   * returns whatever the delete call returns.
   */
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        // Kind 0 registers three view models and a router into the given module.
        val module = p1 as Module
        // Included modules are kept in the module's own list, so loading this module through Koin
        // also loads these three.
        module.includedModules.addAll(arrayOf(MnpModule.module, PinCreateModule.pinCreateModule, SharedModules.module))
        // All definitions in this branch use the root scope qualifier and no qualifier of their
        // own. Their lookup key therefore depends only on the primary type.
        val rootScope = named("_root_")
        // Factory kind means Koin builds a new instance on every resolution instead of caching
        // one.
        val factoryKind = Kind.Factory
        // Each BeanDefinition pairs a primary type with the creation lambda built from
        // EntryFactories with argument 2. The wrapped result is then indexed under that primary
        // type.
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, RedemptionViewModel::class, null, EntryFactories.RedemptionViewModelDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, PostPinFragmentViewModel::class, null, EntryFactories.PostPinFragmentViewModelDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, MnpBankPickFragmentViewModel::class, null, EntryFactories.MnpBankPickFragmentViewModelDefinition(2), factoryKind), 0))
        // The router is registered through a different helper than the view models above, which
        // receives the module itself as its second argument.
        DrawUtils.addFactory(BeanDefinition(rootScope, MnpRouter::class, null, EntryFactories.MnpRouterDefinition(2), factoryKind), module)
        Unit
      }
      1 -> {
        // Kind 1 registers an OTP repository whose definition is adjusted by an options lambda,
        // plus a view model and a timer helper.
        val module = p1 as Module
        val rootScope = named("_root_")
        val factoryKind = Kind.Factory
        run {
          // The options lambda receives the BeanDefinition and may change it in place, for example
          // its qualifier or its secondary types.
          val options: (Any?) -> Any? = DefinitionOptions(1)
          // The repository definition is registered first. The code then reads back the factory's
          // own beanDefinition, so the options below change the object the factory actually holds.
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, SimplyOtpRepositoryImpl::class, null, OtpDefinitions.RepositoryDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          // The qualifier is saved before the options run. Reading it afterwards would always
          // compare equal and skip the re-index.
          val primaryQualifier = definition.qualifier
          // This runs after registration, so whatever the options change has not yet been
          // reflected in the module's mappings.
          options(definition)
          // Re-index when the options changed the qualifier, then index the bound secondary types.
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          // Secondary types must be indexed after the options run, since the options are what add
          // them. For example, if the options add one type to an empty list, the loop below writes
          // exactly one extra entry. If the list stays empty, nothing is written.
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              // The key combines the secondary type with the qualifier as it stands after the
              // options and the root scope qualifier. The same factory can therefore be found by
              // either its primary or its secondary type.
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              // Writing to the map replaces any earlier entry with the same key. Another
              // definition bound to the same type, qualifier and scope would be shadowed by this
              // one.
              module.mappings[mapping] = instanceFactory
            }
          }
        }
        // The OTP view model has no options step, so it is indexed only under its own type.
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, OtpViewModel::class, null, OtpDefinitions.ViewModelDefinition(2), factoryKind), 0))
        // The timer helper goes through the same helper as the router in kind 0.
        DrawUtils.addFactory(BeanDefinition(rootScope, TimerHelper::class, null, OtpDefinitions.HelperDefinition(2), factoryKind), module)
        Unit
      }
      2 -> {
        // Kind 2 registers the settings feature. This covers components with their factories and
        // dependency holders, a block of data-layer types, and a banner repository and view model.
        val module = p1 as Module
        val rootScope = named("_root_")
        val factoryKind = Kind.Factory
        // This holds a reference to the module's map, not a copy, so the writes below land in the
        // module itself.
        val mappings = module.mappings
        // Definitions registered this way get only their primary type entry, with no options step.
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, EmailChangePresenter::class, null, FactoryRegistry.EmailChangePresenterDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsRootComponent.Dependencies::class, null, FactoryRegistry.SettingsRootDependenciesDefinition(2), factoryKind), 0))
        // Each run block from here follows the same sequence: register, snapshot the qualifier,
        // apply that block's own options lambda, re-index if the qualifier changed, then index any
        // secondary types. Only the bound type and the options lambda differ between blocks.
        run {
          val options: (Any?) -> Any? = DefinitionOptions(2)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, DefaultSettingsComponent::class, null, FactoryRegistry.DefaultSettingsComponentDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          // Re-index when the options changed the qualifier, then index the bound secondary types.
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        run {
          // The options for the settings component factory come from a different class than those
          // of the default component. Each block's extra bindings depend only on its own lambda.
          val options: (Any?) -> Any? = SelfServiceModules(3)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, SettingsComponentFactory::class, null, FactoryRegistry.SettingsComponentFactoryDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        run {
          // Profile settings follow the same component, factory and dependencies pattern as the
          // root settings above.
          val options: (Any?) -> Any? = ContactRepositoryFactory(1)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, DefaultProfileSettingsComponent::class, null, FactoryRegistry.DefaultProfileSettingsComponentDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        run {
          val options: (Any?) -> Any? = DispatchFunction(2)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, ProfileSettingsComponentFactory::class, null, FactoryRegistry.ProfileSettingsComponentFactoryDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        // The dependencies holder for profile settings is registered plainly, without options or
        // secondary types.
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, ProfileSettingsComponent.Dependencies::class, null, FactoryRegistry.ProfileSettingsDependenciesDefinition(2), factoryKind), 0))
        run {
          // The application settings component gets its own options lambda.
          val options: (Any?) -> Any? = ModuleDefinitions(2)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, DefaultApplicationSettingsComponent::class, null, FactoryRegistry.DefaultApplicationSettingsComponentDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        run {
          val options: (Any?) -> Any? = ModuleSetupLambda(5)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, ApplicationSettingsComponentFactory::class, null, FactoryRegistry.ApplicationSettingsComponentFactoryDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        // The dependencies holder for application settings is registered with no options, the same
        // as the profile one.
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, ApplicationSettingsComponent.Dependencies::class, null, FactoryRegistry.ApplicationSettingsDependenciesDefinition(2), factoryKind), 0))
        run {
          // The font download bottom sheet follows the same trio of component, factory and
          // dependencies.
          val options: (Any?) -> Any? = ActionFunction(3)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, DefaultFontDownloadBottomSheetComponent::class, null, FactoryRegistry.DefaultFontDownloadBottomSheetComponentDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        run {
          val options: (Any?) -> Any? = ModuleScopeAction(3)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, FontDownloadBottomSheetComponentFactory::class, null, FactoryRegistry.FontDownloadBottomSheetComponentFactoryDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        // Only the primary type is indexed for the bottom sheet's dependencies.
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, FontDownloadBottomSheetComponent.Dependencies::class, null, FactoryRegistry.FontDownloadBottomSheetDependenciesDefinition(2), factoryKind), 0))
        // The plain registrations from here to PreferencesHolder each use a distinct primary type
        // with the same null qualifier and root scope. Their keys never collide, so their order
        // does not change the result.
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsModule::class, null, FactoryRegistry.SettingsModuleDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsHelper::class, null, FactoryRegistry.SettingsHelperDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsMapper::class, null, FactoryRegistry.SettingsMapperDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsRepository::class, null, FactoryRegistry.SettingsRepositoryDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsRemote::class, null, FactoryRegistry.SettingsRemoteDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsSync::class, null, FactoryRegistry.SettingsSyncDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsApi::class, null, FactoryRegistry.SettingsApiDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsFlow::class, null, FactoryRegistry.SettingsFlowDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsDao::class, null, FactoryRegistry.SettingsDaoDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsSession::class, null, FactoryRegistry.SettingsSessionDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsSource::class, null, FactoryRegistry.SettingsSourceDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsStore::class, null, FactoryRegistry.SettingsStoreDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsFetcher::class, null, FactoryRegistry.SettingsFetcherDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, SettingsPoster::class, null, FactoryRegistry.SettingsPosterDefinition(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, PreferencesHolder::class, null, FactoryRegistry.PreferencesHolderDefinition(2), factoryKind), 0))
        run {
          // The banner repository is registered with options that may bind it under further types
          // before the secondary-type loop below runs.
          val options: (Any?) -> Any? = ModuleInitLambda(4)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, BannerRepository::class, null, FactoryRegistry.BannerRepositoryDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        run {
          // The banner view model is the last definition of this branch and is handled like the
          // other option blocks.
          val options: (Any?) -> Any? = DashboardDiModules(2)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, BannerViewModel::class, null, FactoryRegistry.BannerViewModelDefinition(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        Unit
      }
      3 -> {
        (p1 as NavOptionsBuilder).popUpTo("recommendations")
        Unit
      }
      4 -> {
        // Kind 4 acts as a definition options lambda rather than a module builder. It expects the
        // BeanDefinition being configured.
        val definition = p1 as BeanDefinition<*>
        // The list plus operator returns a new list, so it must be assigned back to take effect.
        // For example, an empty list becomes one holding ConversationStore. A caller that indexes
        // secondary types after the options, like the blocks above, would then add one lookup
        // entry for that type.
        definition.secondaryTypes = definition.secondaryTypes + ConversationStore::class
        Unit
      }
      // Kind 5 casts p1 to the type the delete call expects and returns that call's result
      // unchanged.
      5 -> PortationDao_Impl.deleteAllRows_Impl(p1 as O4.a_2)
      6 -> {
        // Kind 6 registers the login feature: two definitions with options, two plain ones, and a
        // login view model.
        val module = p1 as Module
        // Only DataModule is included here, so loading this module also loads its definitions.
        module.includedModules.addAll(arrayOf(DataModule.module))
        val rootScope = named("_root_")
        val factoryKind = Kind.Factory
        val mappings = module.mappings
        run {
          // The argument 11 here differs from the DefinitionOptions(1) used in kind 1. The two
          // blocks therefore run different options even though they share a class.
          val options: (Any?) -> Any? = DefinitionOptions(11)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, ChromeTabOpenerFactoryImpl::class, null, DataFactories.MobileIdFactory(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          // Re-index when the options changed the qualifier, then index the bound secondary types.
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        run {
          // The view model factory gets options from the same class used in kind 2, but with
          // argument 19.
          val options: (Any?) -> Any? = SelfServiceModules(19)
          val instanceFactory = DefinitionRegistry.registerFactory(
            BeanDefinition(rootScope, MobileIdViewModelFactory::class, null, DataFactories.SettingsFactory(2), factoryKind),
            module
          )
          val definition = instanceFactory.beanDefinition
          val primaryQualifier = definition.qualifier
          options(definition)
          if (definition.qualifier != primaryQualifier) {
            module.indexPrimaryType(instanceFactory)
          }
          if (definition.secondaryTypes.isNotEmpty()) {
            for (type in definition.secondaryTypes) {
              val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
              mappings[mapping] = instanceFactory
            }
          }
        }
        // The phone lookup and number holder definitions get only their primary type entry.
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, PhoneLookup::class, null, DataFactories.ProfileFactory(2), factoryKind), 0))
        module.indexPrimaryType(WI.a_2(BeanDefinition(rootScope, GetMyNumberHolder::class, null, DataFactories.ProfileUseCaseFactory(2), factoryKind), 0))
        // The login view model is registered last, through the same helper used for the router and
        // the timer helper.
        DrawUtils.addFactory(BeanDefinition(rootScope, LoginViewModel::class, null, DataFactories.AuthViewModelFactory(2), factoryKind), module)
        Unit
      }
      7 -> {
        // Kind 7 is another options lambda. It appends ServiceLogger to the definition's secondary
        // types.
        val definition = p1 as BeanDefinition<*>
        definition.secondaryTypes = definition.secondaryTypes + ServiceLogger::class
        Unit
      }
      else -> {
        // Every kind not matched above, including negative values, ends up here. It appends
        // GeolocationService as a secondary type, so it expects a BeanDefinition for any unlisted
        // kind.
        val definition = p1 as BeanDefinition<*>
        definition.secondaryTypes = definition.secondaryTypes + GeolocationService::class
        Unit
      }
    }
  }
}
