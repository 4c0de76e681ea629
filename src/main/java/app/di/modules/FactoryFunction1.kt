/*
 * Builds one object per call, choosing what to build by the caseIndex fixed at construction. Case
 * 0 calls Y on an IntrinsicMeasurable with an Int. Cases 1 to 13 treat the arguments as a Koin
 * Scope and ParametersHolder and resolve dependencies from the scope: Retrofit service interfaces
 * taken from named Retrofit instances, repositories and view models. Only case 12 reads the
 * parameters. Any other index expects a NumberToBuy and an IdData and returns them as a pair, so
 * the arguments must match the case or the casts throw ClassCastException.
 */
package app.di.modules

import androidx.compose.ui.layout.IntrinsicMeasurable
import android.content.Context
import android.os.Bundle
import app.domain.i.ReferralMapper
import app.esim.portation.MnpApi
import app.game.play.FreeGameAnalytics
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.numbers.repository.NumberRepository
import app.plugin.EmptyHolder
import app.plugin.PluginStub
import app.referral.ReferralRepository
import app.resolve.ConfigProviderE
import app.resolve.MemberScopeHolder
import app.roaming.RoamingApi
import app.screens3.ScreenNavigator
import app.seb.SebOrdersApi
import my.beeline.selfservice.domain.ChangeSimInteractor
import app.selfservice.flow.MnpDependencies
import app.source.MultiAccountApi
import buynumber.start.BuyNumberAuthRepository
import weldetec.api.ContactNumberApi
import my.beeline.hub.data.preferences.ChatTokenPreferences
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepositoryImpl
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedViewModel
import my.beeline.selfservice.ui.mnp.onlinesim.MNPOrderInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import seb.SebGroupApiImpl

/**
 * Indexes 0 to 13 have their own branches; every other value, negative ones included, falls to the
 * pairing branch.
 */
class FactoryFunction1(val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val measurable = p1 as IntrinsicMeasurable
                val size = p2 as Int
                // Unlike the other numbered branches, this one uses no Koin scope; the arguments
                // are cast and forwarded as they are.
                return measurable.Y(size)
            }

            1 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Each scope.get throws when the scope has no matching definition, so this factory
                // only works once both types are declared.
                val repository = scope.get<NumberRepository>()
                val dao = scope.get<AuthDao>()
                return BuyNumberAuthRepository(repository, dao)
            }

            2 -> {
                return createMultiAccountApi(p1 as Scope, p2 as ParametersHolder)
            }

            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // The qualifier must equal the name the Retrofit instance was registered under;
                // this API uses a different Retrofit from the roaming and multi-account APIs.
                return scope.get<Retrofit>(named("mnp_retrofit_with_api_result")).create(MnpApi::class.java)
            }

            4 -> {
                return createRoamingApi(p1 as Scope, p2 as ParametersHolder)
            }

            5 -> {
                return createPluginStub(p1 as Scope, p2 as ParametersHolder)
            }

            6 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val repository = scope.get<ReferralRepository>()
                val referralMapper = scope.get<ReferralMapper>()
                val configProvider = scope.get<ConfigProviderE>()
                // The three lookups run in order, so a missing repository fails before the mapper
                // or config provider is resolved.
                return MemberScopeHolder(repository, referralMapper, configProvider)
            }

            7 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                return FreeGameAnalytics(scope.get<ScreenNavigator>())
            }

            8 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // Neither argument is used; a new call adapter factory is created on each
                // invocation.
                return RxJava2CallAdapterFactory.create()
            }

            9 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                return ChatTokenPreferences(scope.get<Context>())
            }

            10 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                return SebGroupApiImpl(scope.get<SebOrdersApi>())
            }

            11 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                return ChangeContactRepositoryImpl(scope.get<ContactNumberApi>())
            }

            12 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                // The bundle is passed as the first definition parameter
                val (bundle: Bundle) = parameters
                return MNPOrderInfoViewModel(bundle, scope.get<MnpDependencies>())
            }

            13 -> {
                return createChangeSimViewModel(p1 as Scope, p2 as ParametersHolder)
            }

            else -> {
                // The arguments are returned unchanged as a Pair, with the NumberToBuy first and
                // the IdData second.
                return createNumberPair(p1 as NumberToBuy, p2 as IdData)
            }
        }
    }

    private fun createRoamingApi(scope: Scope, parameters: ParametersHolder): RoamingApi {
        // Shares the "retrofit_with_api_result" qualifier with MultiAccountApi, so both services
        // come from the same Retrofit instance.
        return scope.get<Retrofit>(named("retrofit_with_api_result")).create(RoamingApi::class.java)
    }

    private fun createNumberPair(numberToBuy: NumberToBuy, idData: IdData): Pair<NumberToBuy, IdData> =
        numberToBuy to idData

    private fun createMultiAccountApi(
        scope: Scope,
        parameters: ParametersHolder,
    ): MultiAccountApi = scope.get<Retrofit>(
        named("retrofit_with_api_result"),
    ).create(MultiAccountApi::class.java)

    private fun createPluginStub(scope: Scope, parameters: ParametersHolder): PluginStub {
        // Neither lookup result is kept, but both definitions must still resolve, or the call
        // throws before PluginStub is built.
        scope.get<EmptyHolder>()
        scope.get<Context>()
        return PluginStub()
    }

    /**
     * The parameters are ignored; only the interactor is taken from the scope.
     */
    private fun createChangeSimViewModel(scope: Scope, parameters: ParametersHolder): ChangeSimStartUnauthorizedViewModel {
        return ChangeSimStartUnauthorizedViewModel(
            scope.get<ChangeSimInteractor>(),
        )
    }
}
