/*
 * Holds seven distinct string constants named after OkHttp client and Retrofit variants. Being
 * const vals, they are inlined at each use site.
 */
package my.beeline.hub.di

object NetworkModuleConst {

    const val OkHttpBase = "okhttp_base"
    const val InsecureOkHttpBase = "insecure_okhttp_base"
    const val RetrofitSimplyWithApiResult = "retrofit_simply_with_api_result"
    const val RetrofitWithApiResult = "retrofit_with_api_result"
    const val RetrofitWithMoshiAndApiResult = "retrofit_with_moshi_and_api_result"
    const val SimplyOkHttp = "simply_okhttp_base"
    const val MESSENGER_RETROFIT_NAME = "messenger_retrofit"
}
