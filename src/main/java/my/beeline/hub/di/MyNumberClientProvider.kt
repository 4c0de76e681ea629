/*
 * Sets up the HTTP stack for MyNumberApiService. A client is derived from a shared base
 * OkHttpClient and adds NonAuthTokenInterceptor. A Retrofit instance on that client parses JSON
 * with Moshi and wraps calls through NetworkResultCallAdapterFactory. The service is created from
 * that Retrofit, so callers chain client, then Retrofit, then service.
 */
package my.beeline.hub.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.network.MyNumberApiService
import my.beeline.hub.network.interceptors.NonAuthTokenInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

object MyNumberClientProvider {

    /**
     * Built once, on the first Retrofit build. addLast puts the reflective Kotlin adapter behind
     * any other factories.
     */
    private val moshi by lazy {
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    fun provideMyNumberAPIService(
        retrofit: Retrofit,
    ): MyNumberApiService = retrofit.create()


    /**
     * newBuilder keeps the base client's connection pool, dispatcher and interceptors, and adds
     * this one after them.
     */
    fun provideMyNumberOkHttpClient(
        baseClient: OkHttpClient,
        nonAuthTokenInterceptor: NonAuthTokenInterceptor,
    ): OkHttpClient = baseClient.newBuilder()
        .addInterceptor(nonAuthTokenInterceptor)
        .build()

    fun provideRetrofitWithApiResult(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://mb.example/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .build()
    }
}
