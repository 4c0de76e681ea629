/*
 * Registers seven factory definitions on the module it is invoked with, each under a string-named
 * qualifier, so consumers must resolve them by name; being factories, a new instance is built on
 * every resolution rather than shared.
 */
package my.beeline.selfservice.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named

object SelfServiceNetworkBeans : (Module) -> Unit {
    override fun invoke(module: Module) {

        // with makes the module the receiver, so each factory call below declares on it.
        with(module) {
            // A consumer's named(...) string must match these qualifier strings exactly for the
            // lookup to succeed.
            factory(
                qualifier = named("selfServiceApi"),
                definition = ChatRetrofitDefinition,
            )

            factory(
                qualifier = named("selfServiceRefreshApi"),
                definition = LongTimeRetrofitDefinition,
            )

            factory(
                qualifier = named("selfServiceRefreshTokenAuthenticationInterceptor"),
                definition = ApiDefinition
            )

            factory(
                qualifier = named("selfServiceHTTPClient"),
                definition = DashboardApiDefinition
            )

            factory(
                qualifier = named("selfServiceRefreshHTTPClient"),
                definition = TariffApiDefinition
            )


            factory(
              qualifier = named("selfServiceRetrofit"),
              definition = CoroutinesApiDefinition
            )


            factory(
                qualifier = named("selfServiceRefreshRetrofit"),
                definition = ChatRestApiDefinition,
            )
        }
    }
}
