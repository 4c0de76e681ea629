package mnp

import app.endpoint.Environment2
import app.environment.Storage
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The MNP Retrofit: the stored Telco address, the given client and Gson converter, and RxJava 2
 * calls, as the main app's `provideMNPRetrofit` builds it.
 */
fun createMnpRetrofit(
    client: OkHttpClient,
    converterFactory: GsonConverterFactory,
    storage: Storage
): Retrofit = Retrofit.Builder()
    .baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
    .client(client)
    .addConverterFactory(converterFactory)
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()
