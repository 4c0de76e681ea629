/*
 * Hands out the AuthInterceptor it was built with through the InterceptorProvider interface; every
 * call returns that same instance.
 */
package auth2;

import providers.InterceptorProvider;

public final class AuthInterceptorProvider implements InterceptorProvider {

    public final AuthInterceptor interceptor;

    public AuthInterceptorProvider(AuthInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public final AuthInterceptor provideInterceptor() {
        return interceptor;
    }
}
