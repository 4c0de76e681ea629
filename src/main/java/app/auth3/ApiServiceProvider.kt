/*
 * Builds the API gateway service as a Dagger factory: each get() takes an OkHttp client and a
 * converter factory from its two providers, wires them into Retrofit and creates the service
 * interface.
 */
package app.auth3

import dagger.internal.Factory
import dagger.internal.Preconditions
import network2.ApiGatewayService
import network2.NetworkConfig
import app.qrpay.ValueProvider
import retrofit2.Converter
import retrofit2.Retrofit

class ApiServiceProvider(
    val clientProvider: Any,
    val converterFactoryProvider: Any
) : Factory<ApiGatewayService> {

    override fun get(): ApiGatewayService {
        val httpClient = (clientProvider as EcdsaSigner).get()
        val networkConfig = NetworkConfig.DEFAULT
        Preconditions.checkNotNull(networkConfig)
        val converterFactory = (converterFactoryProvider as ValueProvider<*>).get() as Converter.Factory

        val retrofit = Retrofit.Builder().apply {
            client(httpClient)
            // The base URL is the configured host with an https scheme prefixed.
            baseUrl("https://${networkConfig.baseUrl}")
            addConverterFactory(converterFactory)
        }.build()

        return retrofit.create(ApiGatewayService::class.java)
    }
}
