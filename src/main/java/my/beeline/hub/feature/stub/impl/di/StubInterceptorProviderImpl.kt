package my.beeline.hub.feature.stub.impl.di

import my.beeline.hub.feature.api.StubInterceptorProvider

import okhttp3.Interceptor

internal class StubInterceptorProviderImpl(
    private val stubInterceptor: StubInterceptor,
) : StubInterceptorProvider {

    /**
     * Each call returns the same injected instance, which is a singleton in stubModule.
     */
    override fun getStubInterceptor(): Interceptor = stubInterceptor
}
