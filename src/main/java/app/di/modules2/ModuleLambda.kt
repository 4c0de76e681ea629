/*
 * Lets one class serve as many different one-argument functions, choosing the behaviour from the
 * integer fixed at construction. Some cases fill a Koin Module with singleton and factory
 * definitions. Others are definition-option callbacks that add an extra bind type to a
 * BeanDefinition, and a few are small helpers: identity, a digit filter, no-ops and direct
 * delegations. Each case casts its argument to the type it expects, so the caller must pair the
 * index with the matching argument or the cast throws ClassCastException.
 */
package app.di.modules2

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import analytics.AnalyticsDefinition
import selfservice.welrenor.AuthInterceptor
import auth.AuthManager
import base.baseModule
import binding.BindingLambda
import client.ApiClient
import content.ContentComponent
import details.DetailsManager
import app.device2.DeviceInfoProvider
import events.EventSourceObserver
import app.di35.RefreshTokenInterceptor
import mapper.RequestMapper
import mapper.ResultMapper
import mapper.StatusMapper
import app.hitter.PlaylistMapper
import my.beeline.hub.feature.mnp.root.MNPRootComponent
import my.beeline.selfservice.data.ChangeSimAuthorizedAPI
import my.beeline.selfservice.data.IdDataDao_Impl
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentSmartSimViewModel
import app.presentation.NotificationStore
import options.BindOptionsLambda
import options.ExtraOptionsLambda
import options.OptionsLambda
import options.SecondaryOptionsLambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.DefinitionOptions
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import overview.OverviewComponent
import playback.PlaybackRepository
import app.player2.AudioPlayer
import playlist.PlaylistRepository
import presentation.FeatureInteractor
import providers.CreationLambda
import providers.InstanceLambda
import providers.ProviderLambda
import repository.FeatureRepository
import repository.FeatureStore
import sdk.SdkDefinitions
import session.SessionStorage
import settings.SettingsStorage
import my.beeline.hub.showcase.ShowcaseRepository
import app.device3.TokenProvider
import tracks.TrackDefinitions
import tracks.TrackDetailsUseCase
import tracks.TrackListUseCase
import tracks.TracksUseCase
import usecase.CheckDataUseCase
import usecase.GetDataUseCase
import usecase.UpdateDataUseCase

/**
 * Shared body for several one-argument lambdas (Koin module declarations, definition
 * options and small helpers); [caseIndex] selects which lambda this instance stands for.
 */
@Suppress("UNCHECKED_CAST")
class ModuleLambda(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Dispatches on caseIndex; cases that only have side effects on the passed Module or
     * BeanDefinition return Unit, and the rest return a computed value.
     */
    override fun invoke(p1: Any?): Any? {
        when(caseIndex) {
            0-> {
                val module = p1 as Module
                // single keeps one shared FeatureStore for the container, while every factory
                // below builds a new instance on each resolution; onOptions runs its options
                // lambda on the definition just created, so the lambda's index must suit that
                // definition.
                module.single(definition = DefinitionLambda(0) as Definition<FeatureStore>)
                module.factory(definition = FeatureDefinitions.GetDataUseCaseDefinition(2) as Definition<GetDataUseCase>)
                    .onOptions(OptionsLambda(2) as DefinitionOptions<GetDataUseCase>)
                module.factory(definition = FeatureDefinitions.FeatureRepositoryDefinition(2) as Definition<FeatureRepository>)
                    .onOptions(BindOptionsLambda(5) as DefinitionOptions<FeatureRepository>)
                module.factory(definition = FeatureDefinitions.FeatureInteractorDefinition(2) as Definition<FeatureInteractor>)
                module.factory(definition = FeatureDefinitions.RequestMapperDefinition(2) as Definition<RequestMapper>)
                module.factory(definition = FeatureDefinitions.FeatureInteractorFactoryDefinition(2) as Definition<FeatureInteractor.Factory>)
                module.factory(definition = FeatureDefinitions.StatusMapperDefinition(2) as Definition<StatusMapper>)
                module.factory(definition = FeatureDefinitions.ResultMapperDefinition(2) as Definition<ResultMapper>)
                module.factory(definition = FeatureDefinitions.UpdateDataUseCaseDefinition(2) as Definition<UpdateDataUseCase>)
                    .onOptions(SecondaryOptionsLambda(3) as DefinitionOptions<UpdateDataUseCase>)
                module.factory(definition = FeatureDefinitions.CheckDataUseCaseDefinition(2) as Definition<CheckDataUseCase>)
                    .onOptions(ExtraOptionsLambda(2) as DefinitionOptions<CheckDataUseCase>)
                return Unit
            }
            // Identity: the argument comes back unchanged, including null.
            1-> return p1
            2-> {
                // Keeps only the digits of the text
                val text = p1 as String
                // Example: "+7 (123) 45-6" yields "7123456"; an empty or digit-free string yields
                // "". Character.isDigit also accepts non-ASCII Unicode digits, so those are kept
                // too.
                val digits = StringBuilder()
                for (ch in text) {
                    if (Character.isDigit(ch)) {
                        digits.append(ch)
                    }
                }
                return digits.toString()
            }
            3-> {
                val definition = p1 as BeanDefinition<*>
                // Appending keeps any bind types added earlier, so after this the bean also
                // resolves when MNPRootComponent.Factory is requested; running it twice on the
                // same definition appends the class a second time.
                definition.secondaryTypes = definition.secondaryTypes + MNPRootComponent.Factory::class
                return Unit
            }
            // Cases 4 and 5 ignore the argument, so an options callback mapped to them leaves the
            // definition unchanged.
            4-> return Unit
            5-> return Unit
            6-> {
                val module = p1 as Module
                // The three repositories are singletons, so every use case built by the factories
                // below shares the same repository instances.
                module.single(definition = ProviderLambda(3) as Definition<PlaybackRepository>)
                module.single(definition = InstanceLambda(3) as Definition<PlaylistRepository>)
                module.single(definition = CreationLambda(3) as Definition<ShowcaseRepository>)
                module.factory(definition = TrackDefinitions.TrackListUseCaseDefinition(2) as Definition<TrackListUseCase>)
                module.factory(definition = TrackDefinitions.TrackDetailsUseCaseDefinition(2) as Definition<TrackDetailsUseCase>)
                module.factory(definition = TrackDefinitions.PlaylistMapperDefinition(2) as Definition<PlaylistMapper>)
                module.factory(definition = AnalyticsDefinition(2) as Definition<AudioPlayer>)
                module.factory(definition = TrackDefinitions.TracksUseCaseDefinition(2) as Definition<TracksUseCase>)
                    .onOptions(BindingLambda(4) as DefinitionOptions<TracksUseCase>)
                return Unit
            }
            // Cases 7, 8, 9, 10 and 14 follow the same pattern as case 3, each adding a single
            // extra type under which the bean can be resolved.
            7-> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ContentComponent.Factory::class
                return Unit
            }
            8-> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + EventSourceObserver::class
                return Unit
            }
            9-> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + NotificationStore::class
                return Unit
            }
            10-> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + DetailsManager::class
                return Unit
            }
            // The cast argument goes straight to the query call and its result is returned
            // unchanged.
            11-> return IdDataDao_Impl.runQuery(p1 as O4.a_2)
            // Passes the throwable to the view model's handler and returns whatever that handler
            // returns.
            12-> return PaymentSmartSimViewModel.ignoreStatusErrorHandler(p1 as Throwable)
            13-> {
                // Authorized client chain: HTTP client -> refresh interceptor -> Retrofit -> API
                val module = p1 as Module
                // The named qualifiers keep these definitions apart from unqualified OkHttpClient
                // or Retrofit bindings, so any lookup of this chain must use exactly the same name
                // strings. All four are factories, so each request builds a new instance rather
                // than reusing a cached one.
                module.factory(named("changeSimAuthorizedHTTPClient"), DefinitionLambda(10) as Definition<OkHttpClient>)
                module.factory(named("changeSimAuthorizedRefreshTokenInterceptor"), ProviderLambda(10) as Definition<RefreshTokenInterceptor>)
                module.factory(named("changeSimAuthorizedRetrofit"), InstanceLambda(12) as Definition<Retrofit>)
                module.factory(named("changeSimAuthorizedApi"), CreationLambda(10) as Definition<ChangeSimAuthorizedAPI>)
                return Unit
            }
            14-> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + OverviewComponent.Factory::class
                return Unit
            }
            else-> {
                // Any caseIndex outside 0 to 14, negatives included, ends up in this branch.
                val module = p1 as Module
                // Including baseModule means its definitions load together with this module, so
                // the definitions below can resolve dependencies that baseModule declares.
                module.includes(baseModule)
                module.single(definition = SdkDefinitions.SettingsStorageDefinition(2) as Definition<SettingsStorage>)
                module.single(definition = SdkDefinitions.SessionStorageDefinition(2) as Definition<SessionStorage>)
                module.single(definition = SdkDefinitions.ApiClientDefinition(2) as Definition<ApiClient>)
                module.single(definition = SdkDefinitions.TokenProviderDefinition(2) as Definition<TokenProvider>)
                module.single(definition = SdkDefinitions.DeviceInfoProviderDefinition(2) as Definition<DeviceInfoProvider>)
                // Unlike its neighbours, AuthManager comes from DefinitionLambda(13) instead of an
                // SdkDefinitions class, but it is still registered as a singleton.
                module.single(definition = DefinitionLambda(13) as Definition<AuthManager>)
                module.single(definition = SdkDefinitions.AuthInterceptorDefinition(2) as Definition<AuthInterceptor>)
                return Unit
            }
        }
    }
}
