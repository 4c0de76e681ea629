/*
 * Supplies Koin setup callbacks through one function object, and the id fixed at construction
 * picks which branch of invoke runs on every call. Some branches append one interface to a
 * BeanDefinition's secondary types. Some fill a Module with included modules and with factory or
 * singleton definitions at root scope. One writes a width and a start offset into a layout
 * binding, one strips a phone number to digits, and one hands a Pair to
 * UserDataBuyNumberViewModel.fromPair. Each definition that gets an options callback follows the
 * same order: build, index by primary type, run the callback, re-index if the qualifier changed,
 * then map each secondary type to the same factory.
 */
package app.di4

import org.koin.core.qualifier.named
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.FactoryInstanceFactory
import kotlin.Pair
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import retrofit2.Retrofit
import app.analytics8.Analytics
import cards.CardsModule
import cashback.CashbackModule
import config.ConfigBindings
import config.ConfigRules
import contracts.ScreenContract
import creators.DefinitionCreator
import org.koin.core.definition.BeanDefinition
import deposits.DepositsHandler
import deposits.DepositsModule
import extras.ExtraBindings
import history.HistoryHandler
import interactor.SimplyInteractor
import invoices.InvoicesModule
import keys.LayoutKeys
import limits.LimitsModule
import my.beeline.hub.analytics.OnboardingAnalytics
import my.beeline.hub.ui.beeline_pay_services.categories.simply.stories.SimplyStoriesPreference
import mappers.SimplyActionsMapper
import mappers.SimplyMapper
import mobile.MobileContract
import multi.MultiBindings
import multi.MultiRules
import my.beeline.hub.data.repository.velviVia.SimplyActionsRepositoryImpl
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataBuyNumberViewModel
import navigation.NavigationHandler
import options.AliasRules
import options.BindRules
import options.ContractRules
import options.ExportRules
import options.InterfaceRules
import options.MappingRules
import options.OptionsContract
import options.SecondaryRules
import partners.PartnersDefinitions
import partnersapi.PartnersApi
import partnersdata.PartnersInteractor
import partnersdata.PartnersRepository
import partnersmappers.PartnersMapper
import partnersusecases.LoadPartnersUseCase
import partnersusecases.PartnerDetailsUseCase
import partnersusecases.PartnerPaymentUseCase
import payments.PaymentsRepository
import preferencesstore.PreferencesStore
import providers.ProviderFactory
import providers.ProviderSupplier
import app.mobileid.usecase.MobileIdAuthApi
import screendefs.ScreenDefinitions
import app.settings.SettingsStore
import app.header.ui.SimplyActionsRepositoryFactory
import app.header.ui.SimplyDataSourceFactory
import app.header.ui.SimplyLocalDataFactory
import app.header.ui.SimplyPreferencesFactory
import attachinfo.SimplyDataSource
import simply.SimplyDefinitions
import my.beeline.hub.data.repository.velviVia.SimplyRepository
import singles.SingleRegistration
import storage.SimplyStorage
import support.SupportBindings
import transfers.TransfersModule
import app.navigation4.ButtonBarBinding
import usecases.SimplyActionsUseCase
import usecases.SimplyStatusUseCase
import viewmodels.ConfirmViewModel
import viewmodels.CreateViewModel
import viewmodels.DetailsViewModel
import viewmodels.EditViewModel
import viewmodels.FilterViewModel
import app.history.HistoryViewModel
import viewmodels.InfoViewModel
import viewmodels.ListViewModel
import viewmodels.OverviewViewModel
import viewmodels.ResultViewModel
import viewmodels.SearchViewModel
import my.beeline.hub.ui.oldsettings.SettingsViewModel
import viewmodels.StatusViewModel
import viewmodels.SummaryViewModel
import wallet.WalletHandler
import zone.ZoneHandler

/**
 * Several module-building and binding callbacks in one class; [id] selects which one runs.
 */
@OptIn(KoinInternalApi::class)
class KoinModuleSetup(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Dispatches on id and returns the branch's value. That is Unit for every branch except 3,
     * which returns the filtered string, and 15, which returns whatever fromPair yields. Each
     * branch first casts arg to the type it needs, so the wrong kind of argument, or null, makes
     * the cast throw rather than being ignored. Ids 0 to 17 each have a branch, and any other id
     * reaches the else branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                // Secondary-type callback: replaces the list with a new one that has
                // ScreenContract.Actions appended, and leaves the earlier entries and the primary
                // type untouched. The added type becomes a lookup key only if the caller indexes
                // secondaryTypes after running this, as the module branches below do with their
                // own callbacks. Calling it twice on one definition appends the type twice.
                val definition = arg as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ScreenContract.Actions::class
                Unit
            }
            1 -> {
                // Only checks that arg is a String. The value is never read and the branch returns
                // Unit, so a non-String or null argument is the only thing that changes the
                // outcome, by making the cast throw.
                arg as String
                Unit
            }
            2 -> {
                // Layout callback: reads the measured size once and writes two values into the
                // binding. Readers of widthKey get the measured width, and readers of startKey get
                // zero whatever the size.
                val scope = arg as ButtonBarBinding
                // The upper 32 bits of the packed size hold the width.
                val width = (scope.measuredSize().packedValue() shr 32).toInt().toFloat()
                scope.setValue(LayoutKeys.widthKey, width)
                // The start offset is written as a constant, so the width written above is the
                // only value that depends on the measured size.
                scope.setValue(LayoutKeys.startKey, 0.0f)
                Unit
            }
            3 -> {
                // Example: "+7 701 123-45-67" loses its prefix to become " 701 123-45-67", and
                // dropping every non-digit then gives "7011234567". Input without the prefix, such
                // as "8 701 1234567", keeps its leading 8. An empty string yields an empty string,
                // and "+7" in the middle of the text is not removed.
                val formatted = arg as String
                // Keeps only the digits of the number without its "+7" prefix.
                formatted.removePrefix("+7").filter { it.isDigit() }
            }
            4 -> {
                val definition = arg as BeanDefinition<*>
                // Same append step as branch 0, with OptionsContract.Handler as the extra type.
                // Once the secondary types are mapped, a definition passed through here can be
                // resolved as that handler.
                definition.secondaryTypes = definition.secondaryTypes + OptionsContract.Handler::class
                Unit
            }
            5 -> {
                val definition = arg as BeanDefinition<*>
                // Appends NavigationHandler. The list is replaced rather than changed in place, so
                // a reference to the old list taken earlier does not see the new entry.
                definition.secondaryTypes = definition.secondaryTypes + NavigationHandler::class
                Unit
            }
            6 -> {
                val definition = arg as BeanDefinition<*>
                // Appends HistoryHandler. Entries keep the order of the calls that added them, and
                // the mapping loops in the module branches write one key per entry in that order.
                definition.secondaryTypes = definition.secondaryTypes + HistoryHandler::class
                Unit
            }
            7 -> {
                val definition = arg as BeanDefinition<*>
                // Appends the nested MobileContract.Listener interface, following the same rules
                // as the other append branches.
                definition.secondaryTypes = definition.secondaryTypes + MobileContract.Listener::class
                Unit
            }
            8 -> {
                // Module-building branch: first attaches six feature modules as included modules.
                // It then registers nine definitions at root scope, all as factories, so Koin
                // builds a new instance on every resolution.
                val module = arg as Module
                val cardsModules = arrayOf(CardsModule.module)
                val includedModules = module.includedModules
                // includedModules is the module's own list, filled in this order: cards,
                // transfers, limits, cashback, invoices, deposits. Nothing here checks for an
                // entry that is already there, so running this branch twice on one Module adds
                // each module again.
                includedModules.addAll(cardsModules)
                includedModules.addAll(arrayOf(TransfersModule.module))
                includedModules.addAll(arrayOf(LimitsModule.module))
                includedModules.addAll(arrayOf(CashbackModule.module))
                includedModules.addAll(arrayOf(InvoicesModule.module))
                includedModules.addAll(arrayOf(DepositsModule.module))
                // Definitions registered straight through FactoryInstanceFactory get no options callback
                // in this block. They keep their null qualifier, and no secondary-type keys are
                // written for them here.
                val interactorProvider = SimplyDefinitions.ProvideInteractor(2)
                // "_root_" is the name Koin uses for its root scope. Every definition in this
                // branch therefore lives at root scope, and that scope qualifier is part of each
                // lookup key.
                val rootScope = named("_root_")
                // Kind.Factory tells Koin to create a fresh instance on each resolution. It has to
                // agree with the FactoryInstanceFactory wrapper used for each definition below.
                val factoryKind = Kind.Factory
                val interactorDefinition =
                    BeanDefinition(rootScope, SimplyInteractor::class, null, interactorProvider, factoryKind)
                // Stores the factory under a key built from SimplyInteractor, the null qualifier
                // and the root scope. Only unqualified lookups of that exact class reach it.
                module.indexPrimaryType(FactoryInstanceFactory(interactorDefinition))
                val repositoryProvider = SimplyDefinitions.ProvideRepository(2)
                val repositoryDefinition =
                    BeanDefinition(rootScope, SimplyRepository::class, null, repositoryProvider, factoryKind)
                // SimplyRepository is handled the same way as the interactor, indexed by primary
                // type only, with no callback and no extra keys.
                module.indexPrimaryType(FactoryInstanceFactory(repositoryDefinition))

                // The options callback receives the BeanDefinition and may change its qualifier or
                // secondary types, and its return value is ignored. Which callback runs depends on
                // the class and its constructor argument, and neither is interpreted in this
                // class.
                val dataSourceOptions: (Any?) -> Any? = BindingOptions(5)
                val dataSourceProvider = SimplyDataSourceFactory()
                // The FactoryInstanceFactory is indexed and then returned. The
                // steps below then adjust that factory's beanDefinition.
                val dataSourceFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SimplyDataSource::class, null, dataSourceProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                // The factory holds this definition object, so the callback's edits below also
                // change what the already indexed factory carries.
                val dataSourceDefinition = dataSourceFactory.beanDefinition
                val dataSourceQualifier = dataSourceDefinition.qualifier
                // The qualifier is read before this call so the check below can tell whether the
                // options callback changed it. indexPrimaryType has already indexed the
                // factory under the old value, which is why a change needs a second register.
                dataSourceOptions(dataSourceDefinition)
                // Re-index when the options changed the qualifier.
                if (dataSourceDefinition.qualifier != dataSourceQualifier) {
                    // After a re-index the factory sits under both the old and the new primary
                    // key, because nothing in this branch removes the first key.
                    module.indexPrimaryType(dataSourceFactory)
                }
                // Mapping pass: each secondary type gets its own key, built from the definition's
                // current qualifier and scope. It must run after the options callback, because
                // types or qualifiers set later would get no key.
                val isEmpty = dataSourceDefinition.secondaryTypes.isEmpty()
                val mappings = module.mappings
                if (!isEmpty) {
                    for (type in dataSourceDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, dataSourceDefinition.qualifier, dataSourceDefinition.scopeQualifier)
                        // put replaces any factory already stored under the same key, so a later
                        // definition that claims the same secondary type with the same qualifier
                        // and scope takes over the lookup.
                        mappings.put(mapping, dataSourceFactory)
                    }
                }

                // Same sequence for SimplyStorage: index, options callback, re-index if needed,
                // secondary-type keys. Moving the callback after the mapping loop would leave any
                // types it adds unmapped.
                val storageOptions: (Any?) -> Any? = TypeOptions(5)
                val storageProvider = SimplyDefinitions.ProvideStorage(2)
                val storageFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SimplyStorage::class, null, storageProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val storageDefinition = storageFactory.beanDefinition
                val storageQualifier = storageDefinition.qualifier
                // When the callback leaves the qualifier as it was, the first index already covers
                // the primary type and no second call is made.
                storageOptions(storageDefinition)
                if (storageDefinition.qualifier != storageQualifier) {
                    module.indexPrimaryType(storageFactory)
                }
                if (!storageDefinition.secondaryTypes.isEmpty()) {
                    for (type in storageDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, storageDefinition.qualifier, storageDefinition.scopeQualifier)
                        mappings.put(mapping, storageFactory)
                    }
                }

                // SimplyActionsRepositoryImpl is registered under its concrete class. It can be
                // found through an interface only if the BindRules callback adds one as a
                // secondary type.
                val actionsRepositoryOptions: (Any?) -> Any? = BindRules(3)
                val actionsRepositoryProvider = SimplyActionsRepositoryFactory()
                val actionsRepositoryFactory = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScope, SimplyActionsRepositoryImpl::class, null, actionsRepositoryProvider, factoryKind
                    )
                ).also { module.indexPrimaryType(it) }
                val actionsRepositoryDefinition = actionsRepositoryFactory.beanDefinition
                val actionsRepositoryQualifier = actionsRepositoryDefinition.qualifier
                // The qualifier read just before this call is what the next check compares
                // against. Reading it afterwards would hide any change the callback makes and skip
                // the needed re-index.
                actionsRepositoryOptions(actionsRepositoryDefinition)
                if (actionsRepositoryDefinition.qualifier != actionsRepositoryQualifier) {
                    module.indexPrimaryType(actionsRepositoryFactory)
                }
                if (!actionsRepositoryDefinition.secondaryTypes.isEmpty()) {
                    for (type in actionsRepositoryDefinition.secondaryTypes) {
                        val mapping: String = indexKey(
                            type, actionsRepositoryDefinition.qualifier, actionsRepositoryDefinition.scopeQualifier
                        )
                        mappings.put(mapping, actionsRepositoryFactory)
                    }
                }

                // SimplyMapper is indexed without an options callback, so it resolves only as
                // SimplyMapper with no qualifier.
                val mapperProvider = SimplyDefinitions.ProvideMapper(2)
                val mapperDefinition = BeanDefinition(rootScope, SimplyMapper::class, null, mapperProvider, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(mapperDefinition))

                // SimplyActionsMapper goes through AliasRules. Any qualifier or secondary type
                // that callback sets is reflected in the keys written below.
                val actionsMapperOptions: (Any?) -> Any? = AliasRules(5)
                val actionsMapperProvider = SimplyDefinitions.ProvideActionsMapper(2)
                val actionsMapperFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SimplyActionsMapper::class, null, actionsMapperProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val actionsMapperDefinition = actionsMapperFactory.beanDefinition
                val actionsMapperQualifier = actionsMapperDefinition.qualifier
                actionsMapperOptions(actionsMapperDefinition)
                if (actionsMapperDefinition.qualifier != actionsMapperQualifier) {
                    module.indexPrimaryType(actionsMapperFactory)
                }
                if (!actionsMapperDefinition.secondaryTypes.isEmpty()) {
                    for (type in actionsMapperDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, actionsMapperDefinition.qualifier, actionsMapperDefinition.scopeQualifier)
                        mappings.put(mapping, actionsMapperFactory)
                    }
                }

                // SimplyStoriesPreference is built by SimplyPreferencesFactory rather than a
                // SimplyDefinitions provider. Its registration still follows the same index,
                // options, re-index and mapping order.
                val preferencesOptions: (Any?) -> Any? = SecondaryRules(4)
                val preferencesProvider = SimplyPreferencesFactory()
                val preferencesFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SimplyStoriesPreference::class, null, preferencesProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val preferencesDefinition = preferencesFactory.beanDefinition
                val preferencesQualifier = preferencesDefinition.qualifier
                preferencesOptions(preferencesDefinition)
                if (preferencesDefinition.qualifier != preferencesQualifier) {
                    module.indexPrimaryType(preferencesFactory)
                }
                if (!preferencesDefinition.secondaryTypes.isEmpty()) {
                    for (type in preferencesDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, preferencesDefinition.qualifier, preferencesDefinition.scopeQualifier)
                        mappings.put(mapping, preferencesFactory)
                    }
                }

                // OnboardingAnalytics is built by SimplyLocalDataFactory and gets no options
                // callback. Swapping this provider changes what every unqualified
                // OnboardingAnalytics lookup at root scope returns.
                val onboardingAnalyticsProvider = SimplyLocalDataFactory()
                val onboardingAnalyticsDefinition = BeanDefinition(
                    rootScope, OnboardingAnalytics::class, null, onboardingAnalyticsProvider, factoryKind
                )
                module.indexPrimaryType(FactoryInstanceFactory(onboardingAnalyticsDefinition))

                // SimplyActionsUseCase is the last definition in this branch to get an options
                // callback.
                val actionsUseCaseOptions: (Any?) -> Any? = InterfaceRules(7)
                val actionsUseCaseProvider = SimplyDefinitions.ProvideActionsUseCase(2)
                val actionsUseCaseFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SimplyActionsUseCase::class, null, actionsUseCaseProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val actionsUseCaseDefinition = actionsUseCaseFactory.beanDefinition
                val actionsUseCaseQualifier = actionsUseCaseDefinition.qualifier
                actionsUseCaseOptions(actionsUseCaseDefinition)
                if (actionsUseCaseDefinition.qualifier != actionsUseCaseQualifier) {
                    module.indexPrimaryType(actionsUseCaseFactory)
                }
                if (!actionsUseCaseDefinition.secondaryTypes.isEmpty()) {
                    for (type in actionsUseCaseDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, actionsUseCaseDefinition.qualifier, actionsUseCaseDefinition.scopeQualifier)
                        // The mappings map taken from the module near the top of this branch is
                        // the module's own, so these keys land in the same module as the primary
                        // index.
                        mappings.put(mapping, actionsUseCaseFactory)
                    }
                }

                val statusUseCaseProvider = SimplyDefinitions.ProvideStatusUseCase(2)
                // SimplyStatusUseCase is only indexed, and no options callback
                // runs for it in this block. So nothing here adds secondary types for it or
                // re-registers it.
                FactoryInstanceFactory(
                    BeanDefinition(rootScope, SimplyStatusUseCase::class, null, statusUseCaseProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                // Returns Unit. The branch's whole effect is the change to the Module passed in.
                Unit
            }
            9 -> {
                // Cast-only branch like 1: a String argument returns Unit with no other effect.
                arg as String
                Unit
            }
            10 -> {
                val definition = arg as BeanDefinition<*>
                // Appends MobileIdAuthApi, so a definition passed here can also be indexed under
                // that API type.
                definition.secondaryTypes = definition.secondaryTypes + MobileIdAuthApi::class
                Unit
            }
            11 -> {
                val definition = arg as BeanDefinition<*>
                // Appends ZoneHandler under the same rules as the other append branches.
                definition.secondaryTypes = definition.secondaryTypes + ZoneHandler::class
                Unit
            }
            12 -> {
                val definition = arg as BeanDefinition<*>
                // Appends DepositsHandler. This only lists the type on the definition, and no key
                // exists for it until a mapping pass runs.
                definition.secondaryTypes = definition.secondaryTypes + DepositsHandler::class
                Unit
            }
            13 -> {
                // Screen-model branch: registers fifteen factory definitions at root scope, two of
                // them for ListViewModel. Every one gets its own options callback and goes through
                // the same index, options, re-index and mapping steps.
                val module = arg as Module
                // ContractRules(16) is the callback for OverviewViewModel. It receives the
                // definition once, before that definition's secondary-type keys are written.
                val overviewOptions: (Any?) -> Any? = ContractRules(16)
                val overviewProvider = ScreenDefinitions.ProvideOverview(2)
                val rootScope = named("_root_")
                val factoryKind = Kind.Factory
                val overviewFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, OverviewViewModel::class, null, overviewProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val overviewDefinition = overviewFactory.beanDefinition
                val overviewQualifier = overviewDefinition.qualifier
                // Unlike branch 8, every definition in this branch runs an options callback, so
                // each one can gain a qualifier or extra secondary types.
                overviewOptions(overviewDefinition)
                // Re-index when the options changed the qualifier.
                if (overviewDefinition.qualifier != overviewQualifier) {
                    module.indexPrimaryType(overviewFactory)
                }
                val isEmpty = overviewDefinition.secondaryTypes.isEmpty()
                val mappings = module.mappings
                if (!isEmpty) {
                    for (type in overviewDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, overviewDefinition.qualifier, overviewDefinition.scopeQualifier)
                        mappings.put(mapping, overviewFactory)
                    }
                }

                // The callbacks come from several classes with different numeric arguments. The
                // number is only passed to the constructor and is not read in this class.
                val detailsOptions: (Any?) -> Any? = ConfigRules(9)
                val detailsProvider = ScreenDefinitions.ProvideDetails(2)
                val detailsFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, DetailsViewModel::class, null, detailsProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val detailsDefinition = detailsFactory.beanDefinition
                val detailsQualifier = detailsDefinition.qualifier
                detailsOptions(detailsDefinition)
                if (detailsDefinition.qualifier != detailsQualifier) {
                    module.indexPrimaryType(detailsFactory)
                }
                if (!detailsDefinition.secondaryTypes.isEmpty()) {
                    for (type in detailsDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, detailsDefinition.qualifier, detailsDefinition.scopeQualifier)
                        mappings.put(mapping, detailsFactory)
                    }
                }

                // HistoryViewModel comes from app.history rather than the viewmodels package, yet
                // it is registered the same way and found by that exact class.
                val historyOptions: (Any?) -> Any? = ConfigBindings(10)
                val historyProvider = ScreenDefinitions.ProvideHistory(2)
                val historyFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, HistoryViewModel::class, null, historyProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val historyDefinition = historyFactory.beanDefinition
                val historyQualifier = historyDefinition.qualifier
                historyOptions(historyDefinition)
                if (historyDefinition.qualifier != historyQualifier) {
                    module.indexPrimaryType(historyFactory)
                }
                if (!historyDefinition.secondaryTypes.isEmpty()) {
                    for (type in historyDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, historyDefinition.qualifier, historyDefinition.scopeQualifier)
                        mappings.put(mapping, historyFactory)
                    }
                }

                // SettingsViewModel is imported from the oldsettings package, so only lookups of
                // that class reach this factory.
                val settingsOptions: (Any?) -> Any? = ExtraBindings(4)
                val settingsProvider = ScreenDefinitions.ProvideSettings(2)
                val settingsFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SettingsViewModel::class, null, settingsProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val settingsDefinition = settingsFactory.beanDefinition
                val settingsQualifier = settingsDefinition.qualifier
                settingsOptions(settingsDefinition)
                if (settingsDefinition.qualifier != settingsQualifier) {
                    module.indexPrimaryType(settingsFactory)
                }
                if (!settingsDefinition.secondaryTypes.isEmpty()) {
                    for (type in settingsDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, settingsDefinition.qualifier, settingsDefinition.scopeQualifier)
                        mappings.put(mapping, settingsFactory)
                    }
                }

                // BindingOptions also supplies the data-source callback in branch 8, with a
                // different argument. Each use creates its own instance.
                val confirmOptions: (Any?) -> Any? = BindingOptions(10)
                val confirmProvider = ScreenDefinitions.ProvideConfirm(2)
                val confirmFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, ConfirmViewModel::class, null, confirmProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val confirmDefinition = confirmFactory.beanDefinition
                val confirmQualifier = confirmDefinition.qualifier
                confirmOptions(confirmDefinition)
                if (confirmDefinition.qualifier != confirmQualifier) {
                    module.indexPrimaryType(confirmFactory)
                }
                if (!confirmDefinition.secondaryTypes.isEmpty()) {
                    for (type in confirmDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, confirmDefinition.qualifier, confirmDefinition.scopeQualifier)
                        mappings.put(mapping, confirmFactory)
                    }
                }

                // ResultViewModel goes through TypeOptions(12), which is a separate instance from
                // the TypeOptions(5) used for storage in branch 8.
                val resultOptions: (Any?) -> Any? = TypeOptions(12)
                val resultProvider = ScreenDefinitions.ProvideResult(2)
                val resultFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, ResultViewModel::class, null, resultProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val resultDefinition = resultFactory.beanDefinition
                val resultQualifier = resultDefinition.qualifier
                resultOptions(resultDefinition)
                if (resultDefinition.qualifier != resultQualifier) {
                    module.indexPrimaryType(resultFactory)
                }
                if (!resultDefinition.secondaryTypes.isEmpty()) {
                    for (type in resultDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, resultDefinition.qualifier, resultDefinition.scopeQualifier)
                        mappings.put(mapping, resultFactory)
                    }
                }

                // FilterViewModel uses BindRules with a different argument from the actions
                // repository in branch 8.
                val filterOptions: (Any?) -> Any? = BindRules(9)
                val filterProvider = ScreenDefinitions.ProvideFilter(2)
                val filterFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, FilterViewModel::class, null, filterProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val filterDefinition = filterFactory.beanDefinition
                val filterQualifier = filterDefinition.qualifier
                filterOptions(filterDefinition)
                if (filterDefinition.qualifier != filterQualifier) {
                    module.indexPrimaryType(filterFactory)
                }
                if (!filterDefinition.secondaryTypes.isEmpty()) {
                    for (type in filterDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, filterDefinition.qualifier, filterDefinition.scopeQualifier)
                        mappings.put(mapping, filterFactory)
                    }
                }

                // First of two ListViewModel registrations. Both start with a null qualifier at
                // root scope, so their first primary keys are identical. They are told apart by
                // key only if an options callback gives one of them a qualifier.
                val listOptions: (Any?) -> Any? = AliasRules(12)
                val listProvider = ScreenDefinitions.ProvideList(2)
                val listFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, ListViewModel::class, null, listProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val listDefinition = listFactory.beanDefinition
                val listQualifier = listDefinition.qualifier
                listOptions(listDefinition)
                if (listDefinition.qualifier != listQualifier) {
                    module.indexPrimaryType(listFactory)
                }
                if (!listDefinition.secondaryTypes.isEmpty()) {
                    for (type in listDefinition.secondaryTypes) {
                        val mapping: String = indexKey(type, listDefinition.qualifier, listDefinition.scopeQualifier)
                        mappings.put(mapping, listFactory)
                    }
                }

                // Second ListViewModel definition, built by ProvideListVariant and passed through
                // SecondaryRules instead of AliasRules. Its keys are computed from its own
                // qualifier after that callback runs.
                val listVariantOptions: (Any?) -> Any? = SecondaryRules(10)
                val listVariantProvider = ScreenDefinitions.ProvideListVariant(2)
                val listVariantFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, ListViewModel::class, null, listVariantProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val listVariantDefinition = listVariantFactory.beanDefinition
                val listVariantQualifier = listVariantDefinition.qualifier
                listVariantOptions(listVariantDefinition)
                if (listVariantDefinition.qualifier != listVariantQualifier) {
                    module.indexPrimaryType(listVariantFactory)
                }
                if (!listVariantDefinition.secondaryTypes.isEmpty()) {
                    for (type in listVariantDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, listVariantDefinition.qualifier, listVariantDefinition.scopeQualifier)
                        mappings.put(mapping, listVariantFactory)
                    }
                }

                // EditViewModel follows the same five steps, with InterfaceRules(13) as its
                // callback.
                val editOptions: (Any?) -> Any? = InterfaceRules(13)
                val editProvider = ScreenDefinitions.ProvideEdit(2)
                val editFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, EditViewModel::class, null, editProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val editDefinition = editFactory.beanDefinition
                val editQualifier = editDefinition.qualifier
                editOptions(editDefinition)
                if (editDefinition.qualifier != editQualifier) {
                    module.indexPrimaryType(editFactory)
                }
                if (!editDefinition.secondaryTypes.isEmpty()) {
                    for (type in editDefinition.secondaryTypes) {
                        val mapping: String = indexKey(type, editDefinition.qualifier, editDefinition.scopeQualifier)
                        mappings.put(mapping, editFactory)
                    }
                }

                // CreateViewModel goes through ExportRules(8). Any secondary types it adds map to
                // createFactory alone.
                val createOptions: (Any?) -> Any? = ExportRules(8)
                val createProvider = ScreenDefinitions.ProvideCreate(2)
                val createFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, CreateViewModel::class, null, createProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val createDefinition = createFactory.beanDefinition
                val createQualifier = createDefinition.qualifier
                createOptions(createDefinition)
                if (createDefinition.qualifier != createQualifier) {
                    module.indexPrimaryType(createFactory)
                }
                if (!createDefinition.secondaryTypes.isEmpty()) {
                    for (type in createDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, createDefinition.qualifier, createDefinition.scopeQualifier)
                        mappings.put(mapping, createFactory)
                    }
                }

                // InfoViewModel uses MappingRules(10) as its callback.
                val infoOptions: (Any?) -> Any? = MappingRules(10)
                val infoProvider = ScreenDefinitions.ProvideInfo(2)
                val infoFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, InfoViewModel::class, null, infoProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val infoDefinition = infoFactory.beanDefinition
                val infoQualifier = infoDefinition.qualifier
                infoOptions(infoDefinition)
                if (infoDefinition.qualifier != infoQualifier) {
                    module.indexPrimaryType(infoFactory)
                }
                if (!infoDefinition.secondaryTypes.isEmpty()) {
                    for (type in infoDefinition.secondaryTypes) {
                        val mapping: String = indexKey(type, infoDefinition.qualifier, infoDefinition.scopeQualifier)
                        mappings.put(mapping, infoFactory)
                    }
                }

                // StatusViewModel uses SupportBindings(8). Its keys are written after the callback
                // so that they include the final qualifier.
                val statusOptions: (Any?) -> Any? = SupportBindings(8)
                val statusProvider = ScreenDefinitions.ProvideStatus(2)
                val statusFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, StatusViewModel::class, null, statusProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val statusDefinition = statusFactory.beanDefinition
                val statusQualifier = statusDefinition.qualifier
                statusOptions(statusDefinition)
                if (statusDefinition.qualifier != statusQualifier) {
                    module.indexPrimaryType(statusFactory)
                }
                if (!statusDefinition.secondaryTypes.isEmpty()) {
                    for (type in statusDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, statusDefinition.qualifier, statusDefinition.scopeQualifier)
                        mappings.put(mapping, statusFactory)
                    }
                }

                // SummaryViewModel uses MultiBindings(16) as its callback.
                val summaryOptions: (Any?) -> Any? = MultiBindings(16)
                val summaryProvider = ScreenDefinitions.ProvideSummary(2)
                val summaryFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SummaryViewModel::class, null, summaryProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val summaryDefinition = summaryFactory.beanDefinition
                val summaryQualifier = summaryDefinition.qualifier
                summaryOptions(summaryDefinition)
                if (summaryDefinition.qualifier != summaryQualifier) {
                    module.indexPrimaryType(summaryFactory)
                }
                if (!summaryDefinition.secondaryTypes.isEmpty()) {
                    for (type in summaryDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, summaryDefinition.qualifier, summaryDefinition.scopeQualifier)
                        mappings.put(mapping, summaryFactory)
                    }
                }

                // SearchViewModel is the last definition in this branch. Its mapping loop finishes
                // before the branch returns.
                val searchOptions: (Any?) -> Any? = MultiRules(14)
                val searchProvider = ScreenDefinitions.ProvideSearch(2)
                val searchFactory = FactoryInstanceFactory(
                    BeanDefinition(rootScope, SearchViewModel::class, null, searchProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                val searchDefinition = searchFactory.beanDefinition
                val searchQualifier = searchDefinition.qualifier
                searchOptions(searchDefinition)
                if (searchDefinition.qualifier != searchQualifier) {
                    module.indexPrimaryType(searchFactory)
                }
                if (!searchDefinition.secondaryTypes.isEmpty()) {
                    for (type in searchDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, searchDefinition.qualifier, searchDefinition.scopeQualifier)
                        mappings.put(mapping, searchFactory)
                    }
                }
                // Returns Unit once all fifteen definitions are indexed and mapped.
                Unit
            }
            14 -> {
                val definition = arg as BeanDefinition<*>
                // Appends WalletHandler under the same rules as the other append branches.
                definition.secondaryTypes = definition.secondaryTypes + WalletHandler::class
                Unit
            }
            // Returns the value of UserDataBuyNumberViewModel.fromPair unchanged. A non-Pair
            // argument fails the cast before that call.
            15 -> UserDataBuyNumberViewModel.fromPair(arg as Pair<*, *>)
            16 -> {
                // Partners branch: registers three singletons (a repository with an options
                // callback, a named Retrofit and an API) and seven factories, all at root scope.
                val module = arg as Module
                val repositoryOptions: (Any?) -> Any? = BindingOptions(14)
                val repositoryProvider = PartnersDefinitions.ProvideRepository(2)
                val rootScope = named("_root_")
                val singleKind = Kind.Singleton
                // Unlike the factory blocks, this repository is a singleton added through
                // an indexed SingleInstanceFactory. The options callback, the qualifier check and the
                // mapping pass that follow work the same way.
                val repositoryFactory = SingleInstanceFactory(
                    BeanDefinition(rootScope, PartnersRepository::class, null, repositoryProvider, singleKind)
                ).also { module.indexPrimaryType(it) }
                val repositoryDefinition = repositoryFactory.beanDefinition
                val repositoryQualifier = repositoryDefinition.qualifier
                // The callback runs after the singleton is indexed, as in the factory blocks. A
                // SingleInstanceFactory builds its instance only on first resolution, so a changed
                // qualifier only affects how that instance is found.
                repositoryOptions(repositoryDefinition)
                // Re-index when the options changed the qualifier.
                if (repositoryDefinition.qualifier != repositoryQualifier) {
                    module.indexPrimaryType(repositoryFactory)
                }
                if (!repositoryDefinition.secondaryTypes.isEmpty()) {
                    for (type in repositoryDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, repositoryDefinition.qualifier, repositoryDefinition.scopeQualifier)
                        // Writes directly into module.mappings, and each put replaces any entry
                        // with the same key.
                        module.mappings.put(mapping, repositoryFactory)
                    }
                }
                // The Retrofit singleton is keyed with this qualifier, so an unqualified Retrofit
                // lookup does not reach it. Consumers must ask for the same name.
                val partnersQualifier = named("PartnersRetrofit")
                val retrofitProvider = ProviderFactory(8)
                val retrofitDefinition = BeanDefinition(rootScope, Retrofit::class, partnersQualifier, retrofitProvider, singleKind)
                // Being a singleton, this Retrofit is created on first resolution and then reused
                // for every later lookup with the same qualifier.
                module.indexPrimaryType(SingleInstanceFactory(retrofitDefinition))
                val apiProvider = ProviderSupplier(0.toByte(), 10)
                // PartnersApi is a singleton with no qualifier, so it resolves only by its own
                // class.
                val apiDefinition = BeanDefinition(rootScope, PartnersApi::class, null, apiProvider, singleKind)
                module.indexPrimaryType(SingleInstanceFactory(apiDefinition))
                val loadPartnersProvider = PartnersDefinitions.ProvideLoadPartners(2)
                // From here on every definition is a factory. The use cases, interactor, mapper,
                // analytics and payments repository are rebuilt on each resolution, while the
                // repository, Retrofit and API above are shared.
                val factoryKind = Kind.Factory
                val loadPartnersDefinition =
                    BeanDefinition(rootScope, LoadPartnersUseCase::class, null, loadPartnersProvider, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(loadPartnersDefinition))
                val partnerDetailsProvider = PartnersDefinitions.ProvidePartnerDetails(2)
                val partnerDetailsDefinition =
                    BeanDefinition(rootScope, PartnerDetailsUseCase::class, null, partnerDetailsProvider, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(partnerDetailsDefinition))
                val interactorProvider = PartnersDefinitions.ProvideInteractor(2)
                val interactorDefinition =
                    BeanDefinition(rootScope, PartnersInteractor::class, null, interactorProvider, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(interactorDefinition))
                val partnerPaymentProvider = PartnersDefinitions.ProvidePartnerPayment(2)
                val partnerPaymentDefinition =
                    BeanDefinition(rootScope, PartnerPaymentUseCase::class, null, partnerPaymentProvider, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(partnerPaymentDefinition))
                val mapperProvider = PartnersDefinitions.ProvideMapper(2)
                val mapperDefinition = BeanDefinition(rootScope, PartnersMapper::class, null, mapperProvider, factoryKind)
                module.indexPrimaryType(FactoryInstanceFactory(mapperDefinition))
                val analyticsProvider = PartnersDefinitions.ProvideAnalytics(2)
                val analyticsDefinition = BeanDefinition(rootScope, Analytics::class, null, analyticsProvider, factoryKind)
                // Analytics is registered with no qualifier at root scope, so this factory answers
                // every unqualified Analytics lookup in that scope.
                module.indexPrimaryType(FactoryInstanceFactory(analyticsDefinition))
                val paymentsRepositoryProvider = PartnersDefinitions.ProvidePaymentsRepository(2)
                // PaymentsRepository is only indexed by primary type. Creating the wrapper inside
                // also makes sure the same object is the one that is indexed.
                FactoryInstanceFactory(
                    BeanDefinition(rootScope, PaymentsRepository::class, null, paymentsRepositoryProvider, factoryKind)
                ).also { module.indexPrimaryType(it) }
                // Returns Unit. The Module passed in holds every effect of this branch.
                Unit
            }
            17 -> {
                // Settings branch: registers a SettingsStore singleton with an options callback
                // and a PreferencesStore singleton without one, both at root scope.
                val module = arg as Module
                val settingsOptions: (Any?) -> Any? = BindingOptions(15)
                // DefinitionCreator supplies the SettingsStore instance, and its two constructor
                // arguments are passed in as they are.
                val settingsProvider = DefinitionCreator(2, 1)
                val rootScope = named("_root_")
                val singleKind = Kind.Singleton
                val settingsFactory = SingleInstanceFactory(
                    BeanDefinition(rootScope, SettingsStore::class, null, settingsProvider, singleKind)
                ).also { module.indexPrimaryType(it) }
                val settingsDefinition = settingsFactory.beanDefinition
                val settingsQualifier = settingsDefinition.qualifier
                // As in the other blocks, the qualifier read just before this call decides whether
                // the next line re-indexes the singleton.
                settingsOptions(settingsDefinition)
                // Re-index when the options changed the qualifier.
                if (settingsDefinition.qualifier != settingsQualifier) {
                    module.indexPrimaryType(settingsFactory)
                }
                if (!settingsDefinition.secondaryTypes.isEmpty()) {
                    for (type in settingsDefinition.secondaryTypes) {
                        val mapping: String =
                            indexKey(type, settingsDefinition.qualifier, settingsDefinition.scopeQualifier)
                        // Each secondary type of SettingsStore maps to the same
                        // SingleInstanceFactory, so every one of those types resolves to the one
                        // shared instance.
                        module.mappings.put(mapping, settingsFactory)
                    }
                }
                // PreferencesStore gets no options callback, so it resolves only as
                // PreferencesStore with no qualifier.
                val preferencesProvider = ProviderFactory(10)
                SingleInstanceFactory(
                    BeanDefinition(rootScope, PreferencesStore::class, null, preferencesProvider, singleKind)
                ).also { module.indexPrimaryType(it) }
                Unit
            }
            else -> {
                // Any id other than 0 to 17 lands here. The argument must be a String, and the
                // branch returns Unit.
                arg as String
                Unit
            }
        }
    }
}
