/*
 * Registers the dependency definitions with Koin; every entry except ItemSource is a factory, so
 * each lookup builds a new instance.
 */
package di3

import app.data.source.ItemSource
import consumption.ConsumptionContract
import org.koin.dsl.module

val AppModule = module {
    factory(definition = PresenterFactory())
    // The ContentFactory is bound under ConsumptionContract.ScreenFactory rather than its own
    // type.
    factory<ConsumptionContract.ScreenFactory>(definition = InteractorFactory())
    factory(definition = StoreFactory())
    factory(definition = ServicesFactory())
    factory(definition = RepositoryFactory())
    factory(definition = UseCaseFactory())
    single<ItemSource>(definition = SingleRepositoryFactory())
}
