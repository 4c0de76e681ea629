package my.beeline.hub.di

import org.koin.core.qualifier.named

/**
 * Qualifiers of the OkHttp clients and Retrofit instances that networkModule binds; the names are
 * the ones the other modules look them up by with named(...).
 */
object Constants {

    object OkHttpClientType {
        val BASE = named("okhttp_base")
        val DEFAULT = named("okhttp_default")
        val CHAT = named("okhttp_chat")
        val SIMPLY = named("simply_okhttp_base")
        val LONG_REQUEST = named("long_time_okhttp")
        val LS_ROUTER = named("ls_router_client")
    }

    object RetrofitType {
        val REQUEST_RETROFIT = named("retrofit_with_api_result")
        val FIX_CONNECTIVITY_RETROFIT = named("fix_connectivity_retrofit")
        val SIMPLY_REQUEST_RETROFIT = named("retrofit_simply_with_api_result")
        val MESSENGER_RETROFIT_WITH_MOSHI_API_RESULT = named("messenger_retrofit")
        val REQUEST_RETROFIT_WITH_MOSHI_API_RESULT = named("retrofit_with_moshi_and_api_result")
        val LONG_REQUEST_RETROFIT = named("long_time_retrofit")
        val CHAT_RETROFIT = named("retrofit_chat")
        val COROUTINES_RETROFIT = named("coroutines")
    }
}
