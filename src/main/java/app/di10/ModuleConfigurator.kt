/*
 * Registers dependency-injection bindings with Koin, or adds an extra lookup type to a single bean
 * definition, depending on the caseId fixed when the object is built. Cases 6, 7 and 12 take a
 * Module and fill it with factory and singleton definitions for the news feed, splash and
 * subscription screens. Several of those definitions go through a separate options object, built
 * with an integer and invoked on the BeanDefinition, which may add secondary types or change the
 * qualifier. Cases 0-3, 5, 8-11 and the else branch do that kind of per-definition edit. After
 * each options call the module re-indexes the definition under its new qualifier and maps every
 * secondary type, so the options call must come before those steps.
 */
package app.di10

import org.koin.core.qualifier.named
import org.koin.core.definition.indexKey
import app.callbacks2.UtilityHelpers
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import retrofit2.Retrofit
import app.analytics2.AnalyticsTrackerHolder
import app.auth.api.AuthSession
import app.di.ModuleDispatcher
import app.di.modules2.ModuleLambda
import app.coroutines2.ModuleScopeOptions
import welvaro.ScopeConfigurator
import app.di.single.SingleDefinitions
import app.di13.ModuleDefinitions
import app.di27.CardsDefinition
import app.di27.CorePaymentDefinition
import app.di3.DependencyModules
import app.di31.ApiDefinition
import app.di31.AuthRepositoryDefinition
import app.di31.CoreRepositoryDefinition
import app.di31.InteractorDefinition
import app.di31.PreferencesStoreDefinition
import app.di31.SettingsRepositoryDefinition
import app.di31.SplashFactoryDefinition
import app.di31.SplashPresenterDefinition
import app.di31.UseCaseDefinition
import app.di4.DiModuleInitializer
import app.di4.ModuleInitializer
import app.factory.FactoryContract
import app.alnevia.ModuleOptionsA
import app.lifestyle.di.LifestyleComponent
import app.main.navigation.ContentDefaults
import app.news.NewsApi
import app.news.NewsRepository
import app.payment.lifecycle.PaymentView
import app.roaming.B2BRoamingRepository
import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionApi
import app.superpower.ui.AccountDefinition
import callbacks.BoolConverter
import changesim.StatusLoader
import valvono.di.DefaultB2BServiceDescriptionComponent
import valvono.di.ScanFlowFactory
import extrapackage.ExtraPackageView
import feature.newsfeed.DefaultNewsFeedComponent
import feature.newsfeed.DefaultNewsFeedWebViewComponent
import feature.newsfeed.FeatureRepositoryDef
import feature.newsfeed.NewsFeedWebViewFactories
import feature.newsfeed.ResultRepositoryDef
import localization.LocalizationCache
import my.beeline.hub.data.repository.core.weldetec.mainnumber.WeldeTecMainContactNumberRepository
import my.beeline.hub.feature.splash.impl.DefaultSplashComponentFactory
import my.beeline.hub.feature.splash.impl.SplashFeatureApi
import newsfeed.NewsFeedViewModel
import newsfeed.StateHolder
import settings.provider.ComponentProvider
import startsession.LocalizationCacheUpdater
import startsession.SecurityProviderInstaller
import startsession.SplashAnalytics
import startsession.SplashDependencies
import startsession.SplashNavigator
import startsession.SplashUseCaseA
import startsession.StartSessionUseCase
import subscription.action.SubscriptionAction
import app.factory2.NewsFeedRepositoryDef
import subscription.details.SubscriptionDetails
import subscription.di.SubscriptionDefinitions
import subscription.screen.ServiceInfoFactory
import subscription.ui.DefaultSubscriptionContentProvider
import subscription.ui.SubscriptionComponent
import subscription.ui.SubscriptionViewModel

/**
 * Module bodies and secondary-type bindings, selected by [caseId].
 */
@OptIn(KoinInternalApi::class)
class ModuleConfigurator(val caseId: Int) : (Any?) -> Any {

    /**
     * Dispatches on caseId: cases 0-5 and 8-11 plus the else branch each expect a BeanDefinition
     * definition and add one secondary type to its secondaryTypes; cases 6, 7 and 12 expect a Module module
     * and declare its bindings. A receiver of any other type fails the cast with
     * ClassCastException. Every case returns Unit.
     */
    override fun invoke(receiver: Any?): Any {
        // caseId never changes after construction, so a given instance always takes the same
        // branch, and calling it twice on one module repeats all of that branch's registrations.
        // Re-indexing the same keys overwrites the earlier entries with the new factories.
        when (caseId) {
            0 -> {
                // Adding ContentDefaults here only widens the definition's metadata. The type
                // becomes resolvable only when the module owner copies secondaryTypes into
                // module.mappings, which is what the mapping loops in cases 6, 7 and 12 do for the
                // definitions they create.
                val def = receiver as BeanDefinition<*>
                // f is reassigned to a new set with the class appended rather than mutated, so the
                // change only becomes visible once the caller reads def.secondaryTypes again after this call.
                def.secondaryTypes = def.secondaryTypes + ContentDefaults::class
            }
            1 -> {
                val def = receiver as BeanDefinition<*>
                // The nested PaymentPresenterFactory type is appended the same way, so a lookup by
                // that interface can find the definition once its secondary types are indexed.
                def.secondaryTypes = def.secondaryTypes + PaymentView.PaymentPresenterFactory::class
            }
            2 -> {
                val def = receiver as BeanDefinition<*>
                // Adds AuthSession as a secondary type. Because the set is rebuilt with +, adding
                // a class that is already present leaves the set unchanged.
                def.secondaryTypes = def.secondaryTypes + AuthSession::class
            }
            3 -> {
                val def = receiver as BeanDefinition<*>
                // Adds BoolConverter as an alternate lookup type for whatever definition is passed
                // in.
                def.secondaryTypes = def.secondaryTypes + BoolConverter::class
            }
            4 -> {
                receiver as Int
            }
            5 -> {
                val def = receiver as BeanDefinition<*>
                // Adds B2BRoamingRepository as an alternate lookup type for the definition passed
                // in.
                def.secondaryTypes = def.secondaryTypes + B2BRoamingRepository::class
            }
            6 -> {
                // NewsApi has to be declared first because the value returned for it is needed to
                // build the Retrofit definition that follows.
                val module = receiver as Module
                // AccountDefinition(4) is stored as the definition lambda and is not run here.
                // Koin calls it only when NewsApi is first resolved, and because the kind is
                // Singleton, it calls it at most once per container.
                val accountDefinition = AccountDefinition(4)
                // In Koin, "_root_" names the root scope, so every definition in this case belongs
                // to the global scope and not to a scoped lifetime.
                val rootQualifier = named("_root_")
                // Singleton kind matches the SingleInstanceFactory wrapper below. Koin keeps one
                // instance and returns it on every get.
                val singleton = Kind.Singleton
                // The NewsApi binding is registered under the name "NewsFeedRetrofit", and its
                // result is passed as the third argument of the next definition, so Retrofit is
                // declared with that named definition as a dependency.
                val singleTypeR1 =
                    UtilityHelpers.subscribeAndFetch(
                        BeanDefinition(
                            rootQualifier,
                            NewsApi::class,
                            null,
                            accountDefinition,
                            singleton,
                        ),
                        module,
                        "NewsFeedRetrofit"
                    )

                // The definition is wrapped in a SingleInstanceFactory here while the factory bindings below use
                // FactoryInstanceFactory; this one is a singleton like the named NewsApi binding it uses.
                module.indexPrimaryType(
                    SingleInstanceFactory(BeanDefinition(
                            rootQualifier,
                            Retrofit::class,
                            singleTypeR1,
                            CardsDefinition(2),
                            singleton,
                        )),
                )

                // Factory kind makes Koin build a fresh instance on every resolution, which
                // matches the FactoryInstanceFactory wrappers used from here on.
                val factory = Kind.Factory
                // ComponentProvider gets no options block, so it is reachable only through its
                // primary type with a null qualifier in the root scope.
                val singleT4 =
                    BeanDefinition(
                        rootQualifier,
                        ComponentProvider::class,
                        null,
                        CorePaymentDefinition(2),
                        factory,
                    )

                // indexPrimaryType stores the factory under a key made from the primary type, the
                // qualifier and the scope qualifier. A second binding with the same three values
                // in this module replaces the first one.
                module.indexPrimaryType(
                    FactoryInstanceFactory(singleT4),
                )

                // The factory is indexed through also before the options block runs, so the
                // definition is already reachable under its original null qualifier while
                // ModuleLambda(7) may still change it.
                val defRegis1 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            FeatureRepositoryDef::class,
                            null,
                            NewsFeedWebViewFactories.ComponentDependenciesFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                // q1 holds the key field before the secondary-type block runs; if that block
                // changes def1.qualifier, the definition is registered again with module.indexPrimaryType so it is also
                // reachable under its new value.
                val def1 = defRegis1.beanDefinition
                val q1 = def1.qualifier

                // ModuleLambda(7) runs the secondary-type block for this definition, which can
                // grow def1.secondaryTypes and must run before the mapping loop below reads it.
                ModuleLambda(7).invoke(def1)

                // If the options block sets the qualifier, the definition is indexed a second
                // time. For example, with a null qualifier before and named("x") after, the result
                // is a second key for FeatureRepositoryDef under "x". The key made with the null
                // qualifier is not removed, so both lookups reach the same factory.
                if (def1.qualifier != q1) {
                    module.indexPrimaryType(defRegis1)
                }

                // module.mappings is the lookup map of the module; each secondary type in f becomes an
                // extra key that points to the same registration as the primary type.
                val mappings = module.mappings

                // Index the definition under each of its secondary types.
                if (def1.secondaryTypes.isNotEmpty()) {
                    // Each key is built from the secondary class together with def1.qualifier and
                    // def1.scopeQualifier, so the same secondary class under a different value of those
                    // fields gets its own entry. A later definition with the same key overwrites
                    // this entry.
                    def1.secondaryTypes
                        .forEach {
                            // The key uses the qualifier as it stands after the options block. A
                            // secondary type added with a changed qualifier is therefore found
                            // only under that new qualifier, not under the original null one.
                            mappings[indexKey(
                                it,
                                def1.qualifier,
                                def1.scopeQualifier,
                            )] = defRegis1
                        }
                }

                // ResultRepositoryDef follows the same register, configure, re-index and map
                // sequence, with ModuleDispatcher(6) as its options block.
                val defRegis2 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            ResultRepositoryDef::class,
                            null,
                            NewsFeedWebViewFactories.WebViewStoreFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def2 = defRegis2.beanDefinition
                val q2 = def2.qualifier

                // This call must run before def2.qualifier and def2.secondaryTypes are read below;
                // otherwise the comparison and the mapping loop would see the unmodified
                // definition.
                ModuleDispatcher(6).invoke(def2)

                if (def2.qualifier != q2) {
                    module.indexPrimaryType(defRegis2)
                }

                // When the options block adds no types, the set stays empty and the definition is
                // reachable only through its primary-type key.
                if (def2.secondaryTypes.isNotEmpty()) {
                    def2.secondaryTypes
                        .forEach {
                            mappings[indexKey(
                                it,
                                def2.qualifier,
                                def2.scopeQualifier,
                            )] = defRegis2
                        }
                }

                // The next four bindings have no options block. Each is indexed once under its
                // primary type with a null qualifier and gets no secondary-type keys.
                val singleT8 =
                    BeanDefinition(
                        rootQualifier,
                        StateHolder.Factory::class,
                        null,
                        NewsFeedWebViewFactories.WebViewStoreProvider(2),
                        factory,
                    )

                module.indexPrimaryType(
                    FactoryInstanceFactory(singleT8),
                )

                // NewsFeedViewModel.Factory is declared as a plain factory, so each get produces a
                // new instance from StoreFactory(2).
                val singleT9 =
                    BeanDefinition(
                        rootQualifier,
                        NewsFeedViewModel.Factory::class,
                        null,
                        NewsFeedWebViewFactories.StoreFactory(2),
                        factory,
                    )

                module.indexPrimaryType(
                    FactoryInstanceFactory(singleT9),
                )

                // DefaultNewsFeedComponent is registered by its concrete class. A lookup by any
                // interface it implements will not find it unless that interface is indexed
                // elsewhere.
                val singleT10 =
                    BeanDefinition(
                        rootQualifier,
                        DefaultNewsFeedComponent::class,
                        null,
                        NewsFeedWebViewFactories.ComponentCreator(2),
                        factory,
                    )

                module.indexPrimaryType(
                    FactoryInstanceFactory(singleT10),
                )

                // Like the component above, DefaultNewsFeedWebViewComponent is keyed only by its
                // concrete class.
                val singleT11 =
                    BeanDefinition(
                        rootQualifier,
                        DefaultNewsFeedWebViewComponent::class,
                        null,
                        NewsFeedWebViewFactories.WebViewComponentCreator(2),
                        factory,
                    )

                module.indexPrimaryType(
                    FactoryInstanceFactory(singleT11),
                )

                // NewsRepository is registered with ApiFactory(2) as its definition.
                // ModuleInitializer(10) is then applied so the repository can also gain qualifier
                // or secondary-type changes.
                val defRegis5 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            NewsRepository::class,
                            null,
                            NewsFeedWebViewFactories.ApiFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def5 = defRegis5.beanDefinition
                val q3 = def5.qualifier

                // ModuleInitializer is invoked here on the BeanDefinition. The same class is
                // constructed in CommonModules with a different integer and given a Module.
                ModuleInitializer(10).invoke(def5)

                if (def5.qualifier != q3) {
                    module.indexPrimaryType(defRegis5)
                }

                if (def5.secondaryTypes.isNotEmpty()) {
                    def5.secondaryTypes
                        .forEach {
                            mappings[indexKey(
                                it,
                                def5.qualifier,
                                def5.scopeQualifier,
                            )] = defRegis5
                        }
                }

                // StatusLoader is a plain factory with no options block, keyed only by its own
                // class in the root scope.
                val singleT13 =
                    BeanDefinition(
                        rootQualifier,
                        StatusLoader::class,
                        null,
                        NewsFeedWebViewFactories.RepositoryProvider(2),
                        factory,
                    )

                module.indexPrimaryType(
                    FactoryInstanceFactory(singleT13),
                )

                // The only singleton in this group besides the first two; it is declared through
                // SingleDefinitions.registerCallbacks rather than module.indexPrimaryType, so its registration is
                // done by that call.
                val singleT14 =
                    BeanDefinition(
                        rootQualifier,
                        AnalyticsTrackerHolder::class,
                        null,
                        ModuleOptionsA(5),
                        singleton,
                    )

                // This call receives both the definition and the module, so whatever indexing
                // happens is left to SingleDefinitions.registerCallbacks and is not repeated in
                // this branch.
                SingleDefinitions.registerCallbacks(singleT14, module)
            }
            7 -> {
                // Case 7 builds the splash-screen graph. All of its definitions are factories in
                // the root scope, and only the last one runs an options block.
                val module = receiver as Module
                // The qualifier object is built anew on each call; named values compare by their
                // string, so keys made here match keys made with the same name elsewhere.
                val rootQualifier = named("_root_")
                val factory = Kind.Factory

                // Each of the following splash bindings takes a definition object built with no
                // arguments and is keyed only by its primary type.
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            LocalizationCacheUpdater::class,
                            null,
                            SettingsRepositoryDefinition(),
                            factory,
                        )),
                )

                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SecurityProviderInstaller::class,
                            null,
                            CoreRepositoryDefinition(),
                            factory,
                        )),
                )

                // StartSessionUseCase is a factory, so each resolution builds a new use case
                // instead of sharing state between callers.
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            StartSessionUseCase::class,
                            null,
                            UseCaseDefinition(),
                            factory,
                        )),
                )

                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SplashUseCaseA::class,
                            null,
                            PreferencesStoreDefinition(),
                            factory,
                        )),
                )

                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SplashAnalytics::class,
                            null,
                            ApiDefinition(),
                            factory,
                        )),
                )

                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SplashNavigator::class,
                            null,
                            AuthRepositoryDefinition(),
                            factory,
                        )),
                )

                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SplashDependencies::class,
                            null,
                            InteractorDefinition(),
                            factory,
                        )),
                )

                // The nested DependenciesHolder type is the lookup key here, not its enclosing
                // SplashFeatureApi.
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SplashFeatureApi.DependenciesHolder::class,
                            null,
                            SplashFactoryDefinition(),
                            factory,
                        )),
                )

                // DefaultSplashComponentFactory is the one binding in case 7 that is configured
                // after registration, through ScopeConfigurator(7).
                val defRegis15 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            DefaultSplashComponentFactory::class,
                            null,
                            SplashPresenterDefinition(),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def15 = defRegis15.beanDefinition
                val q5 = def15.qualifier

                // The options block must run before the qualifier check and the mapping loop,
                // because both read the fields it may change.
                ScopeConfigurator(7).invoke(def15)

                if (def15.qualifier != q5) {
                    module.indexPrimaryType(defRegis15)
                }

                // If ScopeConfigurator adds, for example, two secondary types, this loop writes
                // two extra keys, both pointing at defRegis15.
                if (def15.secondaryTypes.isNotEmpty()) {
                    def15.secondaryTypes
                        .forEach {
                            // This case reads module.mappings directly instead of caching it in a local,
                            // with the same result.
                            module.mappings[indexKey(
                                it,
                                def15.qualifier,
                                def15.scopeQualifier,
                            )] = defRegis15
                        }
                }
            }
            8 -> {
                // Nested mapper types are added by their own KClass, so lookups must use
                // ExtraPackageView.ExtraInternetPackageMapper and not the outer class.
                val def = receiver as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + ExtraPackageView.ExtraInternetPackageMapper::class
            }
            9 -> {
                val def = receiver as BeanDefinition<*>
                // Adds LifestyleComponent as an alternate lookup type for the definition passed
                // in.
                def.secondaryTypes = def.secondaryTypes + LifestyleComponent::class
            }
            10 -> {
                val def = receiver as BeanDefinition<*>
                // Adds WeldeTecMainContactNumberRepository as an alternate lookup type for the
                // definition passed in.
                def.secondaryTypes = def.secondaryTypes + WeldeTecMainContactNumberRepository::class
            }
            11 -> {
                val def = receiver as BeanDefinition<*>
                // Adds LocalizationCache as an alternate lookup type for the definition passed in.
                def.secondaryTypes = def.secondaryTypes + LocalizationCache::class
            }
            12 -> {
                // Case 12 declares the subscription bindings. Six of them go through the register,
                // configure, re-index and map sequence, and the rest are plain factories.
                val module = receiver as Module
                val rootQualifier = named("_root_")
                val factory = Kind.Factory

                // SubscriptionApi uses ModuleScopeOptions(9) as its definition lambda directly.
                // There is no options block, so the API is keyed only by its own class.
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SubscriptionApi::class,
                            null,
                            ModuleScopeOptions(9),
                            factory,
                        )),
                )

                // SubscriptionRepository is a plain factory built from RepositoryFactory(2) on
                // each get.
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SubscriptionRepository::class,
                            null,
                            SubscriptionDefinitions.RepositoryFactory(2),
                            factory,
                        )),
                )

                // SubscriptionComponent is indexed before ModuleDefinitions(14) runs, so it is
                // already reachable under the null qualifier even if the block later assigns one.
                val defRegis20 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            SubscriptionComponent::class,
                            null,
                            SubscriptionDefinitions.ServiceFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def20 = defRegis20.beanDefinition
                val q6 = def20.qualifier

                // ModuleDefinitions(14) may append secondary types or set a qualifier on def20.
                // Both effects are picked up by the steps that follow.
                ModuleDefinitions(14).invoke(def20)

                if (def20.qualifier != q6) {
                    module.indexPrimaryType(defRegis20)
                }

                // The mappings reference is read once here and reused by every secondary-type loop
                // in case 12, since all of them write to the same module.
                val mappings = module.mappings

                if (def20.secondaryTypes.isNotEmpty()) {
                    def20.secondaryTypes
                        .forEach {
                            mappings[indexKey(
                                it,
                                def20.qualifier,
                                def20.scopeQualifier,
                            )] = defRegis20
                        }
                }

                // DefaultSubscriptionContentProvider is configured by DependencyModules(14) and
                // then mapped the same way as SubscriptionComponent.
                val defRegis21 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            DefaultSubscriptionContentProvider::class,
                            null,
                            SubscriptionDefinitions.EmptyFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def21 = defRegis21.beanDefinition
                val q7 = def21.qualifier

                // A qualifier set by this block affects both the extra primary key and every
                // secondary key written below.
                DependencyModules(14).invoke(def21)

                if (def21.qualifier != q7) {
                    module.indexPrimaryType(defRegis21)
                }

                if (def21.secondaryTypes.isNotEmpty()) {
                    def21.secondaryTypes
                        .forEach {
                            mappings[indexKey(
                                it,
                                def21.qualifier,
                                def21.scopeQualifier,
                            )] = defRegis21
                        }
                }

                // SubscriptionViewModel is a plain factory, so each resolution builds a separate
                // view model from ScreenFactory(2).
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SubscriptionViewModel::class,
                            null,
                            SubscriptionDefinitions.ScreenFactory(2),
                            factory,
                        )),
                )

                // ViewModelParams is keyed by its nested class. Each get builds a new instance
                // through StateFactory(2).
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SubscriptionDetails.ViewModelParams::class,
                            null,
                            SubscriptionDefinitions.StateFactory(2),
                            factory,
                        )),
                )

                // DefaultB2BServiceDescriptionComponent takes its instances from SyncFactory(2),
                // and DiModuleInitializer(16) then adjusts its lookup keys.
                val defRegis24 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            DefaultB2BServiceDescriptionComponent::class,
                            null,
                            SubscriptionDefinitions.SyncFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def24 = defRegis24.beanDefinition
                val q10 = def24.qualifier

                // Runs before the qualifier comparison below; if it leaves the qualifier
                // unchanged, only the original primary key exists.
                DiModuleInitializer(16).invoke(def24)

                if (def24.qualifier != q10) {
                    module.indexPrimaryType(defRegis24)
                }

                if (def24.secondaryTypes.isNotEmpty()) {
                    def24.secondaryTypes
                        .forEach {
                            mappings[indexKey(
                                it,
                                def24.qualifier,
                                def24.scopeQualifier,
                            )] = defRegis24
                        }
                }

                // ScanFlowFactory is configured by ModuleLambda(14), the same class used with 7 in
                // case 6. The differing integers are passed as given.
                val defRegis25 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            ScanFlowFactory::class,
                            null,
                            SubscriptionDefinitions.SessionFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def25 = defRegis25.beanDefinition
                val q11 = def25.qualifier

                // If this block adds a secondary type that an earlier definition in this module
                // already mapped with the same qualifier and scope, the loop below replaces that
                // entry with defRegis25.
                ModuleLambda(14).invoke(def25)

                if (def25.qualifier != q11) {
                    module.indexPrimaryType(defRegis25)
                }

                if (def25.secondaryTypes.isNotEmpty()) {
                    def25.secondaryTypes
                        .forEach {
                            mappings[indexKey(
                                it,
                                def25.qualifier,
                                def25.scopeQualifier,
                            )] = defRegis25
                        }
                }

                // NewsFeedRepositoryDef is registered in this subscription case with
                // DefaultFactory(2) and then configured by ModuleDispatcher(15).
                val defRegis26 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            NewsFeedRepositoryDef::class,
                            null,
                            SubscriptionDefinitions.DefaultFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def26 = defRegis26.beanDefinition
                val q12 = def26.qualifier

                // ModuleDispatcher(15) is applied to def26 and may add secondary types or change
                // its qualifier before the steps below read them.
                ModuleDispatcher(15).invoke(def26)

                if (def26.qualifier != q12) {
                    module.indexPrimaryType(defRegis26)
                }

                if (def26.secondaryTypes.isNotEmpty()) {
                    def26.secondaryTypes
                        .forEach {
                            mappings[indexKey(
                                it,
                                def26.qualifier,
                                def26.scopeQualifier,
                            )] = defRegis26
                        }
                }

                // SubscriptionAction.Factory has no options block and is keyed only by its nested
                // class.
                module.indexPrimaryType(
                    FactoryInstanceFactory(BeanDefinition(
                            rootQualifier,
                            SubscriptionAction.Factory::class,
                            null,
                            SubscriptionDefinitions.ActionFactory(2),
                            factory,
                        )),
                )

                // ServiceInfoFactory is the last configured definition in case 12, and
                // ModuleInitializer(17) is its options block.
                val defRegis28 =
                    FactoryInstanceFactory(
                        BeanDefinition(
                            rootQualifier,
                            ServiceInfoFactory::class,
                            null,
                            SubscriptionDefinitions.MappingFactory(2),
                            factory,
                        )
                    ).also { module.indexPrimaryType(it) }

                val def28 = defRegis28.beanDefinition
                val q13 = def28.qualifier

                // ModuleInitializer(17) changes def28 before the qualifier check and the mapping
                // loop below read it.
                ModuleInitializer(17).invoke(def28)

                if (def28.qualifier != q13) {
                    module.indexPrimaryType(defRegis28)
                }

                // Any secondary types added by ModuleInitializer(17) become extra keys for
                // defRegis28, built from the current qualifier and scope qualifier.
                if (def28.secondaryTypes.isNotEmpty()) {
                    def28.secondaryTypes
                        .forEach {
                            mappings[indexKey(
                                it,
                                def28.qualifier,
                                def28.scopeQualifier,
                            )] = defRegis28
                        }
                }
            }
            else -> {
                // The else branch handles caseId 13 and every value not matched above, including
                // negative ones. Any such instance casts its receiver to BeanDefinition and
                // appends FactoryContract.
                val def = receiver as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + FactoryContract::class
            }
        }
        // Unit is returned so the override satisfies the (Any?) -> Any function type. Callers get
        // no result and rely only on the changes made to the receiver.
        return Unit
    }
}
