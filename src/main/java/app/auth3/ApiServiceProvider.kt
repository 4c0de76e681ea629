package app.auth3

import checks.ProvidesChecks
import org.koin.core.instance.InstanceFactory
import network2.ApiService
import network2.NetworkConfig
import app.qrpay.ValueProvider
import restclient.RestClient
import app.di36.ConverterFactory

class ApiServiceProvider(
    val clientProvider: Any,
    val converterFactoryProvider: Any
) : InstanceFactory<ApiService> {

    override fun get(): ApiService {
        // The client provider is cast to EcdsaSigner, so it must be one built with the
        // three-provider constructor, or get() fails on its casts.
        val httpClient = (clientProvider as EcdsaSigner).get()
        val networkConfig = NetworkConfig.DEFAULT
        ProvidesChecks.checkNotNull(networkConfig)
        // Fails with a cast error unless the provider yields a ConverterFactory.
        val converterFactory = (converterFactoryProvider as ValueProvider<*>).get() as ConverterFactory

        val retrofit = RestClient.Builder().apply {
            client = httpClient
            // The base URL from the config is a bare host; the scheme is prepended here.
            baseUrl("https://${networkConfig.baseUrl}")
            addConverterFactory(converterFactory)
        }.build()

        return retrofit.create(ApiService::class.java)
    }
}
