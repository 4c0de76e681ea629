/*
 * Declares a provider that exposes one OkHttp Interceptor as a read-only property.
 */
package my.beeline.hub.feature.api

import okhttp3.Interceptor

interface StubInterceptorProvider {
    val stubInterceptor: Interceptor
}
