/*
 * Supplies one invokable object whose integer id selects one of thirteen behaviours. Most are Koin
 * module bodies that register B2B, banner, preference, WeldeTec and card bindings; others are
 * definition options that add secondary bind types, Compose semantics setters, a navigation pop-up
 * rule, a TextView builder and an error mapper. Each call takes one untyped argument, casts it to
 * the type the chosen branch expects, then either changes it or builds something from it. The id
 * is fixed when the object is built, so an instance always runs the same branch. Callers must pass
 * the argument type that matches the id, or the cast throws ClassCastException.
 */
package app.di.modules

import agreements.AgreementOptions
import aliases.AliasOptions
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavOptionsBuilder
import appsettings.AppSettingsStorage
import auth.AuthOptions
import auth.AuthProviders
import b2bbalance.BalanceScreen
import b2bcontracts.ContractsInteractor
import b2bcontracts.ContractsRepository
import b2bcontracts.ContractsScreen
import b2bcore.B2BBalanceUseCase
import b2bcore.B2BContractUseCase
import b2bcore.B2BProductsUseCase
import b2bcore.B2BUsageUseCase
import b2bdomain.B2BAccountsUseCase
import b2bdomain.B2BLimitsUseCase
import b2berrors.B2BErrorMapper
import b2blimits.LimitsInteractor
import b2blimits.LimitsRepository
import b2bpresentation.B2BStateMapper
import my.beeline.hub.ui.showcase.feature.services.domain.ServicesInteractor
import b2bservices.ServicesRepository
import b2busage.UsageScreen
import bannerdi.BannerDefinitions
import banners.BannerInteractor
import banners.BannerMapper
import bindings.BindingOptions
import carddata.CardsDataSource
import carddefinitions.CardDefinitions
import cards.CardsInteractor
import cards.CardsMapper
import my.beeline.hub.data.payment.cards.CardsRepository
import cards.CardsValidator
import chat.ChatProviders
import cookies.CookieOptions
import cookies.CookieProviders
import extras.ExtraBindingOptions
import feature.FeatureEntry
import weldetec.WeldeTecProviders
import fmcdefinitions.WeldeTecDefinitions
import moduledefinitions.B2BDefinitions
import moduledefinitions.PreferenceDefinitions
import app.B2BAnalytics
import my.beeline.hub.data.preferences.ChatPreferences
import my.beeline.hub.data.preferences.ChatTokenHolder
import my.beeline.hub.data.preferences.CookiePreferences
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.MainAuthPreferences
import my.beeline.hub.data.preferences.NotificationPermissionPreferencesImpl
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.TelcoPreferencesImpl
import my.beeline.hub.data.preferences.service.ServiceAgreementPreferencesImpl
import my.beeline.hub.data.repository.b2b.zenlaLin.B2BZenlaLinRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.data.repository.core.weldetec.changepassword.WeldeTecChangePasswordRepository
import my.beeline.hub.data.repository.core.weldetec.connectionstatus.WeldeTecConnectionStatusRepository
import my.beeline.hub.data.repository.core.weldetec.constructor.FmcConstructorRepository
import my.beeline.hub.data.repository.core.weldetec.mainnumber.WeldeTecMainContactNumberRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.offers.SolsaRixRepositoryImpl
import my.beeline.hub.data.repository.core.weldetec.offers.mapper.FmcAddSimOfferDetailsResponseToEntityMapper
import my.beeline.hub.data.repository.core.weldetec.offers.mapper.TelbeRaDetailsResponseToEntityMapper
import my.beeline.hub.data.repository.core.weldetec.status.FmcStatusRepository
import my.beeline.hub.data.repository.core.weldetec.tariffplan.WeldeTecTariffPlanRepositoryImpl
import my.beeline.hub.data.tutorial.TutorialRepository
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel
import options.DefinitionOptionsLambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.DefinitionOptions
import org.koin.core.module.dsl.onOptions
import providers.PreferenceProviders
import providers.ProviderOptions
import secondary.SecondaryTypeOptions
import app.settings.SettingsStore
import storage.SecureStorage
import tutorial.TutorialProviders

/**
 * Shared lambda for Koin module declarations, definition options and small UI callbacks;
 * [id] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ModuleDefinitionLambda(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Returns Unit from every branch except 7, which returns the new TextView, and 11, which
     * returns whatever mapPurchaseError yields. The casts to Definition<T> and
     * DefinitionOptions<T> are unchecked because type arguments are erased, so at runtime only the
     * function shape is checked. A wrong type argument is not caught here.
     */
    override fun invoke(arg: Any?): Any? {
        // Ids 0 to 11 each have their own branch. Any other value, including a negative one, falls
        // through to the card registrations at the end.
        when (id) {
            0 -> {
                // The cast is this branch's only effect. It sets no semantics property, but it
                // still fails fast if the argument is not a semantics receiver.
                arg as SemanticsPropertyReceiver
                return Unit
            }
            // Ids 1, 2 and 5 act as definition options: they receive the BeanDefinition that
            // onOptions hands over and widen the set of types it can be resolved by.
            1 -> {
                val definition = arg as BeanDefinition<*>
                // Appending rather than assigning keeps any secondary types already declared, so
                // the bean stays resolvable by those as well as by FeatureEntry. Applying it twice
                // puts FeatureEntry in the list twice.
                definition.secondaryTypes = definition.secondaryTypes + FeatureEntry::class
                return Unit
            }
            2 -> {
                val definition = arg as BeanDefinition<*>
                // Uses the same append as id 1, here exposing the bean as HeaderComponent.Factory
                // without dropping earlier secondary types.
                definition.secondaryTypes = definition.secondaryTypes + HeaderComponent.Factory::class
                return Unit
            }
            // Tags the semantics node with "services" so UI tests can find it by that tag.
            3 -> {
                (arg as SemanticsPropertyReceiver).testTag = "services"
                return Unit
            }
            4 -> {
                // The argument is the Module being declared, and each call below adds one binding
                // to it in the order written.
                val module = arg as Module
                // A factory definition builds a fresh instance on every resolution. onOptions
                // applies its options to the definition registered on the same statement, so each
                // options object affects only that one binding.
                module.factory(definition = BannerDefinitions.InteractorDefinition(2) as Definition<BannerInteractor>)
                    .onOptions(BindingOptions(3) as DefinitionOptions<BannerInteractor>)
                module.factory(definition = BannerDefinitions.MapperDefinition(2) as Definition<BannerMapper>)
                return Unit
            }
            5 -> {
                val definition = arg as BeanDefinition<*>
                // Same append as ids 1 and 2, adding SettingsStore as an extra type under which
                // the bean can be resolved.
                definition.secondaryTypes = definition.secondaryTypes + SettingsStore::class
                return Unit
            }
            // Pops the back stack to the "recommendations" destination before navigating. No
            // inclusive flag is set, so that destination itself stays on the stack.
            6 -> {
                (arg as NavOptionsBuilder).popUpTo("recommendations")
                return Unit
            }
            7 -> {
                val context = arg as Context
                // Builds a plain TextView for the given context, and this branch returns it
                // instead of Unit.
                val view = TextView(context)
                // Without LinkMovementMethod, clickable spans in the view's text would be drawn
                // but would not react to taps.
                view.movementMethod = LinkMovementMethod.getInstance()
                return view
            }
            8 -> {
                val module = arg as Module
                // Every B2B binding in this block is a factory, so no analytics object, use case,
                // mapper, screen factory, interactor or repository is shared between two
                // injections; each is rebuilt per request.
                module.factory(definition = B2BDefinitions.AnalyticsDefinition(2) as Definition<B2BAnalytics>)
                module.factory(definition = B2BDefinitions.AccountsUseCaseDefinition(2) as Definition<B2BAccountsUseCase>)
                module.factory(definition = B2BDefinitions.StateMapperDefinition(2) as Definition<B2BStateMapper>)
                module.factory(definition = B2BDefinitions.LimitsUseCaseDefinition(2) as Definition<B2BLimitsUseCase>)
                module.factory(definition = B2BDefinitions.BalanceScreenFactoryDefinition(2) as Definition<BalanceScreen.Factory>)
                module.factory(definition = B2BDefinitions.LimitsInteractorDefinition(2) as Definition<LimitsInteractor>)
                    .onOptions(BindingOptions(6) as DefinitionOptions<LimitsInteractor>)
                module.factory(definition = B2BDefinitions.LimitsRepositoryDefinition(2) as Definition<LimitsRepository>)
                    .onOptions(ModuleOptions(8) as DefinitionOptions<LimitsRepository>)
                module.factory(definition = B2BDefinitions.ContractsScreenFactoryDefinition(2) as Definition<ContractsScreen.Factory>)
                module.factory(definition = B2BDefinitions.ContractsInteractorDefinition(2) as Definition<ContractsInteractor>)
                    .onOptions(DefinitionOptionsLambda(7) as DefinitionOptions<ContractsInteractor>)
                module.factory(definition = B2BDefinitions.ContractsRepositoryDefinition(2) as Definition<ContractsRepository>)
                    .onOptions(ModuleBindings(10) as DefinitionOptions<ContractsRepository>)
                module.factory(definition = B2BDefinitions.BalanceUseCaseDefinition(2) as Definition<B2BBalanceUseCase>)
                // Registered under the concrete implementation class, so it can be resolved by any
                // other type only if its options add one as a secondary type.
                module.factory(definition = B2BDefinitions.ZenlaLinRepositoryDefinition(2) as Definition<B2BZenlaLinRepositoryImpl>)
                    .onOptions(SecondaryTypeOptions(9) as DefinitionOptions<B2BZenlaLinRepositoryImpl>)
                module.factory(definition = B2BDefinitions.UsageScreenFactoryDefinition(2) as Definition<UsageScreen.Factory>)
                module.factory(definition = B2BDefinitions.ServicesInteractorDefinition(2) as Definition<ServicesInteractor>)
                    .onOptions(ExtraBindingOptions(10) as DefinitionOptions<ServicesInteractor>)
                module.factory(definition = B2BDefinitions.ServicesRepositoryDefinition(2) as Definition<ServicesRepository>)
                    .onOptions(AliasOptions(8) as DefinitionOptions<ServicesRepository>)
                module.factory(definition = B2BDefinitions.UsageUseCaseDefinition(2) as Definition<B2BUsageUseCase>)
                module.factory(definition = B2BDefinitions.ContractUseCaseDefinition(2) as Definition<B2BContractUseCase>)
                module.factory(definition = B2BDefinitions.ErrorMapperDefinition(2) as Definition<B2BErrorMapper>)
                module.factory(definition = B2BDefinitions.ProductsUseCaseDefinition(2) as Definition<B2BProductsUseCase>)
                return Unit
            }
            9 -> {
                val module = arg as Module
                // Unlike id 8, this block registers mostly singles, so one instance per Koin
                // container is shared by every consumer that injects it.
                module.single(definition = PreferenceProviders(6) as Definition<Preferences>)
                module.single(definition = PreferenceDefinitions.SecureStorageDefinition(2) as Definition<SecureStorage>)
                    .onOptions(CookieOptions(13) as DefinitionOptions<SecureStorage>)
                module.single(definition = CookieProviders(7) as Definition<CookiePreferences>)
                module.single(definition = WeldeTecProviders(8) as Definition<WeldeTecPreferences>)
                // TutorialRepository is the only factory in this block. Each injection gets a new
                // repository, while the preference stores around it stay shared.
                module.factory(definition = TutorialProviders(8) as Definition<TutorialRepository>)
                module.single(definition = AuthProviders(7) as Definition<MainAuthPreferences>)
                module.single(definition = ModuleProviders(8) as Definition<ChatTokenHolder>)
                module.single(definition = TokenProviders(9) as Definition<ChatTokenHolder>)
                module.single(definition = ChatProviders(5) as Definition<ChatPreferences>)
                module.single(definition = StorageProviders(8) as Definition<AppSettingsStorage>)
                // The three preference implementations registered here by concrete Impl type are
                // the ones that receive options objects; the other registrations in this block
                // take none.
                module.single(definition = PreferenceDefinitions.TelcoPreferencesDefinition(2) as Definition<TelcoPreferencesImpl>)
                    .onOptions(ProviderOptions(10) as DefinitionOptions<TelcoPreferencesImpl>)
                module.single(definition = PreferenceDefinitions.NotificationPermissionPreferencesDefinition(2) as Definition<NotificationPermissionPreferencesImpl>)
                    .onOptions(AuthOptions(9) as DefinitionOptions<NotificationPermissionPreferencesImpl>)
                module.single(definition = PreferenceDefinitions.ServiceAgreementPreferencesDefinition(2) as Definition<ServiceAgreementPreferencesImpl>)
                    .onOptions(AgreementOptions(12) as DefinitionOptions<ServiceAgreementPreferencesImpl>)
                return Unit
            }
            10 -> {
                val module = arg as Module
                // The WeldeTec repositories in this block are singles, created once and then
                // reused for every injection in the same container.
                module.single(definition = AuthProviders(9) as Definition<FmcStatusRepository>)
                module.single(definition = ModuleProviders(10) as Definition<FmcConstructorRepository>)
                module.single(definition = TokenProviders(11) as Definition<ChangeContactRepository>)
                module.single(definition = ChatProviders(7) as Definition<WeldeTecChangePasswordRepository>)
                module.single(definition = StorageProviders(10) as Definition<WeldeTecConnectionStatusRepository>)
                // These three repositories are registered by their concrete class and each gets
                // its own options object, applied right after registration.
                module.single(definition = WeldeTecDefinitions.OfferRepositoryDefinition(2) as Definition<SolsaRixRepositoryImpl>)
                    .onOptions(ExtraBindingOptions(11) as DefinitionOptions<SolsaRixRepositoryImpl>)
                module.single(definition = WeldeTecDefinitions.MainContactNumberRepositoryDefinition(2) as Definition<WeldeTecMainContactNumberRepositoryImpl>)
                    .onOptions(AliasOptions(10) as DefinitionOptions<WeldeTecMainContactNumberRepositoryImpl>)
                module.single(definition = WeldeTecDefinitions.TariffPlanRepositoryDefinition(2) as Definition<WeldeTecTariffPlanRepositoryImpl>)
                    .onOptions(ProviderOptions(11) as DefinitionOptions<WeldeTecTariffPlanRepositoryImpl>)
                // The two response-to-entity mappers are factories rather than singles, so a new
                // mapper is built each time one is requested.
                module.factory(definition = WeldeTecDefinitions.SimOfferMapperDefinition(2) as Definition<FmcAddSimOfferDetailsResponseToEntityMapper>)
                module.factory(definition = WeldeTecDefinitions.TvOfferMapperDefinition(2) as Definition<TelbeRaDetailsResponseToEntityMapper>)
                return Unit
            }
            // Hands the argument straight to mapPurchaseError and returns its result unchanged.
            // The argument must be a Throwable, or the cast throws before the call.
            11 -> return NumberPurchaseLoaderViewModel.mapPurchaseError(arg as Throwable)
            else -> {
                // Reached for every id not matched above. It registers five card bindings as
                // factories, each followed by its own options object, in the order interactor,
                // mapper, validator, data source, repository.
                val module = arg as Module
                module.factory(definition = CardDefinitions.InteractorDefinition(2) as Definition<CardsInteractor>)
                    .onOptions(BindingOptions(8) as DefinitionOptions<CardsInteractor>)
                module.factory(definition = CardDefinitions.MapperDefinition(2) as Definition<CardsMapper>)
                    .onOptions(ModuleOptions(12) as DefinitionOptions<CardsMapper>)
                module.factory(definition = CardDefinitions.ValidatorDefinition(2) as Definition<CardsValidator>)
                    .onOptions(DefinitionOptionsLambda(12) as DefinitionOptions<CardsValidator>)
                module.factory(definition = CardDefinitions.DataSourceDefinition(2) as Definition<CardsDataSource>)
                    .onOptions(ModuleBindings(17) as DefinitionOptions<CardsDataSource>)
                module.factory(definition = CardDefinitions.RepositoryDefinition(2) as Definition<CardsRepository>)
                    .onOptions(SecondaryTypeOptions(15) as DefinitionOptions<CardsRepository>)
                return Unit
            }
        }
    }
}
