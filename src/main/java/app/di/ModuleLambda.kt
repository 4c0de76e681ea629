/*
 * Packs many unrelated one-argument callbacks into one class, with the constructor's kind choosing
 * which body runs on invoke. Some kinds fill a Koin Module with feature definitions, some add a
 * secondary type to a BeanDefinition, one builds a retry delay for RxJava, one formats a portation
 * phone number, and the rest only cast their argument. Each body casts p1 to the type it expects,
 * so the caller must pair kind and argument type or get a ClassCastException.
 */
package app.di

import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import app.common.CommonLambda
import app.di30.DialogFactory
import app.esim.portation.PortationRepository
import app.games2.ConfigProvider
import app.header.loadaccounts.AccountsLoader
import app.header.loadaccounts.HeaderViewModel
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel
import my.beeline.hub.feature.header.data.BonusApi
import app.source.CachedListSource
import app.source.DetailSource
import app.source.EventEmitter
import app.source.WeldeTecAccountsApi
import app.source.ItemListSource
import app.source.MultiAccountApi
import app.delegate.Requester
import base.BaseLambda
import core.CoreLambda
import core.CoreOptionLambda
import general.GeneralLambda
import header.di.HeaderInteractor
import header.di.HeaderNavigator
import header.di.HeaderOptionLambda
import app.header.loadaccounts.HeaderContentFactory
import header.domain.HeaderDependencies
import header.domain.HeaderMapper
import header.domain.HeaderRepositoryHolder
import header.domain.HeaderSources
import header.domain.HeaderUseCases
import app.header.loadaccounts.HeaderViewModelDependencies
import header.domain.SubAccountFormatter
import header.domain.BalanceUseCase
import header.domain.RoamingUseCase
import header.domain.ServiceUseCase
import obtetec.DeviceStore
import obtetec.ObteTecApi
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.PortationData
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import phone.formatPhoneNumber
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Pair
import shared.SharedLambda

// One-argument lambdas shared by Koin modules and screens; kind selects the body.
class ModuleLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1, 2, 3 and 6 return Unit after the cast and ignore the value, so they act
            // as typed no-op consumers.
            0 -> { p1 as String; Unit }
            1 -> { p1 as String; Unit }
            2 -> { p1 as IdData; Unit }
            3 -> { p1 as SemanticsPropertyReceiver; Unit }
            4 -> {
                // Registers the header feature: singleOf keeps one instance per Koin container,
                // factoryOf builds a new one on each resolution, and Koin resolves each
                // constructor's parameters from the container.
                with(p1 as Module) {
                    singleOf(::MultiAccountApi)
                    singleOf(::WeldeTecAccountsApi)
                    singleOf(::BonusApi)
                    factoryOf(::BalanceUseCase)
                    factoryOf(::RoamingUseCase)
                    factoryOf(::ServiceUseCase)
                    // The trailing block receives the definition; these four sources and the
                    // navigator, interactor and loader below get extra options from other lambda
                    // classes.
                    singleOf(::CachedListSource) { CoreLambda(6).invoke(this) }
                    singleOf(::DetailSource) { BaseLambda(4).invoke(this) }
                    singleOf(::ItemListSource) { GeneralLambda(3).invoke(this) }
                    singleOf(::EventEmitter) { SharedLambda(2).invoke(this) }
                    factoryOf(::HeaderUseCases)
                    factoryOf(::HeaderSources)
                    factoryOf(::HeaderDependencies)
                    factoryOf(::HeaderRepositoryHolder)
                    factoryOf(::SubAccountFormatter)
                    factoryOf(::HeaderContentFactory)
                    factoryOf(::HeaderViewModelDependencies)
                    factoryOf(::HeaderMapper)
                    factoryOf(::HeaderViewModel)
                    factoryOf(::HeaderNavigator) { CommonLambda(3).invoke(this) }
                    factoryOf(::HeaderInteractor) { HeaderOptionLambda(0).invoke(this) }
                    factoryOf(::AccountsLoader) { CoreOptionLambda(2).invoke(this) }
                    // Constructor reference to the nested Factory class, registered as its own
                    // factory definition.
                    factoryOf(HeaderViewModel::Factory)
                }
                Unit
            }
            5 -> {
                // Binds the definition to an additional type.
                val definition = p1 as BeanDefinition<*>
                // The list is rebuilt with one more entry, so earlier secondary types stay bound
                // and PortationRepository lookups also resolve to this definition.
                definition.secondaryTypes = definition.secondaryTypes + PortationRepository::class
                Unit
            }
            6 -> { p1 as String; Unit }
            7 -> {
                // Registers the ObteTec API and device store as singletons and its view model as a
                // factory.
                with(p1 as Module) {
                    singleOf(::ObteTecApi)
                    singleOf(::DeviceStore)
                    factoryOf(::ObteTecViewModel)
                }
                Unit
            }
            8 -> {
                val definition = p1 as BeanDefinition<*>
                // Same binding as kind 5 but for Requester; kinds 9, 10 and 12 repeat it for their
                // own types.
                definition.secondaryTypes = definition.secondaryTypes + Requester::class
                Unit
            }
            9 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AuthExpirationChecker::class
                Unit
            }
            10 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + DialogFactory::class
                Unit
            }
            // The only kind that returns a value other than Unit or the argument itself.
            // CSAUserDataInfoViewModel.startProcess's retry step: a delay for the first three errors, then the error.
            11 -> (p1 as Pair<*, *>).let {
                // The pair holds the error first and a Long second; below 11, Single.timer emits 0
                // after that many seconds, so 3 waits three seconds, while 11 or more gives a
                // Single failing with the error.
                val delay = it.second as Long
                if (delay < 11) Single.timer(delay, TimeUnit.SECONDS) else Single.error<Long>(it.first as Throwable)
            }
            12 -> {
                val definition = p1 as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + ConfigProvider::class
                Unit
            }
            // Returns the same array unchanged; a non-array argument throws.
            13 -> p1 as Array<*>
            else -> formatPhoneNumber((p1 as PortationData).phoneNumber)
        }
    }
}
