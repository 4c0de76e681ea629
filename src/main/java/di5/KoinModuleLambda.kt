/*
 * Bundles many small callbacks into one function type, choosing the behaviour by a
 * construction-time id. Most branches add a secondary type to a Koin bean definition, and two
 * branches register groups of factory and single definitions on a module. The rest compute layout
 * values (a grid item span, an offset from a packed size) or forward to other handlers. Each call
 * casts its argument to the type its branch expects, so the id and the argument must match or the
 * cast fails.
 */
package di5

import app.jallevio.JalleVioAction
import app.jallevio.JalleVioAnalytics
import app.jallevio.JalleVioConfig
import app.jallevio.JalleVioFlow
import app.jallevio.JalleVioPresenter
import app.jallevio.JalleVioRouter
import app.jallevio.JalleVioService
import app.jallevio.JalleVioSettings
import app.jallevio.JalleVioState
import bindings.BindOptions
import bindings.SecondaryBindOptions
import checkout.CheckoutUseCase
import definitions.DefinitionOptionLambda
import drawing.LayerScope
import androidx.compose.ui.geometry.Size
import grid.ItemSpan
import grid.ItemSpanScope
import layout.packSpan
import modules.ModuleOptionLambda
import my.beeline.hub.data.telco.TelcoTariffNetworkApi
import my.beeline.hub.data.telco.TelcoTariffRepositoryImpl
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel
import my.beeline.selfservice.ui.new_.welrenor.applyTestListLayer
import options.FactoryOptions
import options.TypeBindings
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import payments.PaymentRepository
import payments.PaymentSource.LocalPaymentSource
import providers.ApiProviderLambda
import tariffs.TariffMapper
import telco.GetTelcoTariffsUseCase
import telco.TelcoTariffCache
import telco.TelcoTariffInteractor
import telco.TelcoTariffPreferences
import units.PackedOffset
import units.PackedSize

/**
 * The id is fixed at construction and picks one branch per call. Ids 0 through 15 have their own
 * branch, and every other id falls to the last one.
 */
class KoinModuleLambda(private val id: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (this.id) {
            // Appending to secondaryTypes lets Koin also resolve this definition by the added
            // type. Branches 3, 6, 7, 8, 12, 13, 15 and the default do the same with other types.
            0 -> {
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + cupertino.CupertinoDialogController::class
                return Unit
            }
            // Packs the scope's line span with packSpan and wraps it as the grid item's span.
            1 -> {
                p as ItemSpanScope
                return ItemSpan(packSpan(p.lineSpan))
            }
            // Only checks the argument's type: a wrong or null argument fails the cast, and
            // otherwise nothing happens. Branch 5 does the same for a String.
            2 -> {
                p as Size
                return Unit
            }
            3 -> {
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + app.update2.UpdateRepository::class
                return Unit
            }
            // Registers the JalleVio types as factories, so each lookup builds a new instance with
            // constructor arguments resolved from Koin. Several of them also get an option lambda
            // applied to their definition.
            4 -> {
                p as Module
                p.factoryOf(::JalleVioPresenter, BindOptions(11) as (BeanDefinition<JalleVioPresenter>.() -> Unit))
                p.factoryOf(::JalleVioRouter, SecondaryBindOptions(12) as (BeanDefinition<JalleVioRouter>.() -> Unit))
                p.factoryOf(::JalleVioState, FactoryOptions(7) as (BeanDefinition<JalleVioState>.() -> Unit))
                p.factoryOf(::JalleVioAnalytics, TypeBindings(5) as (BeanDefinition<JalleVioAnalytics>.() -> Unit))
                p.factoryOf(::JalleVioAction, DefinitionOptionLambda(1) as (BeanDefinition<JalleVioAction>.() -> Unit))
                p.factoryOf(::JalleVioConfig)
                p.factoryOf(::JalleVioSettings)
                p.factoryOf(::JalleVioService)
                p.factoryOf(::JalleVioFlow, ModuleOptionLambda(8) as (BeanDefinition<JalleVioFlow>.() -> Unit))
                return Unit
            }
            5 -> {
                p as String
                return Unit
            }
            6 -> {
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + my.beeline.hub.data.repository.velviVia.SimplyRepository::class
                return Unit
            }
            7 -> {
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + app.di30.RootFeatureFactory::class
                return Unit
            }
            8 -> {
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + app.di30.TelcoPaymentRepositoryImpl::class
                return Unit
            }
            9 -> {
                p as Module
                // TelcoTariffPreferences and TelcoTariffCache are singles, created once per Koin
                // context, while the other types here are factories built on every request.
                p.singleOf(::TelcoTariffPreferences, BindOptions(17) as (BeanDefinition<TelcoTariffPreferences>.() -> Unit))
                p.singleOf(::TelcoTariffCache)
                // The network API is registered with an explicit definition lambda instead of a
                // constructor reference.
                p.factory<TelcoTariffNetworkApi>(definition = ApiProviderLambda(0, 4) as Definition<TelcoTariffNetworkApi>)
                p.factoryOf(::TelcoTariffRepositoryImpl, FactoryOptions(10) as (BeanDefinition<TelcoTariffRepositoryImpl>.() -> Unit))
                p.factoryOf(::TariffMapper)
                p.factoryOf(::GetTelcoTariffsUseCase)
                p.factoryOf(::CheckoutUseCase)
                p.factoryOf(::PaymentRepository)
                p.factoryOf(::TelcoTariffInteractor, TypeBindings(11) as (BeanDefinition<TelcoTariffInteractor>.() -> Unit))
                p.factoryOf(::LocalPaymentSource)
                return Unit
            }
            10 -> {
                // Forwards the Optional to MNPLoaderViewModel.handleOptional and returns whatever
                // it yields.
                return MNPLoaderViewModel.handleOptional(p as Optional)
            }
            11 -> {
                return applyTestListLayer(p as LayerScope)
            }
            12 -> {
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + navigation.DestinationProvider::class
                return Unit
            }
            13 -> {
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + navigation.MessageScreenFactory::class
                return Unit
            }
            14 -> {
                // Swaps the packed halves and negates the former low half: (x, y) -> (-y, x)
                val packed = (p as PackedSize).packedValue
                // Worked example: a PackedSize whose high half is 3 and low half is 5 yields a
                // high half of -5 and a low half of 3. The mask on the new low half stops a
                // negative high half from sign-extending over the upper 32 bits. Negating
                // Int.MIN_VALUE wraps back to itself.
                return PackedOffset(
                    ((packed shr 32).toInt().toLong() and 0xffffffffL) or
                        ((-(packed and 0xffffffffL).toInt()).toLong() shl 32)
                )
            }
            15 -> {
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + app.auth6.ClientSource::class
                return Unit
            }
            else -> {
                // Any id not listed above, negative ones included, adds the
                // XmlTemplateEngine.Keeper type.
                p as BeanDefinition<*>
                p.secondaryTypes = p.secondaryTypes + app.core.XmlTemplateEngine.Keeper::class
                return Unit
            }
        }
    }
}
