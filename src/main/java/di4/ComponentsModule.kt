/*
 * Registers three Koin factory definitions whose lambdas ignore their parameters and pull
 * dependencies from the resolving scope. A request for NumberCatalogContract.Factory therefore
 * walks the chain down to LocalContactRepository, which must be defined in some other module.
 */
package di4

import app.contact.usecase.ContactMapper
import app.contract.NumberCatalogContract
import my.beeline.hub.contacts.data.LocalContactRepository
import contact.component.DefaultContactsComponentFactory
import app.ui.screen.ContactsViewModel.RepositoryHolder
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

private val viewModelFactoryProvider = { scope: Scope, _: ParametersHolder ->
    DefaultContactsComponentFactory(
        storeFactory = scope.get<RepositoryHolder>(),
    )
}

private val statusComponentFactoryProvider = { scope: Scope, _: ParametersHolder ->
    ContactMapper(scope.get<LocalContactRepository>())
}

private val addressSelectionComponentFactoryProvider = { scope: Scope, _: ParametersHolder ->
    RepositoryHolder(scope.get<ContactMapper>())
}

/**
 * The three definitions chain: RepositoryHolder needs ContactMapper, which needs LocalContactRepository. Factory
 * scope builds a fresh instance on every request.
 */
val componentsModule: Module = module {
    // The explicit type argument registers this definition under NumberCatalogContract.Factory
    // instead of DefaultContactsComponentFactory; the next two use their lambdas' inferred return
    // types as keys.
    factory<NumberCatalogContract.Factory>(definition = viewModelFactoryProvider)
    factory(definition = statusComponentFactoryProvider)
    factory(definition = addressSelectionComponentFactoryProvider)
}
