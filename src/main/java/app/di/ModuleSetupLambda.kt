/*
 * Gathers unrelated single-argument setup blocks behind one Function1, chosen by kind: Koin
 * definitions gaining secondary types, Koin factory registrations, semantics test tags, a
 * navigation pop, JSON settings, a SQLite row reader and a retry delay. Each branch casts p1 to
 * the type it expects, so the caller must pair kind with the matching argument. Branches that only
 * configure p1 fall through to return Unit, while kinds 6 and 10 return their computed value.
 */
package app.di

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteStatement
import app.payments.services.EnergyWeightConfigsUseCase
import app.payments.services.PaymentServices
import consumption.Consumption
import dashboard.DashboardProvider
import factories.Factories
import kotlinx.serialization.json.JsonBuilder
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.DefaultPaymentServicesComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesComponent
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import payments.PaymentServicesInteractor
import provider.Provider

class ModuleSetupLambda(
  val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when(kind) {
      // Kinds 0 and 1 do nothing and return Unit.
      0 -> {
      }
      1 -> {
      }
      2 -> {
        val definition = p1 as BeanDefinition<*>
        // Appends to the existing secondary types, so the bean can also be resolved as Consumption
        // without losing earlier bindings.
        definition.secondaryTypes = definition.secondaryTypes + Consumption::class
      }
      3 -> {
        val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
        semanticsPropertyReceiver.testTag = "simply_container"
      }
      4 -> {
        val definition = p1 as BeanDefinition<*>
        definition.secondaryTypes = definition.secondaryTypes + Provider::class
      }
      5 -> {
        val navOptionsBuilder = p1 as NavOptionsBuilder
        // Pops the back stack down to the recommendations route, which itself stays because
        // inclusive is left false.
        navOptionsBuilder.popUpTo("recommendations")
      }
      6 -> {
        val statement = p1 as SQLiteStatement
        // Steps through every result row and collects column 0; no rows gives an empty list, and
        // toInt keeps only the low 32 bits of a larger value.
        return buildList {
          while (statement.step()) {
            add(statement.getLong(0)
              .toInt())
          }
        }
      }
      7 -> {
        val module = p1 as Module
        module.factoryOf(::EnergyWeightConfigsUseCase)
        module.factoryOf(::PaymentServicesInteractor)
        // Also binds the default component to PaymentServicesComponent, so injecting the interface
        // yields a new instance on each request, as with every factory here.
        module.factoryOf(::DefaultPaymentServicesComponent) { bind<PaymentServicesComponent>() }
        module.factoryOf(::PaymentServices)
      }
      8 -> {
        val builder = p1 as JsonBuilder
        // Nulls are written out, properties equal to their defaults are left out, and unknown keys
        // in input are skipped instead of failing decoding.
        builder.explicitNulls = true
        builder.encodeDefaults = false
        builder.ignoreUnknownKeys = true
      }
      9 -> {
        val definition6 = p1 as BeanDefinition<*>
        definition6.secondaryTypes = definition6.secondaryTypes + LogoutCleanable::class
      }
      10 -> {
        return CSALoaderViewModel.delayForRetryAttempt(p1 as Pair<*, *>)
      }
      11 -> {
        val definition = p1 as BeanDefinition<*>
        definition.secondaryTypes = definition.secondaryTypes + Factories.Factory::class
      }
      12 -> {
        val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
        semanticsPropertyReceiver.testTag = "games_item"
      }
      else -> {
        // Any kind not matched above, including negative values, adds DashboardProvider.
        val definition = p1 as BeanDefinition<*>
        definition.secondaryTypes = definition.secondaryTypes + DashboardProvider::class
      }
    }
    return Unit
  }
}
