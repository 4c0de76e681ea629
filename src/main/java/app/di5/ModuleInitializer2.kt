package app.di5

import org.koin.core.qualifier.named
import apiclient.ApiClientDefinition
import apiclient.ApiClientMapperDefinition
import app.di.modules5.AppModules
import my.beeline.hub.ui.showcase.feature.services.di.servicesShowcaseModule
import app.di33.DorteDorRepositoryDefinition
import app.di33.TelneRoCategoryDefinition
import app.di33.TelneRoTicketsDefinition
import app.di33.InnoforceRepositoryDefinition
import app.di33.SimplyRepositoryDefinition
import app.di33.TolemRepositoryDefinition
import app.di6.DependencyModule
import app.events.flow.AppModule
import app.telnero.TelneRoTicketsViewHolder
import app.lifestyle.LifestyleBannerInfo
import app.main.navigation.MainScreenProvider
import app.providers.RootComponentProvider
import app.showcase.categories.CatalogObserverHolder
import app.showcase.categories.CategoriesHolder
import app.showcase.categories.DataSourceHolder
import app.showcase.categories.ProfileHolder
import app.showcase.categories.ServiceHolder
import app.showcase.categories.ShowcaseCategoriesMapper
import app.showcase.categories.ShowcaseComponent
import app.showcase.categories.ShowcaseDependencies
import app.showcase.categories.ShowcaseStateHolder
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.ui2.ShowcaseViewModel
import app.stories.StoriesModule
import attachinfo.AttachInfoStateProvider
import bindings.BindingHelper
import app.di17.DiModuleBlock
import app.di17.ModuleDefinitions
import catalog.CatalogModule
import coil.compose.AsyncImagePainter
import common.CommonModules
import config.ConfigProvider
import core.CoreModule
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import di30.FeatureEntry
import di5.KoinModuleLambda
import di8.PaymentsInteractorFactory
import di8.PlanListFactory
import di8.VelveRiaFactory
import draw.DrawUtils
import esim2.ActivateComponent
import feature.FeatureModule
import org.koin.core.instance.FactoryInstanceFactory
import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl
import my.beeline.hub.data.repository.velviVia.SimplyRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.category.TelneRoCategoryRepositoryImpl
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepositoryImpl
import my.beeline.hub.data.repository.velviVia.innoforce.InnoforceRepositoryImpl
import my.beeline.hub.data.repository.velviVia.tolem.TolemRepositoryImpl
import my.beeline.hub.feature.velveria.VelveRiaComponentFactory
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import navigation.LogoutHandler
import app.dashboard.SpecialOffer2
import offers2.OfferApi
import payments.PaymentModules
import priceplan.di.PricePlanModule
import priceplan3.OfferListMapper
import priceplan3.PricePlanOfferViewModel
import velveria.detail.PricePlanDetailsViewModel
import semantics.SemanticsKeys
import showcase.AddAccountClickListener.CatalogObserverHolderFactory
import showcase.AddAccountClickListener.CategoriesHolderFactory
import showcase.AddAccountClickListener.DataSourceHolderFactory
import showcase.AddAccountClickListener.DefaultShowcaseComponentFactory
import showcase.AddAccountClickListener.Output
import showcase.AddAccountClickListener.ProfileHolderFactory
import showcase.AddAccountClickListener.ServiceHolderFactory
import showcase.AddAccountClickListener.ShowcaseCategoriesMapperFactory
import showcase.AddAccountClickListener.ShowcaseComponentFactory
import showcase.AddAccountClickListener.ShowcaseDependenciesFactory
import showcase.AddAccountClickListener.ShowcaseStateHolderFactory
import showcase.AddAccountClickListener.ShowcaseStoreHolderFactory
import showcase.AddAccountClickListener.ShowcaseViewModelDefinition
import showcase.AddAccountClickListener.StoreFactory
import showcase.DefaultShowcaseComponent
import showcase.ShowcaseStore
import story.di.StoryModule
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey

// Holds several lambda bodies in one class; dispatchIndex selects the body that runs.
@OptIn(KoinInternalApi::class)
class ModuleInitializer2(val dispatchIndex: Int) : Function1<Any?, Any?> {

	/**
	 * Runs the body chosen by dispatchIndex on input. Each branch casts input to the type it
	 * expects, so a wrong input type throws ClassCastException. Indexes 0 through 17 are named;
	 * any other index falls to the else branch, which expects an Int.
	 */
	override fun invoke(input: Any?): Any? {
		return when (dispatchIndex) {
			0 -> {
				// This is an options body. It appends MainScreenProvider to the definition's
				// secondary types so that the binding can also be resolved by that type. It
				// returns Unit and registers nothing itself; the caller re-indexes afterwards.
				val definition = input as BeanDefinition<*>
				definition.secondaryTypes = definition.secondaryTypes + MainScreenProvider::class
				Unit
			}
			1 -> {
				val offer = input as SpecialOffer2
				// Returns the offer's campaignId. This fits as a selector or key function that
				// maps an offer to its campaign.
				offer.campaignId
			}
			2 -> {
				// The error is accepted and dropped, and the body always returns Unit.
				val error = input as Throwable
				Unit
			}
			3 -> {
				// The cast result is returned unchanged. The branch adds nothing beyond a type
				// check, and a non-State input throws.
				input as AsyncImagePainter.State
			}
			4 -> {
				val receiver = input as SemanticsPropertyReceiver
				val properties = SemanticsUtils.properties
				val key = SemanticsKeys.property
				val value = Unit
				// Sets the semantics property to Unit. The key carries the meaning; the value
				// carries none.
				receiver.set(key, value)
				value
			}
			5 -> {
				// The services definitions are the main app's services showcase module.
				(input as Module).includedModules.add(servicesShowcaseModule)
				Unit
			}
			6 -> {
				val module = input as Module
				val includedModules = arrayOf(StoriesModule.storiesModule, AppModule.module, PricePlanModule.module, StoryModule.module, AppModules.module, PaymentModules.module, DependencyModule.instance, servicesShowcaseModule, CommonModules.module, CatalogModule.module, CoreModule.module, FeatureModule.module)
				// These modules are added to this module's included list before any of its own
				// definitions are indexed. Whatever they declare loads together with this module.
				module.includedModules.addAll(includedModules)
				val serviceHolderFactory = ServiceHolderFactory(2)
				val rootScope = named("_root_")
				val factoryKind = Kind.Factory
				val serviceHolderDefinition = BeanDefinition(rootScope, ServiceHolder::class, null, serviceHolderFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(serviceHolderDefinition))
				val categoriesHolderFactory = CategoriesHolderFactory(2)
				val categoriesHolderDefinition = BeanDefinition(rootScope, CategoriesHolder::class, null, categoriesHolderFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(categoriesHolderDefinition))
				val dataSourceHolderFactory = DataSourceHolderFactory(2)
				val dataSourceHolderDefinition = BeanDefinition(rootScope, DataSourceHolder::class, null, dataSourceHolderFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(dataSourceHolderDefinition))
				val profileHolderFactory = ProfileHolderFactory(2)
				val profileHolderDefinition = BeanDefinition(rootScope, ProfileHolder::class, null, profileHolderFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(profileHolderDefinition))
				val categoriesMapperFactory = ShowcaseCategoriesMapperFactory(2)
				val categoriesMapperDefinition = BeanDefinition(rootScope, ShowcaseCategoriesMapper::class, null, categoriesMapperFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(categoriesMapperDefinition))
				val catalogObserverFactory = CatalogObserverHolderFactory(2)
				val catalogObserverDefinition = BeanDefinition(rootScope, CatalogObserverHolder::class, null, catalogObserverFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(catalogObserverDefinition))
				val showcaseComponentFactory = ShowcaseComponentFactory(2)
				val showcaseComponentDefinition = BeanDefinition(rootScope, ShowcaseComponent::class, null, showcaseComponentFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(showcaseComponentDefinition))
				val dependenciesFactory = ShowcaseDependenciesFactory(2)
				val dependenciesDefinition = BeanDefinition(rootScope, ShowcaseDependencies::class, null, dependenciesFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(dependenciesDefinition))
				val defaultComponentOptions = FeatureModuleSetup(7)
				val defaultComponentFactory = DefaultShowcaseComponentFactory(2)
				val defaultComponentInstanceFactory = FactoryInstanceFactory(BeanDefinition(rootScope, DefaultShowcaseComponent::class, null, defaultComponentFactory, factoryKind)).also { module.indexPrimaryType(it) }
				val defaultComponentDefinition = defaultComponentInstanceFactory.beanDefinition
				val defaultComponentQualifier = defaultComponentDefinition.qualifier
				defaultComponentOptions.invoke(defaultComponentDefinition)
				if (defaultComponentDefinition.qualifier != defaultComponentQualifier) {
					module.indexPrimaryType(defaultComponentInstanceFactory)
				}
				if (defaultComponentDefinition.secondaryTypes.isNotEmpty()) {
					for (type in defaultComponentDefinition.secondaryTypes) {
						val mapping = indexKey(type, defaultComponentDefinition.qualifier, defaultComponentDefinition.scopeQualifier)
						module.mappings[mapping] = defaultComponentInstanceFactory
					}
				}
				val storeFactory = StoreFactory(2)
				// KoinModuleInitializer(2) is the options body applied to the ShowcaseStore
				// definition.
				val storeOptions = KoinModuleInitializer(2)
				val storeInstanceFactory = FactoryInstanceFactory(BeanDefinition(rootScope, ShowcaseStore::class, null, storeFactory, factoryKind)).also { module.indexPrimaryType(it) }
				val storeDefinition = storeInstanceFactory.beanDefinition
				val storeQualifier = storeDefinition.qualifier
				storeOptions.invoke(storeDefinition)
				if (storeDefinition.qualifier != storeQualifier) {
					module.indexPrimaryType(storeInstanceFactory)
				}
				if (storeDefinition.secondaryTypes.isNotEmpty()) {
					for (type in storeDefinition.secondaryTypes) {
						val mapping = indexKey(type, storeDefinition.qualifier, storeDefinition.scopeQualifier)
						module.mappings[mapping] = storeInstanceFactory
					}
				}
				val storeHolderFactory = ShowcaseStoreHolderFactory(2)
				val singletonKind = Kind.Singleton
				// ShowcaseStoreHolder and ShowcaseStateHolder use Singleton kind, unlike the
				// surrounding Factory bindings. Each resolves to one shared instance, so store and
				// state outlive any single view model created from the factories.
				val storeHolderDefinition = BeanDefinition(rootScope, ShowcaseStoreHolder::class, null, storeHolderFactory, singletonKind)
				module.indexPrimaryType(SingleInstanceFactory(storeHolderDefinition))
				val stateHolderFactory = ShowcaseStateHolderFactory(2)
				val stateHolderDefinition = BeanDefinition(rootScope, ShowcaseStateHolder::class, null, stateHolderFactory, singletonKind)
				module.indexPrimaryType(SingleInstanceFactory(stateHolderDefinition))
				val viewModelFactory = ShowcaseViewModelDefinition(2)
				val viewModelDefinition = BeanDefinition(rootScope, ShowcaseViewModel::class, null, viewModelFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(viewModelDefinition))
				val viewModelFactoryFactory = Output(2)
				// This definition goes through DrawUtils.register instead of the re-indexing
				// steps. No options body runs on it, and its qualifier and secondary types stay as
				// constructed.
				DrawUtils.register(BeanDefinition(rootScope, ShowcaseViewModel.ShowcaseViewModelFactory::class, null, viewModelFactoryFactory, factoryKind), module)
				Unit
			}
			7 -> {
				val definition = input as BeanDefinition<*>
				definition.secondaryTypes = definition.secondaryTypes + AttachInfoStateProvider::class
				Unit
			}
			8 -> {
				val definition = input as BeanDefinition<*>
				definition.secondaryTypes = definition.secondaryTypes + ConfigProvider::class
				Unit
			}
			9 -> {
				val module = input as Module
				val offerApiFactory = ApiClientDefinition(3)
				val rootScope = named("_root_")
				val singletonKind = Kind.Singleton
				// OfferApi is a Singleton, so one client instance is shared by the mapper and view
				// models that resolve it. The definitions after it are Factory bindings.
				val offerApiDefinition = BeanDefinition(rootScope, OfferApi::class, null, offerApiFactory, singletonKind)
				module.indexPrimaryType(SingleInstanceFactory(offerApiDefinition))
				val offerListMapperFactory = ApiClientMapperDefinition(3)
				val factoryKind = Kind.Factory
				val offerListMapperDefinition = BeanDefinition(rootScope, OfferListMapper::class, null, offerListMapperFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(offerListMapperDefinition))
				val offerViewModelFactory = PaymentsInteractorFactory(2)
				val offerViewModelDefinition = BeanDefinition(rootScope, PricePlanOfferViewModel::class, null, offerViewModelFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(offerViewModelDefinition))
				val detailsViewModelFactory = PlanListFactory(2)
				val detailsViewModelDefinition = BeanDefinition(rootScope, PricePlanDetailsViewModel::class, null, detailsViewModelFactory, factoryKind)
				module.indexPrimaryType(FactoryInstanceFactory(detailsViewModelDefinition))
				// CoreModuleSetup(7) is the options body applied to the VelveRiaComponentFactory
				// definition after it is registered.
				val componentOptions = CoreModuleSetup(7)
				val componentFactory = VelveRiaFactory(2)
				val componentInstanceFactory = FactoryInstanceFactory(BeanDefinition(rootScope, VelveRiaComponentFactory::class, null, componentFactory, factoryKind)).also { module.indexPrimaryType(it) }
				val componentDefinition = componentInstanceFactory.beanDefinition
				val componentQualifier = componentDefinition.qualifier
				componentOptions.invoke(componentDefinition)
				if (componentDefinition.qualifier != componentQualifier) {
					module.indexPrimaryType(componentInstanceFactory)
				}
				if (componentDefinition.secondaryTypes.isNotEmpty()) {
					for (type in componentDefinition.secondaryTypes) {
						val mapping = indexKey(type, componentDefinition.qualifier, componentDefinition.scopeQualifier)
						module.mappings[mapping] = componentInstanceFactory
					}
				}
				Unit
			}
			10 -> {
				input as LifestyleBannerInfo
				Unit
			}
			11 -> {
				val module = input as Module
				val dorteDorOptions = FeatureModuleSetup(14)
				val dorteDorFactory = DorteDorRepositoryDefinition(2)
				val rootScope = named("_root_")
				val singletonKind = Kind.Singleton
				// Every repository in this block is a root-scoped Singleton bound through
				// BindingHelper.bind. Each is then passed through its own options body. Any
				// qualifier or secondary types that body sets are re-indexed by the checks that
				// follow, which keeps the lookup keys consistent with the final definition.
				val dorteDorInstanceFactory = SingleInstanceFactory(BeanDefinition(rootScope, DorteDorRepositoryImpl::class, null, dorteDorFactory, singletonKind)).also { module.indexPrimaryType(it) }
				val dorteDorDefinition = dorteDorInstanceFactory.beanDefinition
				val dorteDorQualifier = dorteDorDefinition.qualifier
				dorteDorOptions.invoke(dorteDorDefinition)
				if (dorteDorDefinition.qualifier != dorteDorQualifier) {
					module.indexPrimaryType(dorteDorInstanceFactory)
				}
				if (dorteDorDefinition.secondaryTypes.isNotEmpty()) {
					for (type in dorteDorDefinition.secondaryTypes) {
						val mapping = indexKey(type, dorteDorDefinition.qualifier, dorteDorDefinition.scopeQualifier)
						module.mappings[mapping] = dorteDorInstanceFactory
					}
				}
				val categoryFactory = TelneRoCategoryDefinition(2)
				// KoinModuleInitializer(7) is the options body for the TelneRo category
				// repository.
				val categoryOptions = KoinModuleInitializer(7)
				val categoryInstanceFactory = SingleInstanceFactory(BeanDefinition(rootScope, TelneRoCategoryRepositoryImpl::class, null, categoryFactory, singletonKind)).also { module.indexPrimaryType(it) }
				val categoryDefinition = categoryInstanceFactory.beanDefinition
				val categoryQualifier = categoryDefinition.qualifier
				categoryOptions.invoke(categoryDefinition)
				if (categoryDefinition.qualifier != categoryQualifier) {
					module.indexPrimaryType(categoryInstanceFactory)
				}
				if (categoryDefinition.secondaryTypes.isNotEmpty()) {
					for (type in categoryDefinition.secondaryTypes) {
						val mapping = indexKey(type, categoryDefinition.qualifier, categoryDefinition.scopeQualifier)
						module.mappings[mapping] = categoryInstanceFactory
					}
				}
				val ticketsOptions = CoreModuleSetup(8)
				val ticketsFactory = TelneRoTicketsDefinition(2)
				val ticketsInstanceFactory = SingleInstanceFactory(BeanDefinition(rootScope, TelneRoTicketsRepositoryImpl::class, null, ticketsFactory, singletonKind)).also { module.indexPrimaryType(it) }
				val ticketsDefinition = ticketsInstanceFactory.beanDefinition
				val ticketsQualifier = ticketsDefinition.qualifier
				ticketsOptions.invoke(ticketsDefinition)
				if (ticketsDefinition.qualifier != ticketsQualifier) {
					module.indexPrimaryType(ticketsInstanceFactory)
				}
				if (ticketsDefinition.secondaryTypes.isNotEmpty()) {
					for (type in ticketsDefinition.secondaryTypes) {
						val mapping = indexKey(type, ticketsDefinition.qualifier, ticketsDefinition.scopeQualifier)
						module.mappings[mapping] = ticketsInstanceFactory
					}
				}
				val simplyFactory = SimplyRepositoryDefinition(2)
				// KoinModuleLambda(6) is the options body for SimplyRepositoryImpl.
				val simplyOptions = KoinModuleLambda(6)
				val simplyInstanceFactory = SingleInstanceFactory(BeanDefinition(rootScope, SimplyRepositoryImpl::class, null, simplyFactory, singletonKind)).also { module.indexPrimaryType(it) }
				val simplyDefinition = simplyInstanceFactory.beanDefinition
				val simplyQualifier = simplyDefinition.qualifier
				simplyOptions.invoke(simplyDefinition)
				if (simplyDefinition.qualifier != simplyQualifier) {
					module.indexPrimaryType(simplyInstanceFactory)
				}
				if (simplyDefinition.secondaryTypes.isNotEmpty()) {
					for (type in simplyDefinition.secondaryTypes) {
						val mapping = indexKey(type, simplyDefinition.qualifier, simplyDefinition.scopeQualifier)
						module.mappings[mapping] = simplyInstanceFactory
					}
				}
				val tolemFactory = TolemRepositoryDefinition(2)
				// ModuleDefinitions(14) is the options body for TolemRepositoryImpl.
				val tolemOptions = ModuleDefinitions(14)
				val tolemInstanceFactory = SingleInstanceFactory(BeanDefinition(rootScope, TolemRepositoryImpl::class, null, tolemFactory, singletonKind)).also { module.indexPrimaryType(it) }
				val tolemDefinition = tolemInstanceFactory.beanDefinition
				val tolemQualifier = tolemDefinition.qualifier
				tolemOptions.invoke(tolemDefinition)
				if (tolemDefinition.qualifier != tolemQualifier) {
					module.indexPrimaryType(tolemInstanceFactory)
				}
				if (tolemDefinition.secondaryTypes.isNotEmpty()) {
					for (type in tolemDefinition.secondaryTypes) {
						val mapping = indexKey(type, tolemDefinition.qualifier, tolemDefinition.scopeQualifier)
						module.mappings[mapping] = tolemInstanceFactory
					}
				}
				val innoforceFactory = InnoforceRepositoryDefinition(2)
				// DiModuleBlock(13) is the options body for InnoforceRepositoryImpl.
				val innoforceOptions = DiModuleBlock(13)
				val innoforceInstanceFactory = SingleInstanceFactory(BeanDefinition(rootScope, InnoforceRepositoryImpl::class, null, innoforceFactory, singletonKind)).also { module.indexPrimaryType(it) }
				val innoforceDefinition = innoforceInstanceFactory.beanDefinition
				val innoforceQualifier = innoforceDefinition.qualifier
				innoforceOptions.invoke(innoforceDefinition)
				if (innoforceDefinition.qualifier != innoforceQualifier) {
					module.indexPrimaryType(innoforceInstanceFactory)
				}
				if (innoforceDefinition.secondaryTypes.isNotEmpty()) {
					for (type in innoforceDefinition.secondaryTypes) {
						val mapping = indexKey(type, innoforceDefinition.qualifier, innoforceDefinition.scopeQualifier)
						module.mappings[mapping] = innoforceInstanceFactory
					}
				}
				Unit
			}
			12 -> {
				val definition = input as BeanDefinition<*>
				definition.secondaryTypes = definition.secondaryTypes + RootComponentProvider::class
				Unit
			}
			13 -> {
				val definition = input as BeanDefinition<*>
				definition.secondaryTypes = definition.secondaryTypes + FeatureEntry::class
				Unit
			}
			14 -> {
				val definition = input as BeanDefinition<*>
				definition.secondaryTypes = definition.secondaryTypes + ActivateComponent::class
				Unit
			}
			15 -> {
				val error = input as Throwable
				// The outcome is decided by MNPLoaderViewModel.ignorePaymentError, and its result
				// is returned as the value of this body.
				MNPLoaderViewModel.ignorePaymentError(error)
			}
			16 -> {
				val text = input as String
				// This is true only when the first character is '0'. An empty string gives null
				// from firstOrNull, so the comparison is false and no exception is thrown. For
				// example, "0123" gives true, while "" and "123" give false.
				text.firstOrNull() == '0'
			}
			17 -> {
				val definition = input as BeanDefinition<*>
				definition.secondaryTypes = definition.secondaryTypes + LogoutHandler::class
				Unit
			}
			else -> {
				val value = input as Int
				val viewType = TelneRoTicketsViewHolder.viewType
				// The view type is read but not used in the result. The Int is returned as its
				// decimal string; for example, 42 becomes "42".
				value.toString()
			}
		}
	}
}
