/*
 * Dispatches on kind: most kinds take a Koin BeanDefinition and append one extra secondary type,
 * so the bean can also be resolved by that type. Kind 6 and the fallback branch register beans in
 * a Module directly through indexPrimaryType, as singletons or factories under the "_root_"
 * qualifier. The fallback branch also runs a PaymentsBindings block on the store definition and
 * then indexes every secondary type it ends with. Other kinds return a menu id, swap packed halves
 * or build a link-enabled TextView. Each kind casts the argument to one type, and a mismatch
 * throws ClassCastException.
 */
package app.di5

import org.koin.core.qualifier.named
import analytics.di.ReportSenderDefinition
import analytics.di.SessionTrackerDefinition
import analytics.reporting.ReportSender
import analytics.sessions.SessionTracker
import app.analytics3.AnalyticsTracker
import analytics.tracking.EventsLogger
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import definitions.ProviderDefinitions
import org.koin.core.definition.BeanDefinition
import androidx.compose.ui.layout.Placeable
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.core.instance.FactoryInstanceFactory
import family.FamilyMembersInteractor
import geometry.PackedIntPair
import geometry.PackedLong
import home.HomeInteractor
import home.HomeMapper
import menu.MenuItem
import my.beeline.hub.data.repository.velviVia.telneRo.tickets.TelneRoTicketsRepository
import packages.PackagesFeature
import payments.bindings.PaymentsBindings
import payments.data.paymentsDataModule
import payments.di.PaymentsDefinitions
import payments.di.PaymentsStore
import payments.ui.PaymentsViewModel
import providers.ServiceDefinitions
import my.beeline.hub.data.repository.core.settings.SettingsRepository
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import support.SupportInteractor
import tariffs.domain.TariffsRepository
import vouchers.VoucherInteractor
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.indexKey

/**
 * Module, binding and UI lambdas of the core features, selected by [kind].
 */
@OptIn(KoinInternalApi::class)
class CoreModuleSetup(val kind: Int) : Function1<Any?, Any> {
    /**
     * Side-effect kinds return Unit, while kinds 5, 13 and 15 return a computed value; every kind
     * outside 0 to 15, negative ones included, takes the payments branch.
     */
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val def = p1 as BeanDefinition<*>
                // The plus builds a new list that is assigned back, and it never removes
                // duplicates, so running the same block twice lists the type twice.
                def.secondaryTypes = def.secondaryTypes + OffersDataSource::class
                Unit
            }
            1 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + SettingsRepository::class
                Unit
            }
            2 -> {
                // Only the cast happens here, so nothing is placed; an argument of another type
                // throws.
                p1 as Placeable.PlacementScope
                Unit
            }
            3 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + TariffsRepository::class
                Unit
            }
            4 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + PackagesFeature.Interactor::class
                Unit
            }
            5 -> {
                val item = p1 as MenuItem
                // Returns the id of the given menu item unchanged.
                item.id
            }
            6 -> {
                val module = p1 as Module
                val trackerDefinition = ProviderDefinitions(1)
                // Every bean in this branch shares this qualifier, so each is keyed by its class
                // plus "_root_".
                val qualifier = named("_root_")
                val singletonKind = Kind.Singleton
                val trackerBean = BeanDefinition(qualifier, AnalyticsTracker::class, null, trackerDefinition, singletonKind)
                // A SingleInstanceFactory creates the tracker once per Koin and hands the same
                // instance to every later lookup.
                module.indexPrimaryType(SingleInstanceFactory(trackerBean))

                val loggerDefinition = ServiceDefinitions(0.toByte(), 1)
                val loggerBean = BeanDefinition(qualifier, EventsLogger::class, null, loggerDefinition, singletonKind)
                module.indexPrimaryType(SingleInstanceFactory(loggerBean))

                val sessionDefinition = SessionTrackerDefinition(2)
                val factoryKind = Kind.Factory
                val sessionBean = BeanDefinition(qualifier, SessionTracker::class, null, sessionDefinition, factoryKind)
                // A FactoryInstanceFactory builds a fresh SessionTracker on each resolution, and
                // the same holds for ReportSender below.
                module.indexPrimaryType(FactoryInstanceFactory(sessionBean))

                val reportDefinition = ReportSenderDefinition(2)
                module.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(qualifier, ReportSender::class, null, reportDefinition, factoryKind),
                ))
                Unit
            }
            7 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + SupportInteractor::class
                Unit
            }
            8 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + TelneRoTicketsRepository::class
                Unit
            }
            9 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + SubscriptionsRepository::class
                Unit
            }
            10 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + FamilyMembersInteractor::class
                Unit
            }
            11 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + HomeInteractor::class
                Unit
            }
            12 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + HomeMapper::class
                Unit
            }
            13 -> {
                // For example, a value of 0x0000000100000002 has upper half 1 and lower half 2, so
                // the result is 0x0000000200000001. The mask on the upper half clears
                // sign-extension bits, and the sign bits of the lower half are shifted out past
                // bit 63.
                val p = p1 as PackedLong
                // swaps the upper and the lower 32 bits
                PackedIntPair((p.value shr 32).toInt().toLong() and 0xFFFFFFFFL or ((p.value and 0xFFFFFFFFL).toInt().toLong() shl 32))
            }
            14 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + VoucherInteractor::class
                Unit
            }
            15 -> {
                val ctx = p1 as Context
                val view = TextView(ctx)
                // Without a movement method, links in the view's text do not respond to taps.
                view.movementMethod = LinkMovementMethod.getInstance()
                view
            }
            else -> {
                val module = p1 as Module
                val includes = arrayOf(paymentsDataModule)
                // Loading this module then also loads the payments data definitions.
                module.includedModules.addAll(includes)

                val binder = PaymentsBindings(15)
                val storeDefinition = PaymentsDefinitions.Store(2)
                val qualifier = named("_root_")
                val singletonKind = Kind.Singleton
                val def = SingleInstanceFactory(
                    BeanDefinition(qualifier, PaymentsStore::class, null, storeDefinition, singletonKind),
                ).also { module.indexPrimaryType(it) }
                // The qualifier is saved before the binding block runs so that a change to it can
                // be detected afterwards.
                val beanDef = def.beanDefinition
                val kkqualifier = beanDef.qualifier
                binder.invoke(beanDef)
                // the binding block may change the qualifier, which needs a new index entry
                if (beanDef.qualifier != kkqualifier) {
                    module.indexPrimaryType(def)
                }
                // Each secondary type gets its own key built from type, qualifier and scope
                // qualifier, all pointing at the same factory, so resolving the store by any bound
                // type returns the one singleton.
                if (!beanDef.secondaryTypes.isEmpty()) {
                    for (baseType in beanDef.secondaryTypes) {
                        val k = indexKey(baseType, beanDef.qualifier, beanDef.scopeQualifier)
                        module.mappings.put(k, def)
                    }
                }

                // The view model is a factory, so each resolution builds a new one over the shared
                // singleton store.
                val screenDefinition = PaymentsDefinitions.Screen(2)
                val factoryKind = Kind.Factory
                module.indexPrimaryType(FactoryInstanceFactory(
                    BeanDefinition(qualifier, PaymentsViewModel::class, null, screenDefinition, factoryKind),
                ))
                Unit
            }
        }
    }
}
