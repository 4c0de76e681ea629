/*
 * Dispatches on caseId to one of several single-argument callbacks used by Koin modules and
 * Compose code. Some cases append one secondary type to a BeanDefinition, so the bean can also be
 * resolved as that type. Others fill a whole Module under the root scope, following one sequence
 * per bean: build the definition, wrap it in an instance factory, index its primary type, run an
 * options callback, index again if that callback changed the qualifier, then map every secondary
 * type to the same factory. The remaining cases are small helpers for semantics, digit filtering,
 * time checks and a polling delay. An unknown caseId returns Unit.
 */
package app.di.modules

import org.koin.core.qualifier.named
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import app.callbacks2.UtilityHelpers
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.FactoryInstanceFactory
import accordion.ConfigFactory
import adduser.LambdaDispatcher
import app.auth.api.AuthService
import app.balance.BalanceComponentContract.BalanceComponentFactory
import app.utils.ConfigRepository2
import app.dashboard3.LifestyleCategoriesUseCase
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import org.koin.core.definition.Kind
import my.beeline.hub.data.repository.lifestyle.LifestyleRepository
import app.lifestyle.di.DefaultLifestyleComponent
import app.lifestyle.di.HeaderInjector
import app.data.DataSource
import app.data.TorlaNixApi
import app.data.HomeInternetApi
import app.di10.CommonModules.EmptyFactoryBlock
import app.di10.CommonModules.ServiceFactoryBlock
import app.main.navigation.ContentDefaults
import app.lifestyle.di.LifestyleComponent
import kotlin.reflect.KClass
import lifestyle.LifestyleBannerState
import app.di33.HeaderModule.HeaderComponentDefinition
import app.di33.HeaderModule.HeaderPresenterDefinition
import app.di33.HeaderModule.LifestyleRepositoryDefinition
import app.di33.HeaderModule.LifestyleRepositoryFactory
import app.di33.HeaderModule.LifestyleServiceDefinition
import my.beeline.hub.data.repository.lifestyle.LifestyleRepositoryImpl
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import app.network4.LifestyleService
import ui.showcase.news.NewsDataSource
import newsdi.NewsModuleDefinitions.NewsViewModelBlock
import newsdi.NewsModuleDefinitions.ObserverAdapter
import newsdi.NewsModuleDefinitions.PaymentStepFactory
import app.news3.NewsPresenter
import quavato.NewsViewModel
import app.numbers.repository.NumberRepository
import partners.RetrofitHolder
import app.pin2.PinScreenFactory
import app.providers.PairLookup
import app.device2.ReceiptRepository
import retrofit2.Retrofit
import welvaro.ScopeConfigurator

/**
 * The opt-in lets the module-filling cases call Koin's registration functions, such as
 * indexPrimaryType and indexKey, directly.
 */
@OptIn(KoinInternalApi::class)
class ModuleInitializer(val caseId: Int) : Function1<Any?, Any?> {
    /**
     * Cases that cast arg fail with ClassCastException on a mismatched argument before any
     * registration or mutation happens.
     */
    override fun invoke(arg: Any?): Any? {
        return when (this.caseId) {
            0 -> {
                SemanticsUtils.setDefaults(arg as SemanticsPropertyReceiver)
                Unit
            }

            1 -> {
                // Cases 1, 3, 5, 6, 8, 10, 12 and 17 work the same way: they replace the
                // definition's list with a copy that has one class appended, so the registered
                // bean also resolves when that type is requested. Appending does not check for an
                // existing entry, so applying the same case twice lists the class twice.
                arg as BeanDefinition<*>
                arg.secondaryTypes =
                    arg.secondaryTypes + ConfigRepository2::class
                Unit
            }

            2 -> {
                // Fills the module with four factory definitions, for TorlaNixApi,
                // HomeInternetApi, ConfigFactory and DataSource, each built anew on every
                // resolution.
                val module = arg as Module
                val b = ModuleBindingP1(1)
                // named("_root_") is Koin's root scope qualifier and is passed as the
                // scopeQualifier argument; the third constructor argument, the bean qualifier,
                // stays null.
                val qualifier = named("_root_")
                val a = BeanDefinition(
                    qualifier,
                    TorlaNixApi::class,
                    null,
                    b,
                    Kind.Factory
                )
                // The first two beans get no options and no secondary types, so this one indexing
                // call is their whole registration.
                module.indexPrimaryType(FactoryInstanceFactory(a))

                val b2 = AppDefinitions(2)
                val a2 = BeanDefinition(
                    qualifier,
                    HomeInternetApi::class,
                    null,
                    b2,
                    Kind.Factory
                )
                module.indexPrimaryType(FactoryInstanceFactory(a2))

                // Options for the ConfigFactory bean: adding ContentDefaults makes this factory
                // also answer requests for ContentDefaults.
                val c = { d: BeanDefinition<*> -> d.secondaryTypes += ContentDefaults::class }
                val b3 = EmptyFactoryBlock(2)
                val c2 = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier,
                        ConfigFactory::class,
                        null,
                        b3,
                        Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }

                val c3Holder = c2.beanDefinition
                // The qualifier is captured before the options run, so the check below can tell
                // whether they changed it.
                val c3 = c3Holder.qualifier
                c.invoke(c3Holder)
                // Re-register when the options changed the qualifier.
                if (c3Holder.qualifier != c3) {
                    // The first indexPrimaryType ran with the old qualifier, so without this call
                    // the bean would not be found under the new one.
                    module.indexPrimaryType(c2)
                }

                // Map every secondary type to the same factory.
                if (!c3Holder.secondaryTypes.isEmpty()) {
                    for (type in c3Holder.secondaryTypes) {
                        // The key combines the secondary class with the bean's qualifier and scope
                        // qualifier, so the extra binding sits in the same scope and under the
                        // same qualifier as the primary one.
                        val o1 = indexKey(
                            type as KClass<*>,
                            c3Holder.qualifier,
                            c3Holder.scopeQualifier
                        )
                        // Storing the same factory object under each key means a lookup by either
                        // type goes through one factory.
                        module.mappings.put(o1, c2)
                    }
                }

                // ScopeConfigurator(2) is the options callback for the DataSource bean; the same
                // qualifier check and secondary-type loop pick up whatever it sets.
                val c4 = ScopeConfigurator(2)
                val b4 = ServiceFactoryBlock(2)
                val c5 = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier,
                        DataSource::class,
                        null,
                        b4,
                        Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }

                val c6Holder = c5.beanDefinition
                val c6 = c6Holder.qualifier
                c4.invoke(c6Holder)
                if (c6Holder.qualifier != c6) {
                    module.indexPrimaryType(c5)
                }

                if (!c6Holder.secondaryTypes.isEmpty()) {
                    for (type in c6Holder.secondaryTypes) {
                        val o2 = indexKey(
                            type as KClass<*>,
                            c6Holder.qualifier,
                            c6Holder.scopeQualifier
                        )
                        module.mappings.put(o2, c5)
                    }
                }
                Unit
            }

            3 -> {
                arg as BeanDefinition<*>
                arg.secondaryTypes =
                    arg.secondaryTypes + NumberRepository::class
                Unit
            }

            4 -> {
                // Keeps only the digits of the input.
                val str = arg as String
                val sb = StringBuilder()
                for (i in 0 until str.length) {
                    val char = str[i]
                    // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9. For
                    // example "+7 (701) 555-12" becomes "770155512", and input without digits
                    // yields an empty string.
                    if (Character.isDigit(char)) {
                        sb.append(char)
                    }
                }
                sb.toString()
            }

            5 -> {
                arg as BeanDefinition<*>
                arg.secondaryTypes =
                    arg.secondaryTypes + PinScreenFactory::class
                Unit
            }

            6 -> {
                arg as BeanDefinition<*>
                arg.secondaryTypes =
                    arg.secondaryTypes + AuthService::class
                Unit
            }

            7 -> {
                arg as SemanticsPropertyReceiver
                Unit
            }

            8 -> {
                arg as BeanDefinition<*>
                arg.secondaryTypes =
                    arg.secondaryTypes + LifestyleService::class
                Unit
            }

            // Ignores its argument and always returns the one-character string "|".
            9 -> {
                "|"
            }

            10 -> {
                arg as BeanDefinition<*>
                arg.secondaryTypes =
                    arg.secondaryTypes + BalanceComponentFactory::class
                Unit
            }

            11 -> {
                // Registers a Retrofit singleton and the lifestyle header beans. The singleton
                // uses SingleInstanceFactory, so one instance is created and reused; the factories
                // are rebuilt on each request.
                val module = arg as Module
                val b9 = ProviderLambda(6)
                val qualifier7 = named("_root_")
                // The RetrofitHolder singleton definition, the module and the name
                // PartnersRetrofit go to subscribeAndFetch, whose result becomes the Retrofit
                // bean's qualifier, so that Retrofit is looked up under it.
                val qualifier8 = UtilityHelpers.subscribeAndFetch(
                    BeanDefinition(
                        qualifier7,
                        RetrofitHolder::class,
                        null,
                        b9,
                        Kind.Singleton
                    ),
                    module,
                    "PartnersRetrofit"
                )
                val b10 = AppDefinitions(6)
                val a6 = BeanDefinition(
                    qualifier7,
                    Retrofit::class,
                    qualifier8,
                    b10,
                    Kind.Singleton
                )
                module.indexPrimaryType(SingleInstanceFactory(a6))

                // Binding LifestyleComponent as a secondary type means requests for
                // LifestyleComponent receive a HeaderInjector from this factory.
                val c8 = { d: BeanDefinition<*> -> d.secondaryTypes += LifestyleComponent::class }
                val b11 = HeaderComponentDefinition(2)
                // c7 holds Kind.Factory and is reused by every later definition in this case.
                val c7 = Kind.Factory
                val c9 = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier7,
                        HeaderInjector::class,
                        null,
                        b11,
                        c7
                    )
                ).also { module.indexPrimaryType(it) }

                val holder2 = c9.beanDefinition
                val c4 = holder2.qualifier
                c8.invoke(holder2)
                if (holder2.qualifier != c4) {
                    module.indexPrimaryType(c9)
                }

                if (!holder2.secondaryTypes.isEmpty()) {
                    for (type in holder2.secondaryTypes) {
                        val factory = indexKey(
                            type as KClass<*>,
                            holder2.qualifier,
                            holder2.scopeQualifier
                        )
                        module.mappings.put(factory, c9)
                    }
                }

                // DefaultLifestyleComponent takes its options from ScopeConfigurator(9), and the
                // re-index and mapping steps below handle whatever that sets.
                val c10 = ScopeConfigurator(9)
                val b12 = HeaderPresenterDefinition(2)
                val c11 = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier7,
                        DefaultLifestyleComponent::class,
                        null,
                        b12,
                        c7
                    )
                ).also { module.indexPrimaryType(it) }

                val c12Holder = c11.beanDefinition
                val c12 = c12Holder.qualifier
                c10.invoke(c12Holder)
                if (c12Holder.qualifier != c12) {
                    module.indexPrimaryType(c11)
                }

                if (!c12Holder.secondaryTypes.isEmpty()) {
                    for (type in c12Holder.secondaryTypes) {
                        val factory3 = indexKey(
                            type as KClass<*>,
                            c12Holder.qualifier,
                            c12Holder.scopeQualifier
                        )
                        module.mappings.put(factory3, c11)
                    }
                }

                // LifestyleRepositoryImpl is also bound to LifestyleRepository, so injection by
                // that type resolves this implementation.
                val c13 = { d: BeanDefinition<*> -> d.secondaryTypes += LifestyleRepository::class }
                val b13 = LifestyleRepositoryDefinition(2)
                val c14 = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier7,
                        LifestyleRepositoryImpl::class,
                        null,
                        b13,
                        c7
                    )
                ).also { module.indexPrimaryType(it) }

                val holder5 = c14.beanDefinition
                val c15 = holder5.qualifier
                c13.invoke(holder5)
                if (holder5.qualifier != c15) {
                    module.indexPrimaryType(c14)
                }

                if (!holder5.secondaryTypes.isEmpty()) {
                    for (type in holder5.secondaryTypes) {
                        val factory5 = indexKey(
                            type as KClass<*>,
                            holder5.qualifier,
                            holder5.scopeQualifier
                        )
                        module.mappings.put(factory5, c14)
                    }
                }

                // The last two beans, LifestyleBannerState.Params and LifestyleCategoriesUseCase,
                // get no options and resolve only by their own class.
                val b17 = LifestyleServiceDefinition(2)
                val a11 = BeanDefinition(
                    qualifier7,
                    LifestyleBannerState.Params::class,
                    null,
                    b17,
                    c7
                )
                module.indexPrimaryType(FactoryInstanceFactory(a11))

                val b18 = LifestyleRepositoryFactory(2)
                val a12 = BeanDefinition(
                    qualifier7,
                    LifestyleCategoriesUseCase::class,
                    null,
                    b18,
                    c7
                )
                FactoryInstanceFactory(a12).also { module.indexPrimaryType(it) }
                Unit
            }

            12 -> {
                arg as BeanDefinition<*>
                arg.secondaryTypes =
                    arg.secondaryTypes + PairLookup::class
                Unit
            }

            // Unlike most cases this returns a value, the delayed Observable; delay with a time
            // unit runs on RxJava's computation scheduler by default.
            13 -> {
                // The payment-status poll's repeatWhen handler (MNPPaymentViewModel): each
                // completion is resubscribed 5 seconds later.
                (arg as Observable<*>).delay(5, TimeUnit.SECONDS)
            }

            14 -> {
                val l = arg as Long
                // True once the millisecond timestamp is reached: with now at 1000, both 999 and
                // 1000 give true, and 1001 gives false.
                l <= System.currentTimeMillis()
            }

            15 -> {
                arg as SemanticsPropertyReceiver
                // Sets a fixed tag so UI tests can find this node by it.
                arg.testTag = "FLOATING_ACTION_BUTTON"
                Unit
            }

            16 -> {
                // Registers NewsDataSource and NewsViewModel without options, and NewsPresenter
                // with options from LambdaDispatcher(14), using the same re-index and
                // secondary-type mapping as the other module cases.
                val module = arg as Module
                val b20 = ObserverAdapter(2)
                val qualifier9 = named("_root_")
                val a13 = BeanDefinition(
                    qualifier9,
                    NewsDataSource::class,
                    null,
                    b20,
                    Kind.Factory
                )
                module.indexPrimaryType(FactoryInstanceFactory(a13))

                val b21 = NewsViewModelBlock(2)
                val a14 = BeanDefinition(
                    qualifier9,
                    NewsViewModel::class,
                    null,
                    b21,
                    Kind.Factory
                )
                module.indexPrimaryType(FactoryInstanceFactory(a14))

                val b22 = LambdaDispatcher(14)
                val b23 = PaymentStepFactory(2)
                val c16 = FactoryInstanceFactory(
                    BeanDefinition(
                        qualifier9,
                        NewsPresenter::class,
                        null,
                        b23,
                        Kind.Factory
                    )
                ).also { module.indexPrimaryType(it) }

                val holder6 = c16.beanDefinition
                val c17 = holder6.qualifier
                b22.invoke(holder6)
                if (holder6.qualifier != c17) {
                    module.indexPrimaryType(c16)
                }

                if (!holder6.secondaryTypes.isEmpty()) {
                    for (type in holder6.secondaryTypes) {
                        val factory6 = indexKey(
                            type as KClass<*>,
                            holder6.qualifier,
                            holder6.scopeQualifier
                        )
                        module.mappings.put(factory6, c16)
                    }
                }
                Unit
            }

            17 -> {
                arg as BeanDefinition<*>
                arg.secondaryTypes =
                    arg.secondaryTypes + ReceiptRepository::class
                Unit
            }

            else -> Unit
        }
    }
}
