package app.di17

import org.koin.core.qualifier.named
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.di22.AppModule
import hub.mobileid.di.AuthStateFactory
import cache.CacheDaoDefinitions
import callbacks3.VoidCallback
import app.collections3.ListUtils2
import app.navigation2.DeeplinkComponentFactory
import app.di31.CoreModuleKt
import navigation.CountHolder
import database.DatabaseConnection
import declarations.FactoryDeclarations
import deeplinkdi.DeeplinkDefinitions
import deeplink.di.DeeplinkFeatureFactory
import deeplinkfactories.DeeplinkRepoFactory
import deeplink.di.DeeplinkUseCaseFactory
import deeplink.di.PreferencesDataSourceFactory
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import error.handling.ErrorHandler2
import dalnovia.ui.QuareTecMainComponent
import grid.ItemSpan
import grid.LineSpanScope
import app.haptics.Haptics
import issuer.IssuerLambda
import launcher.RatingDialogLauncherRef
import layout.SpanUtils
import movement.DeeplinkMovementMethod2
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepository
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepositoryImpl
import my.beeline.hub.feature.deeplink.impl.DeeplinkHelper
import deeplink.di.DeeplinkViewModelFactory
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootComponentFactory
import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootContent
import my.beeline.hub.feature.rating.RatingDialogImpl
import app.rating2.RatingDialogViewModelFactory
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.CSADataDao
import my.beeline.selfservice.data.CacheDao
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.data.PortationDao_Impl
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import numbers.NumberDaoDefinitions
import options.BindOptions
import options.TypeBindOptions
import pindi.CreatePinDefinitions
import app.container.PreferencesHolder
import app.container.RepositoryBundle
import portation.PortationDaoDefinitions
import rating2.RatingApi
import rating2.RatingRepository
import ratingoptions.RatingBindOptions
import app.rating2.RatingPreferencesFactory
import ratingui.RatingDefinitions
import app.rating2.RatingDialogComponent
import pin2.StateReducer
import app.ui2.ModuleRegistrar
import app.di.modules.AuthDefinitions
import registry.DefinitionRegistryHolder
import app.di.modules.ServiceDefinition
import org.koin.core.registry.ScopeRegistry
import app.di15.ServiceDefinitions
import services.ServiceDefinitions2
import app.settings2.SettingsSource
import app.di27.StorageDefinitions
import app.payments.tutorial.QuickActionsTutorial
import app.callbacks2.UtilityHelpers
import app.viewmodel2.ScopedViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory

/**
 * A single Function1 holds many unrelated lambdas, and kind picks which body runs. Each branch
 * casts p1 to its own expected type, so passing the wrong argument for a kind throws
 * ClassCastException. Any kind that is not listed falls to the else branch.
 */
@OptIn(KoinInternalApi::class)
class DiModuleBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val definition = p1 as BeanDefinition<Any?>
                // Adding a secondary type lets the definition be resolved as ErrorHandler2 as well
                // as its primary type. The caller indexes it after this lambda returns.
                definition.secondaryTypes = definition.secondaryTypes + ErrorHandler2::class
                return Unit
            }
            1 -> {
                val definition = p1 as BeanDefinition<Any?>
                // Both interfaces are added to the same definition, so one instance answers
                // lookups for QuickActionsTutorial and LogoutCleanable.
                definition.secondaryTypes = definition.secondaryTypes + QuickActionsTutorial::class
                definition.secondaryTypes = definition.secondaryTypes + LogoutCleanable::class
                return Unit
            }
            2 -> {
                val prefixed = p1 as String
                // Only a leading "+7" is removed. A number written as "87..." or "7..." keeps its
                // first digit, so "+7 (701) 123-45-67" gives "7011234567" while "8 701 123 45 67"
                // gives "87011234567".
                val prefix = prefixed.removePrefix("+7")
                val b = StringBuilder()
                // Every non-digit is dropped, including spaces, brackets, dashes and any '+' left
                // after the prefix. An empty string or a string with no digits returns "".
                for (ch in prefix) {
                    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9,
                    // so such digits are copied through unchanged.
                    if (Character.isDigit(ch)) {
                        b.append(ch)
                    }
                }
                return b.toString()
            }
            3 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + RatingDialogLauncherRef::class
                return Unit
            }
            4 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + QuareTecMainComponent.Factory::class
                return Unit
            }
            5 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + StateReducer::class
                return Unit
            }
            6 -> {
                val scope = p1 as LineSpanScope
                // The item spans the full line width that the scope reports as its maximum.
                val span = SpanUtils.span(scope.maxLineSpan())
                return ItemSpan(span)
            }
            7 -> {
                val module = p1 as Module
                module.includedModules.addAll(arrayOf(CoreModuleKt.coreModule))
                val scopeQualifier = named("_root_")
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = DeeplinkMovementMethod2::class,
                        qualifier = null,
                        definition = DeeplinkDefinitions.MovementMethod(2),
                        kind = Kind.Singleton
                    )
                    module.indexPrimaryType(SingleInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = DeeplinkRepoFactory::class,
                        qualifier = null,
                        definition = DeeplinkDefinitions.RepoFactory(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = DeeplinkFeatureFactory::class,
                        qualifier = null,
                        definition = DeeplinkDefinitions.FeatureFactory(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = DeeplinkUseCaseFactory::class,
                        qualifier = null,
                        definition = DeeplinkDefinitions.UseCaseFactory(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = PreferencesDataSourceFactory::class,
                        qualifier = null,
                        definition = DeeplinkDefinitions.PreferencesDataSource(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                val repositoryOptions: Function1<Any?, Any?> = BindOptions(5)
                val repositoryBinding = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = DeeplinkRepositoryImpl::class,
                        qualifier = null,
                        definition = DeeplinkDefinitions.Repository(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                val repositoryDefinition = repositoryBinding.beanDefinition
                val repositoryQualifier = repositoryDefinition.qualifier
                // The options lambda mutates the definition in place. It can add secondary types
                // and can change the qualifier, so both are read after this call and not before.
                repositoryOptions.invoke(repositoryDefinition)
                // the options may change the qualifier, which needs a new primary index
                if (repositoryDefinition.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryBinding)
                }
                // Each secondary type gets its own index entry that points to the same binding. A
                // later put with an equal key replaces an earlier one, so two bindings that share
                // a secondary type and qualifier leave only the last one reachable under that
                // type.
                val empty = repositoryDefinition.secondaryTypes.isEmpty()
                val mappings = module.mappings
                if (!empty) {
                    for (type in repositoryDefinition.secondaryTypes) {
                        // The key combines type, qualifier and scope qualifier. It must use the
                        // qualifier as it stands after the options ran, or the entry would not
                        // match the primary index written above.
                        val mapping = indexKey(type, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                        mappings.put(mapping, repositoryBinding)
                    }
                }
                val viewModelOptions: Function1<Any?, Any?> = TypeBindOptions(4)
                val viewModelBinding = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = DeeplinkViewModelFactory::class,
                        qualifier = null,
                        definition = DeeplinkDefinitions.ViewModelFactory(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                val viewModelDefinition = viewModelBinding.beanDefinition
                val viewModelQualifier = viewModelDefinition.qualifier
                viewModelOptions.invoke(viewModelDefinition)
                // If the qualifier changed, the binding is declared again so it is also indexed
                // under the new qualifier. An unchanged qualifier keeps the single entry made when
                // the binding was created.
                if (viewModelDefinition.qualifier != viewModelQualifier) {
                    module.indexPrimaryType(viewModelBinding)
                }
                if (viewModelDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in viewModelDefinition.secondaryTypes) {
                        val mapping = indexKey(type, viewModelDefinition.qualifier, viewModelDefinition.scopeQualifier)
                        mappings.put(mapping, viewModelBinding)
                    }
                }
                FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = DeeplinkHelper.Factory::class,
                        qualifier = null,
                        definition = DeeplinkDefinitions.Helper(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                return Unit
            }
            8 -> {
                val module = p1 as Module
                // The included modules are attached before this module's own definitions. This
                // module's factories can resolve types from both.
                module.includedModules.addAll(arrayOf(DeeplinkComponentFactory.module, AppModule.module))
                val scopeQualifier = named("_root_")
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AuthStateFactory::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.AuthState(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = PreferencesHolder::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.Preferences(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RepositoryBundle::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.Repositories(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = CreatePinRootContent.Factory::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.ContentFactory(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                val options: Function1<Any?, Any?> = BindOptions(6)
                val binding = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = CreatePinRootComponentFactory::class,
                        qualifier = null,
                        definition = CreatePinDefinitions.RootComponentFactory(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                // This is the same pattern as the deeplink bindings in kind 7: read the qualifier,
                // apply the options, re-declare if the qualifier moved, then index every secondary
                // type.
                val definition = binding.beanDefinition
                val primaryQualifier = definition.qualifier
                options.invoke(definition)
                if (definition.qualifier != primaryQualifier) {
                    module.indexPrimaryType(binding)
                }
                if (definition.secondaryTypes.isNotEmpty()) {
                    for (type in definition.secondaryTypes) {
                        val mapping = indexKey(type, definition.qualifier, definition.scopeQualifier)
                        module.mappings.put(mapping, binding)
                    }
                }
                return Unit
            }
            9 -> {
                val scope = p1 as SemanticsPropertyReceiver
                // This test tag is how UI tests locate the tooltip container. Renaming it breaks
                // any test that looks it up by this string.
                scope.testTag = "initium_tooltip_container"
                return Unit
            }
            10 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + Haptics::class
                return Unit
            }
            // The slot id is accepted and ignored. The lambda exists only to satisfy an Int
            // callback signature.
            11 -> {
                val slotId = p1 as Int
                return Unit
            }
            12 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + VoidCallback::class
                return Unit
            }
            13 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + InnoforceRepository::class
                return Unit
            }
            14 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + IssuerLambda::class
                return Unit
            }
            15 -> {
                val database = p1 as DatabaseConnection
                // This returns whatever PortationDao_Impl.countRows returns for the connection.
                // The result is passed back to the caller without being interpreted here.
                return PortationDao_Impl.countRows(database)
            }
            16 -> {
                val screen = p1 as MessageScreen
                return MNPLoaderViewModel.isNotMnpStatusScreen(screen)
            }
            17 -> {
                val module = p1 as Module
                // The database singleton is registered under a named qualifier. Consumers must ask
                // for it by that name, because an unnamed lookup of DataBase does not match this
                // entry.
                val databaseQualifier = named("selfServiceDB")
                val databaseDefinition = ServiceDefinitions2(7)
                val scopeQualifier = named("_root_")
                // each helper registers the definition and returns the named qualifier for the next one
                val cacheDaoQualifier = UtilityHelpers.subscribeAndFetch(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = DataBase::class,
                        qualifier = databaseQualifier,
                        definition = databaseDefinition,
                        kind = Kind.Singleton
                    ),
                    module,
                    "selfServiceCacheDao"
                )
                val idDataDaoQualifier = StorageDefinitions.declareNamed(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = CacheDao::class,
                        qualifier = cacheDaoQualifier,
                        definition = CacheDaoDefinitions(5),
                        kind = Kind.Factory
                    ),
                    module,
                    "selfServiceIdDataDao"
                )
                val numberDaoQualifier = StorageDefinitions.declareNamed(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = IdDataDao::class,
                        qualifier = idDataDaoQualifier,
                        definition = ServiceDefinitions((0).toByte(), 8),
                        kind = Kind.Factory
                    ),
                    module,
                    "selfServiceNumberDao"
                )
                val portationDaoQualifier = StorageDefinitions.declareNamed(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = NumberDao::class,
                        qualifier = numberDaoQualifier,
                        definition = NumberDaoDefinitions((0).toByte(), 7),
                        kind = Kind.Factory
                    ),
                    module,
                    "selfServicePortationDao"
                )
                val csaDataDaoQualifier = StorageDefinitions.declareNamed(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = PortationDao::class,
                        qualifier = portationDaoQualifier,
                        definition = PortationDaoDefinitions(6),
                        kind = Kind.Factory
                    ),
                    module,
                    "selfServiceCSADataDao"
                )
                val authDaoQualifier = StorageDefinitions.declareNamed(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = CSADataDao::class,
                        qualifier = csaDataDaoQualifier,
                        definition = ServiceDefinition((0).toByte(), 8),
                        kind = Kind.Factory
                    ),
                    module,
                    "selfServiceAuthDao"
                )
                val cacheProviderQualifier = StorageDefinitions.declareNamed(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = AuthDao::class,
                        qualifier = authDaoQualifier,
                        definition = AuthDefinitions(7),
                        kind = Kind.Factory
                    ),
                    module,
                    "selfServiceCacheProvider"
                )
                // Only the last definition goes through FactoryDeclarations.declare, because no
                // qualifier is needed after it.
                FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = CacheProvider::class,
                        qualifier = cacheProviderQualifier,
                        definition = ModuleRegistrar(9),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                return Unit
            }
            18 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + CountHolder::class
                return Unit
            }
            19 -> {
                val module = p1 as Module
                val scopeQualifier = named("_root_")
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RatingApi::class,
                        qualifier = null,
                        definition = ServiceDefinitions2(10),
                        kind = Kind.Singleton
                    )
                    module.indexPrimaryType(SingleInstanceFactory(definition))
                }
                // RatingDialogComponent is declared twice, here and below, both with a null
                // qualifier and the same scope. They can only stay distinct if one of the options
                // lambdas changes the qualifier. Otherwise the second declaration takes the same
                // primary key as the first.
                val componentOptions: Function1<Any?, Any?> = TypeBindOptions(15)
                val componentBinding = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RatingDialogComponent::class,
                        qualifier = null,
                        definition = RatingDefinitions.DialogComponent(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                val componentDefinition = componentBinding.beanDefinition
                val componentQualifier = componentDefinition.qualifier
                componentOptions.invoke(componentDefinition)
                // the options may change the qualifier, which needs a new primary index
                if (componentDefinition.qualifier != componentQualifier) {
                    module.indexPrimaryType(componentBinding)
                }
                val empty = componentDefinition.secondaryTypes.isEmpty()
                val mappings = module.mappings
                if (!empty) {
                    for (type in componentDefinition.secondaryTypes) {
                        val mapping = indexKey(type, componentDefinition.qualifier, componentDefinition.scopeQualifier)
                        mappings.put(mapping, componentBinding)
                    }
                }
                // The mappings map is reused from the first component binding. Secondary-type
                // entries from all four option-driven bindings in this branch go into the same
                // module index.
                val altComponentOptions: Function1<Any?, Any?> = ListUtils2(9)
                val altComponentBinding = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RatingDialogComponent::class,
                        qualifier = null,
                        definition = RatingDefinitions.DialogComponentAlt(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                val altComponentDefinition = altComponentBinding.beanDefinition
                val altComponentQualifier = altComponentDefinition.qualifier
                altComponentOptions.invoke(altComponentDefinition)
                if (altComponentDefinition.qualifier != altComponentQualifier) {
                    module.indexPrimaryType(altComponentBinding)
                }
                if (altComponentDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in altComponentDefinition.secondaryTypes) {
                        val mapping = indexKey(type, altComponentDefinition.qualifier, altComponentDefinition.scopeQualifier)
                        mappings.put(mapping, altComponentBinding)
                    }
                }
                val launcherOptions: Function1<Any?, Any?> = RatingBindOptions(15)
                val launcherBinding = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RatingDialogImpl::class,
                        qualifier = null,
                        definition = RatingDefinitions.DialogLauncher(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                val launcherDefinition = launcherBinding.beanDefinition
                val launcherQualifier = launcherDefinition.qualifier
                launcherOptions.invoke(launcherDefinition)
                if (launcherDefinition.qualifier != launcherQualifier) {
                    module.indexPrimaryType(launcherBinding)
                }
                if (launcherDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in launcherDefinition.secondaryTypes) {
                        val mapping = indexKey(type, launcherDefinition.qualifier, launcherDefinition.scopeQualifier)
                        mappings.put(mapping, launcherBinding)
                    }
                }
                val repositoryOptions: Function1<Any?, Any?> = DefinitionRegistryHolder(11)
                val repositoryBinding = FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RatingRepository::class,
                        qualifier = null,
                        definition = RatingDefinitions.Repository(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                val repositoryDefinition = repositoryBinding.beanDefinition
                val repositoryQualifier = repositoryDefinition.qualifier
                repositoryOptions.invoke(repositoryDefinition)
                if (repositoryDefinition.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryBinding)
                }
                if (repositoryDefinition.secondaryTypes.isNotEmpty()) {
                    for (type in repositoryDefinition.secondaryTypes) {
                        val mapping = indexKey(type, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                        mappings.put(mapping, repositoryBinding)
                    }
                }
                run {
                    val definition = BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RatingPreferencesFactory::class,
                        qualifier = null,
                        definition = RatingDefinitions.PreferencesFactory(2),
                        kind = Kind.Factory
                    )
                    module.indexPrimaryType(FactoryInstanceFactory(definition))
                }
                FactoryInstanceFactory(
                    BeanDefinition(
                        scopeQualifier = scopeQualifier,
                        primaryType = RatingDialogViewModelFactory::class,
                        qualifier = null,
                        definition = RatingDefinitions.ViewModelFactory(2),
                        kind = Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }
                return Unit
            }
            20 -> {
                val context = p1 as Context
                val result = TextView(context)
                // Without LinkMovementMethod, links in the TextView's text would be displayed but
                // would not respond to taps.
                result.movementMethod = LinkMovementMethod.getInstance()
                return result
            }
            21 -> {
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + SettingsSource::class
                return Unit
            }
            else -> {
                // The else branch serves every kind that is not listed, including out-of-range
                // values. They all add ScopedViewModel, and none of them fail.
                val definition = p1 as BeanDefinition<Any?>
                definition.secondaryTypes = definition.secondaryTypes + ScopedViewModel::class
                return Unit
            }
        }
    }
}
