/*
 * Assembles the deeplink Koin module: it pulls in the shared deeplink module, then registers the
 * handler list provider and the resolver.
 */
package my.beeline.hub.app.di

import my.beeline.hub.deeplink.DeeplinkHandlerListProvider
import my.beeline.hub.deeplink.DeeplinkHandlerResolver
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val deeplinkModule = module {
	// Fully qualified because the bare name here would mean this property, not the module being
	// included.
	includes(my.beeline.hub.di.deeplinkModule)

	singleOf(::DefaultDeeplinkHandlerListProvider) {
		bind<DeeplinkHandlerListProvider>()
	}

	factoryOf(::DeeplinkHandlerResolver)
}
