package app.di10

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import retrofit2.Retrofit
import app.analytics2.AnalyticsTrackerHolder
import app.auth.api.AuthSession
import app.di.ModuleDispatcher
import app.di.modules2.ModuleLambda
import app.di.named.NamedDefinitions
import app.di.options.ModuleScopeOptions
import app.di.registry.DefinitionRegistry
import welvaro.ScopeConfigurator
import app.di.single.SingleDefinitions
import app.di13.ModuleDefinitions
import app.di27.CardsDefinition
import app.di27.CorePaymentDefinition
import app.di3.DependencyModules
import app.di31.SplashDefinitions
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
import app.subscription.Navigator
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
import subscription.data.NewsFeedRepositoryDef
import subscription.details.SubscriptionDetails
import subscription.di.SubscriptionDefinitions
import subscription.screen.ServiceInfoFactory
import subscription.ui.DefaultSubscriptionContentProvider
import subscription.ui.SubscriptionComponent
import subscription.ui.SubscriptionViewModel

/**
 * Module bodies and secondary-type bindings, selected by [caseId].
 */
class ModuleConfigurator(val caseId: Int) : (Any?) -> Any {

    /**
     * Dispatches on caseId: cases 0-5 and 8-11 plus the else branch each expect a VI.a_2
     * definition and add one secondary type to its f set; cases 6, 7 and 12 expect a YI.a_2 module
     * and declare its bindings. A receiver of any other type fails the cast with
     * ClassCastException. Every case returns Unit.
     */
    override fun invoke(receiver: Any?): Any {
        when (caseId) {
            0 -> {
                val def = receiver as BeanDefinition<*>
                // f is reassigned to a new set with the class appended rather than mutated, so the
                // change only becomes visible once the caller reads def.f again after this call.
                def.f = def.f + ContentDefaults::class
            }
            1 -> {
                val def = receiver as BeanDefinition<*>
                def.f = def.f + PaymentView.PaymentPresenterFactory::class
            }
            2 -> {
                val def = receiver as BeanDefinition<*>
                def.f = def.f + AuthSession::class
            }
            3 -> {
                val def = receiver as BeanDefinition<*>
                def.f = def.f + BoolConverter::class
            }
            4 -> {
                // Case 4 only casts the receiver to Int and does nothing with it; a non-Int
                // receiver throws here, which is the only effect of this branch.
                receiver as Int
            }
            5 -> {
                val def = receiver as BeanDefinition<*>
                def.f = def.f + B2BRoamingRepository::class
            }
            6 -> {
                // All definitions in this case share rootQualifier, so two of them bound to the
                // same primary class would collide on the same key.
                val module = receiver as Module
                val accountDefinition = AccountDefinition(4)
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val singleton = Kind.Singleton
                // The NewsApi binding is registered under the name "NewsFeedRetrofit", and its
                // result is passed as the third argument of the next definition, so OJ.G_2 is
                // declared with that named definition as a dependency.
                val singleTypeR1 =
                    NamedDefinitions.registerNamed(
                        VI.a_2(
                            rootQualifier,
                            NewsApi::class,
                            null,
                            accountDefinition,
                            singleton,
                        ),
                        module,
                        "NewsFeedRetrofit",
                    )

                // The definition is wrapped in WI.e_2 here while the factory bindings below use
                // WI.a_2; this one is a singleton like the named NewsApi binding it uses.
                module.b(
                    WI.e_2(
                        VI.a_2(
                            rootQualifier,
                            OJ.G_2::class,
                            singleTypeR1,
                            CardsDefinition(2),
                            singleton,
                        ),
                        0,
                    ),
                )

                // From here on every binding except the last one uses Factory, so each lookup
                // builds a new instance instead of reusing a shared one.
                val factory = Kind.Factory
                val singleT4 =
                    VI.a_2(
                        rootQualifier,
                        ComponentProvider::class,
                        null,
                        CorePaymentDefinition(2),
                        factory,
                    )

                module.b(
                    WI.a_2(singleT4, 0),
                )

                val defRegis1 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            FeatureRepositoryDef::class,
                            null,
                            NewsFeedWebViewFactories.ComponentDependenciesFactory(2),
                            factory,
                        ),
                        module,
                    )

                // q1 holds the key field before the secondary-type block runs; if that block
                // changes def1.c, the definition is registered again with module.b so it is also
                // reachable under its new value.
                val def1 = defRegis1.a
                val q1 = def1.c

                // ModuleLambda(7) runs the secondary-type block for this definition, which can
                // grow def1.f and must run before the mapping loop below reads it.
                ModuleLambda(7).invoke(def1)

                if (def1.c != q1) {
                    module.b(defRegis1)
                }

                // module.c is the lookup map of the module; each secondary type in f becomes an
                // extra key that points to the same registration as the primary type.
                val mappings = module.c

                // Index the definition under each of its secondary types.
                if (def1.f.isNotEmpty()) {
                    // Each key is built from the secondary class together with def1.c and
                    // def1.a_5, so the same secondary class under a different value of those
                    // fields gets its own entry. A later definition with the same key overwrites
                    // this entry.
                    def1.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def1.c,
                                def1.a_5,
                            )] = defRegis1
                        }
                }

                val defRegis2 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            ResultRepositoryDef::class,
                            null,
                            NewsFeedWebViewFactories.WebViewStoreFactory(2),
                            factory,
                        ),
                        module,
                    )

                val def2 = defRegis2.a
                val q2 = def2.c

                // Same secondary-type pattern as above, with the block coming from
                // ModuleDispatcher(6).
                ModuleDispatcher(6).invoke(def2)

                if (def2.c != q2) {
                    module.b(defRegis2)
                }

                if (def2.f.isNotEmpty()) {
                    def2.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def2.c,
                                def2.a_5,
                            )] = defRegis2
                        }
                }

                val singleT8 =
                    VI.a_2(
                        rootQualifier,
                        StateHolder.Factory::class,
                        null,
                        NewsFeedWebViewFactories.WebViewStoreProvider(2),
                        factory,
                    )

                module.b(
                    WI.a_2(singleT8, 0),
                )

                val singleT9 =
                    VI.a_2(
                        rootQualifier,
                        NewsFeedViewModel.Factory::class,
                        null,
                        NewsFeedWebViewFactories.StoreFactory(2),
                        factory,
                    )

                module.b(
                    WI.a_2(singleT9, 0),
                )

                val singleT10 =
                    VI.a_2(
                        rootQualifier,
                        DefaultNewsFeedComponent::class,
                        null,
                        NewsFeedWebViewFactories.ComponentCreator(2),
                        factory,
                    )

                module.b(
                    WI.a_2(singleT10, 0),
                )

                val singleT11 =
                    VI.a_2(
                        rootQualifier,
                        DefaultNewsFeedWebViewComponent::class,
                        null,
                        NewsFeedWebViewFactories.WebViewComponentCreator(2),
                        factory,
                    )

                module.b(
                    WI.a_2(singleT11, 0),
                )

                val defRegis5 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            NewsRepository::class,
                            null,
                            NewsFeedWebViewFactories.ApiFactory(2),
                            factory,
                        ),
                        module,
                    )

                val def5 = defRegis5.a
                val q3 = def5.c

                // Same pattern again, using ModuleInitializer(10) for the NewsRepository
                // definition.
                ModuleInitializer(10).invoke(def5)

                if (def5.c != q3) {
                    module.b(defRegis5)
                }

                if (def5.f.isNotEmpty()) {
                    def5.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def5.c,
                                def5.a_5,
                            )] = defRegis5
                        }
                }

                val singleT13 =
                    VI.a_2(
                        rootQualifier,
                        StatusLoader::class,
                        null,
                        NewsFeedWebViewFactories.RepositoryProvider(2),
                        factory,
                    )

                module.b(
                    WI.a_2(singleT13, 0),
                )

                // The only singleton in this group besides the first two; it is declared through
                // SingleDefinitions.registerCallbacks rather than module.b, so its registration is
                // done by that call.
                val singleT14 =
                    VI.a_2(
                        rootQualifier,
                        AnalyticsTrackerHolder::class,
                        null,
                        ModuleOptionsA(5),
                        singleton,
                    )

                SingleDefinitions.registerCallbacks(singleT14, module)
            }
            7 -> {
                // Splash bindings: all are plain factories under rootQualifier, and only the last
                // one carries secondary types.
                val module = receiver as Module
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val factory = Kind.Factory

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            LocalizationCacheUpdater::class,
                            null,
                            SplashDefinitions.SettingsRepositoryDefinition(2),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SecurityProviderInstaller::class,
                            null,
                            SplashDefinitions.CoreRepositoryDefinition(2),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            StartSessionUseCase::class,
                            null,
                            SplashDefinitions.UseCaseDefinition(2),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SplashUseCaseA::class,
                            null,
                            SplashDefinitions.PreferencesStoreDefinition(2),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SplashAnalytics::class,
                            null,
                            SplashDefinitions.ApiDefinition(2),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SplashNavigator::class,
                            null,
                            SplashDefinitions.AuthRepositoryDefinition(2),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SplashDependencies::class,
                            null,
                            SplashDefinitions.InteractorDefinition(2),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SplashFeatureApi.DependenciesHolder::class,
                            null,
                            SplashDefinitions.SplashFactoryDefinition(2),
                            factory,
                        ),
                        0,
                    ),
                )

                val defRegis15 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            DefaultSplashComponentFactory::class,
                            null,
                            SplashDefinitions.SplashPresenterDefinition(2),
                            factory,
                        ),
                        module,
                    )

                val def15 = defRegis15.a
                val q5 = def15.c

                // ScopeConfigurator(7) adds the secondary types of this definition before they are
                // indexed below.
                ScopeConfigurator(7).invoke(def15)

                // Re-registers the definition when the block changed its c field, in the same way
                // as the other declared definitions in this class.
                if (def15.c != q5) {
                    module.b(defRegis15)
                }

                if (def15.f.isNotEmpty()) {
                    def15.f
                        .forEach {
                            // This case reads module.c directly instead of caching it in a local,
                            // with the same result.
                            module.c[kotlin.jvm.internal.k_2.o(
                                it,
                                def15.c,
                                def15.a_5,
                            )] = defRegis15
                        }
                }
            }
            8 -> {
                val def = receiver as BeanDefinition<*>
                def.f = def.f + ExtraPackageView.ExtraInternetPackageMapper::class
            }
            9 -> {
                val def = receiver as BeanDefinition<*>
                def.f = def.f + LifestyleComponent::class
            }
            10 -> {
                val def = receiver as BeanDefinition<*>
                def.f = def.f + WeldeTecMainContactNumberRepository::class
            }
            11 -> {
                val def = receiver as BeanDefinition<*>
                def.f = def.f + LocalizationCache::class
            }
            12 -> {
                // Subscription bindings: factories under rootQualifier, with six definitions that
                // go through the secondary-type pattern.
                val module = receiver as Module
                val rootQualifier = ScopeRegistry.rootScopeQualifier
                val factory = Kind.Factory

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SubscriptionApi::class,
                            null,
                            ModuleScopeOptions(9),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            Navigator::class,
                            null,
                            SubscriptionDefinitions.RepositoryFactory(2),
                            factory,
                        ),
                        0,
                    ),
                )

                val defRegis20 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            SubscriptionComponent::class,
                            null,
                            SubscriptionDefinitions.ServiceFactory(2),
                            factory,
                        ),
                        module,
                    )

                val def20 = defRegis20.a
                val q6 = def20.c

                // ModuleDefinitions(14) runs the secondary-type block for SubscriptionComponent;
                // the mapping loop below must come after it.
                ModuleDefinitions(14).invoke(def20)

                if (def20.c != q6) {
                    module.b(defRegis20)
                }

                // One map reference is reused for all the mapping loops of this case.
                val mappings = module.c

                if (def20.f.isNotEmpty()) {
                    def20.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def20.c,
                                def20.a_5,
                            )] = defRegis20
                        }
                }

                val defRegis21 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            DefaultSubscriptionContentProvider::class,
                            null,
                            SubscriptionDefinitions.EmptyFactory(2),
                            factory,
                        ),
                        module,
                    )

                val def21 = defRegis21.a
                val q7 = def21.c

                // DependencyModules(14) adds the secondary types of
                // DefaultSubscriptionContentProvider before indexing.
                DependencyModules(14).invoke(def21)

                if (def21.c != q7) {
                    module.b(defRegis21)
                }

                if (def21.f.isNotEmpty()) {
                    def21.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def21.c,
                                def21.a_5,
                            )] = defRegis21
                        }
                }

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SubscriptionViewModel::class,
                            null,
                            SubscriptionDefinitions.ScreenFactory(2),
                            factory,
                        ),
                        0,
                    ),
                )

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SubscriptionDetails.ViewModelParams::class,
                            null,
                            SubscriptionDefinitions.StateFactory(2),
                            factory,
                        ),
                        0,
                    ),
                )

                val defRegis24 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            DefaultB2BServiceDescriptionComponent::class,
                            null,
                            SubscriptionDefinitions.SyncFactory(2),
                            factory,
                        ),
                        module,
                    )

                val def24 = defRegis24.a
                val q10 = def24.c

                // DiModuleInitializer(16) adds the secondary types of the B2B description
                // component before indexing.
                DiModuleInitializer(16).invoke(def24)

                if (def24.c != q10) {
                    module.b(defRegis24)
                }

                if (def24.f.isNotEmpty()) {
                    def24.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def24.c,
                                def24.a_5,
                            )] = defRegis24
                        }
                }

                val defRegis25 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            ScanFlowFactory::class,
                            null,
                            SubscriptionDefinitions.SessionFactory(2),
                            factory,
                        ),
                        module,
                    )

                val def25 = defRegis25.a
                val q11 = def25.c

                // ModuleLambda(14) adds the secondary types of ScanFlowFactory before indexing.
                ModuleLambda(14).invoke(def25)

                if (def25.c != q11) {
                    module.b(defRegis25)
                }

                if (def25.f.isNotEmpty()) {
                    def25.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def25.c,
                                def25.a_5,
                            )] = defRegis25
                        }
                }

                val defRegis26 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            NewsFeedRepositoryDef::class,
                            null,
                            SubscriptionDefinitions.DefaultFactory(2),
                            factory,
                        ),
                        module,
                    )

                val def26 = defRegis26.a
                val q12 = def26.c

                // ModuleDispatcher(15) adds the secondary types of NewsFeedRepositoryDef before
                // indexing.
                ModuleDispatcher(15).invoke(def26)

                if (def26.c != q12) {
                    module.b(defRegis26)
                }

                if (def26.f.isNotEmpty()) {
                    def26.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def26.c,
                                def26.a_5,
                            )] = defRegis26
                        }
                }

                module.b(
                    WI.a_2(
                        VI.a_2(
                            rootQualifier,
                            SubscriptionAction.Factory::class,
                            null,
                            SubscriptionDefinitions.ActionFactory(2),
                            factory,
                        ),
                        0,
                    ),
                )

                val defRegis28 =
                    DefinitionRegistry.declare(
                        VI.a_2(
                            rootQualifier,
                            ServiceInfoFactory::class,
                            null,
                            SubscriptionDefinitions.MappingFactory(2),
                            factory,
                        ),
                        module,
                    )

                val def28 = defRegis28.a
                val q13 = def28.c

                // ModuleInitializer(17) adds the secondary types of ServiceInfoFactory before
                // indexing.
                ModuleInitializer(17).invoke(def28)

                if (def28.c != q13) {
                    module.b(defRegis28)
                }

                if (def28.f.isNotEmpty()) {
                    def28.f
                        .forEach {
                            mappings[kotlin.jvm.internal.k_2.o(
                                it,
                                def28.c,
                                def28.a_5,
                            )] = defRegis28
                        }
                }
            }
            else -> {
                // Any caseId not listed above, negative ones included, takes this path and adds
                // FactoryContract to the definition's f set.
                val def = receiver as BeanDefinition<*>
                def.f = def.f + FactoryContract::class
            }
        }
        return Unit
    }
}
