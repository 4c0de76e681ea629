/*
 * Supplies an OkHttp interceptor; DI modules choose which implementation backs it.
 */
package my.beeline.hub.chucker

import okhttp3.Interceptor

interface ChuckerInterceptorProvider {

    val chuckerInterceptor: Interceptor
}
