package my.beeline.hub.feature.stub.impl.di

import my.beeline.hub.feature.api.StubInterceptorProvider

internal class StubInterceptorProviderImpl(
    /**
     * Each read returns the same injected instance, which is a singleton in stubModule.
     */
    override val stubInterceptor: StubInterceptor,
) : StubInterceptorProvider
