/*
 * Koin wiring for the order-status, order-details and visit date-time pieces. Most entries are
 * factories, so each lookup builds new objects; only the two repositories are singles and keep
 * what they received on first resolution. Order chain: OrderDateFormatter (Resources, Locale)
 * feeds OrderStatusMapper, then WeldeTecOrderRepositoryImpl, then both loaders. Visit chain:
 * OrderDateFormatter feeds WeldeTecVisitDependencies, then WeldeTecRepository, then the two result
 * mappers, then the view-model Dependencies and ComponentFactory. Resources, Locale, Translator,
 * OrderApi and WeldeTecApi have no definition here, so another loaded module must supply them or
 * resolution fails.
 */
package app.di28

import android.content.res.Resources
import app.fixedorder.data.WeldeTecOrderRepositoryImpl
import app.fixedorder.data.OrderApi
import app.fixedorder.data.OrderDateFormatter
import app.fixedorder.data.OrderStatusMapper
import app.torralin.ui.WeldeTecOrderDetailsViewModel
import app.order.OrderDetailsLoader
import app.order.OrderStatusLoader
import app.schedule.WeldeTecApi
import app.schedule.WeldeTecRepository
import app.schedule.WeldeTecVisitDependencies
import deeplink.logoutalert.data.ItemsResultMapper
import deeplink.logoutalert.data.LogoutAlertResultMapper
import weldetec.visit.ComponentFactory
import weldetec.visit.WeldeTecVisitDateTimeViewModel
import java.util.Locale
import localization.Translator
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
    // Each call builds new mappers, but they all share the one WeldeTecRepository.
    factory {
        ComponentFactory(
            get<WeldeTecVisitDateTimeViewModel.Dependencies>()
        )
    }

    factory<OrderStatusMapper> {
        OrderStatusMapper(get<OrderDateFormatter>())
    }

    factory<WeldeTecVisitDependencies> {
        WeldeTecVisitDependencies(get<OrderDateFormatter>())
    }

    // The repository single is registered under its concrete class, so it must be requested as
    // WeldeTecOrderRepositoryImpl and not by an interface.
    factory<OrderStatusLoader> {
        OrderStatusLoader(
            repository = get<WeldeTecOrderRepositoryImpl>()
        )
    }

    factory<LogoutAlertResultMapper> {
        LogoutAlertResultMapper(get<WeldeTecRepository>())
    }

    factory<ItemsResultMapper> {
        ItemsResultMapper(get<WeldeTecRepository>())
    }

    factory<OrderDetailsLoader> {
        OrderDetailsLoader(
            repository = get<WeldeTecOrderRepositoryImpl>()
        )
    }

    // The untyped get() calls resolve by the Dependencies constructor's parameter types, so each
    // type needs a definition Koin can see.
    factory<WeldeTecOrderDetailsViewModel.Dependencies> {
        WeldeTecOrderDetailsViewModel.Dependencies(
            get(),
            get(),
            get()
        )
    }

    factory<WeldeTecVisitDateTimeViewModel.Dependencies> {
        WeldeTecVisitDateTimeViewModel.Dependencies(
            get<ItemsResultMapper>(),
            get<LogoutAlertResultMapper>(),
            get<Translator>()
        )
    }

    factory { OrderDateFormatter(resources = get<Resources>(), locale = get<Locale>()) }

    // Created once, so the OrderStatusMapper and OrderDateFormatter it gets on first use stay
    // fixed afterwards.
    single {
        WeldeTecOrderRepositoryImpl(
            api = get<OrderApi>(),
            mapper = get<OrderStatusMapper>()
        )
    }

    // Single like the order repository, so its WeldeTecVisitDependencies keeps the first
    // OrderDateFormatter it was given.
    single {
        WeldeTecRepository(
            get<WeldeTecApi>(),
            get<WeldeTecVisitDependencies>()
        )
    }
}
