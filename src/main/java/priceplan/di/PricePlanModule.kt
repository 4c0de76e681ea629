/*
 * Registers the three definitions as factories, so each request builds a new instance.
 */
package priceplan.di

import org.koin.dsl.module

val module = module {

    factory(definition = PricePlanViewModelDefinition)
    factory(definition = PricePlanServiceDefinition)
    factory(definition = PricePlanDetailsDefinition)
}
