/*
 * Holds the qualifier names used to bind and look up the number client singletons.
 */
package my.beeline.hub.di

object MyNumberClientModuleConst {
    const val MyNumberClient = "MyNumberClient"
    const val MyNumberRetrofit = "MyNumberRetrofit"
    const val MyNumberApi = "MyNumberApiService"
}
