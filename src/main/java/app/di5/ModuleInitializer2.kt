/*
 * Implements one Function1 whose behaviour is picked by dispatchIndex, so a single class serves as
 * several unrelated callbacks. Most branches configure Koin: they add a secondary type to a
 * BeanDefinition, include other modules in a Module, or register the price-plan offer definitions.
 * The other branches read a campaign id, mark a semantics node as a popup, absorb a Throwable,
 * test a string's first character or turn an Int into text. Each branch casts input to the type it
 * expects, so a wrong or null input fails at the cast instead of returning a value.
 */
package app.di5

import org.koin.core.qualifier.named
import apiclient.ApiClientDefinition
import apiclient.ApiClientMapperDefinition
import app.di.modules5.AppModules
import my.beeline.hub.ui.showcase.feature.services.di.servicesShowcaseModule
import my.beeline.hub.ui.showcase.di.showcaseModule
import my.beeline.hub.di.dorteDorRepositoryModule
import app.di6.DependencyModule
import app.events.flow.AppModule
import app.lifestyle.LifestyleBannerInfo
import app.main.navigation.MainScreenProvider
import app.providers.RootComponentProvider
import app.stories.StoriesModule
import attachinfo.AttachInfoStateProvider
import coil.compose.AsyncImagePainter
import config.ConfigProvider
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import di30.FeatureEntry
import di8.PaymentsInteractorFactory
import di8.PlanListFactory
import di8.VelveRiaFactory
import esim2.ActivateComponent
import org.koin.core.instance.FactoryInstanceFactory
import my.beeline.hub.feature.velveria.VelveRiaComponentFactory
import navigation.LogoutHandler
import app.dashboard.SpecialOffer2
import offers2.OfferApi
import priceplan3.OfferListMapper
import priceplan3.PricePlanOfferViewModel
import velveria.detail.PricePlanDetailsViewModel
import androidx.compose.ui.semantics.popup
import catalog.CatalogModule
import common.CommonModules
import core.CoreModule
import feature.FeatureModule
import payments.PaymentModules
import priceplan.di.PricePlanModule
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey

// Holds several lambda bodies in one class; dispatchIndex selects the body that runs.
@OptIn(KoinInternalApi::class)
class ModuleInitializer2(val dispatchIndex: Int) : Function1<Any?, Any?> {

	/**
	 * Only branches 1, 3 and 16 and the default return a real value; every other branch returns
	 * Unit after acting on input.
	 */
	override fun invoke(input: Any?): Any? {
		// Any dispatchIndex outside 0 to 17, negative ones included, falls to the else branch.
		return when (dispatchIndex) {
			0 -> {
				val definition = input as BeanDefinition<*>
				// Building a new list keeps the existing secondary types. Once those types are
				// indexed, as the loop at the end of branch 9 does, the same instance can also be
				// looked up as MainScreenProvider; branches 7, 8, 12, 13, 14 and 17 do the same
				// for other types.
				definition.secondaryTypes = definition.secondaryTypes + MainScreenProvider::class
				Unit
			}
			1 -> {
				val offer = input as SpecialOffer2
				offer.campaignId
			}
			2 -> {
				// The error is cast and dropped: the caller gets Unit, and nothing is rethrown or
				// logged.
				val error = input as Throwable
				Unit
			}
			3 -> {
				// Returns the same object, only checked to be an AsyncImagePainter.State.
				input as AsyncImagePainter.State
			}
			4 -> {
				val receiver = input as SemanticsPropertyReceiver
				// The dropdown popup's semantics: marks the node as a popup.
				receiver.popup()
				Unit
			}
			5 -> {
				// The services definitions are the main app's services showcase module.
				(input as Module).includedModules.add(servicesShowcaseModule)
				Unit
			}
			6 -> {
				val module = input as Module
				// The showcase definitions are the main app's showcase module.
				val includedModules = arrayOf(StoriesModule.storiesModule, AppModule.module, PricePlanModule.module, AppModules.module, PaymentModules.module, DependencyModule.instance, servicesShowcaseModule, showcaseModule, CommonModules.module, CatalogModule.module, CoreModule.module, FeatureModule.module)
				// These modules are added to this module's included list. Whatever they declare loads
				// together with this module.
				module.includedModules.addAll(includedModules)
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
			// Registers five definitions in the root scope: OfferApi as a singleton, which is
			// shared once created, and OfferListMapper, both view models and
			// VelveRiaComponentFactory as factories that build a new instance on each request.
			9 -> {
				val module = input as Module
				val offerApiFactory = ApiClientDefinition(3)
				// Koin's root scope qualifier, so every definition in this branch resolves from
				// the root scope and not from a child scope.
				val rootScope = named("_root_")
				val singletonKind = Kind.Singleton
				val offerApiDefinition = BeanDefinition(rootScope, OfferApi::class, null, offerApiFactory, singletonKind)
				// The instance factory is stored under a key built from OfferApi, the null
				// qualifier and the root scope qualifier.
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
				// The qualifier is saved before the options run because the index key used on the
				// line above was built from it.
				val componentQualifier = componentDefinition.qualifier
				componentOptions.invoke(componentDefinition)
				// If the options set a new qualifier, the factory is indexed again so that it can
				// be found under that qualifier, and the key from the earlier qualifier stays in
				// place.
				if (componentDefinition.qualifier != componentQualifier) {
					module.indexPrimaryType(componentInstanceFactory)
				}
				if (componentDefinition.secondaryTypes.isNotEmpty()) {
					// Each secondary type gets its own key that points at the same instance
					// factory, so all of these types resolve to this one definition.
					for (type in componentDefinition.secondaryTypes) {
						val mapping = indexKey(type, componentDefinition.qualifier, componentDefinition.scopeQualifier)
						module.mappings[mapping] = componentInstanceFactory
					}
				}
				Unit
			}
			10 -> {
				// The banner info is only cast, and the result is Unit whatever it holds.
				input as LifestyleBannerInfo
				Unit
			}
			11 -> {
				// The velviVia repositories (DorteDor, TelneRo, Simply, Tolem, Innoforce): the main app's module.
				(input as Module).includedModules.add(dorteDorRepositoryModule)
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
				// MNPLoaderViewModel's payment status check drops its errors.
				input as Throwable
				Unit
			}
			16 -> {
				val text = input as String
				// True only when the first character is '0': "0712" gives true, "712" gives false,
				// and an empty string gives false because firstOrNull returns null.
				text.firstOrNull() == '0'
			}
			17 -> {
				val definition = input as BeanDefinition<*>
				definition.secondaryTypes = definition.secondaryTypes + LogoutHandler::class
				Unit
			}
			else -> {
				// A non-Int input fails at this cast and is not converted.
				val value = input as Int
				// The Int is returned as its decimal string; for example, 42 becomes "42".
				value.toString()
			}
		}
	}
}
