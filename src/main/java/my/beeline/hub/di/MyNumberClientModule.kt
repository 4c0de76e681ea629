/*
 * Wires a qualified HTTP stack for the number API in Koin: the OkHttp client feeds the Retrofit
 * instance, which feeds the API service. Each of these is looked up by its name.
 */
package my.beeline.hub.di

import my.beeline.hub.network.MyNumberApiService
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val myNumberClientModule = module {
    // Both parameters come from unqualified definitions.
    single<OkHttpClient>(named(MyNumberClientModuleConst.MyNumberClient)) { MyNumberClientProvider.provideMyNumberOkHttpClient(get(), get()) }
    single<Retrofit>(named(MyNumberClientModuleConst.MyNumberRetrofit)) { MyNumberClientProvider.provideRetrofitWithApiResult(get(named(MyNumberClientModuleConst.MyNumberClient))) }
    single<MyNumberApiService>(named(MyNumberClientModuleConst.MyNumberApi)) { MyNumberClientProvider.provideMyNumberAPIService(get(named(MyNumberClientModuleConst.MyNumberRetrofit))) }
}
