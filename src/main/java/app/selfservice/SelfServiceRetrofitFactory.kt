package app.selfservice

import app.endpoint.Environment2
import app.environment.Storage
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the self-service Retrofits ("selfServiceRetrofit" over the self-service client,
 * "selfServiceRefreshRetrofit" over the refresh client) as the self-service module's
 * `provideRetrofit` does: the stored Telco address, the given client, Gson converter and call
 * adapter.
 */
object SelfServiceRetrofitFactory {
    fun create(
        client: OkHttpClient,
        converterFactory: GsonConverterFactory,
        callAdapterFactory: CallAdapter.Factory,
        storage: Storage,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
        .client(client)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(callAdapterFactory)
        .build()
}
